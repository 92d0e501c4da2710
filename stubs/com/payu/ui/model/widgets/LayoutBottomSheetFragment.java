// Stand-in for PayU's com.payu.ui.model.widgets.LayoutBottomSheetFragment (PayU SDK, not served): a bottom sheet
// showing the layout given as "layoutId"; its view becomes the screen's contentView (and offersFragment when it
// holds the offers container).
package com.payu.ui.model.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.ui.R;
import com.payu.ui.view.activities.CheckoutActivity;

public class LayoutBottomSheetFragment extends BottomSheetDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(requireArguments().getInt("layoutId"), container, false);
        CheckoutActivity activity = (CheckoutActivity) requireActivity();
        activity.contentView = view;
        if (view.findViewById(R.id.offersContainer) != null) {
            activity.offersFragment = this;
        }
        return view;
    }
}
