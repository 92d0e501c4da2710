// Stand-in for PayU's com.payu.ui.model.utils.ViewLayoutListener (PayU SDK, not served): the saved-card sheet's
// layout listener; it puts itself into the ref it is given, so the caller can remove it later.
package com.payu.ui.model.utils;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Ref;

public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public ViewLayoutListener(Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener> ref, RelativeLayout bottomSheet, View overlay) {
        ref.element = this;
    }

    @Override
    public void onGlobalLayout() {
    }
}
