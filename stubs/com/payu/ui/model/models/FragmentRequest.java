// Stand-in for PayU's com.payu.ui.model.models.FragmentRequest (PayU SDK, not served): a fragment to add.
package com.payu.ui.model.models;

import androidx.fragment.app.Fragment;

public class FragmentRequest {
    public Fragment fragment;
    public String tag;
    public boolean addToBackStack;
}
