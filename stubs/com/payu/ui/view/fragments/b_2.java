// Stand-in for PayU's observer lambda group com.payu.ui.view.fragments.b_2 (PayU SDK, not served).
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class b_2 implements Observer<Object> {
    public b_2(a_2 fragment, int kind) {
    }

    @Override
    public void onChanged(Object value) {
    }
}
