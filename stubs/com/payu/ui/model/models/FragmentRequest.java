// Stand-in for PayU's com.payu.ui.model.models.FragmentRequest (PayU SDK, not served): a fragment to add.
package com.payu.ui.model.models;

import androidx.fragment.app.Fragment;

public class FragmentRequest {
    public final Fragment fragment;
    public final String tag;
    public final boolean addToBackStack;

    public FragmentRequest(Fragment fragment, String tag, boolean addToBackStack) {
        this.fragment = fragment;
        this.tag = tag;
        this.addToBackStack = addToBackStack;
    }
}
