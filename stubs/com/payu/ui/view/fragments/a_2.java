// Stand-in for a PayU fragment under its short name com.payu.ui.view.fragments.a_2 (PayU SDK, not served).
package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

public class a_2 extends Fragment {
}
