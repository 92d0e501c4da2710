/*
 * Applies LiveData emissions to CheckoutActivity. The actionType fixed at construction picks which
 * UI change an emitted value drives. The value is cast to what that branch expects: Boolean,
 * ErrorResponse or String, or a Drawable for any unlisted type. The branches cover the action bar
 * up arrow, error reporting and closing, back stack pops, dialog dismissal, click wiring for the
 * cancel and offers sheets, the pay button state, overlay visibility, the title and the merchant
 * logo.
 */
package com.payu.ui.view.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUOfferDetails;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.view.fragments.BankFragment;

import java.util.ArrayList;

public final class CheckoutObserver implements Observer {
    /**
     * Values 0 to 8 select a branch. Any other value falls to the default, which treats the value
     * as the merchant logo drawable.
     */
    public final int actionType;
    public final CheckoutActivity activity;

    public CheckoutObserver(CheckoutActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // A null value on a Boolean branch throws NullPointerException when unboxed.
        switch (this.actionType) {
            case 0:
                Boolean isVisible = (Boolean) value;
                // The up arrow is hidden while the flag is true and shown again when it is false.
                if (isVisible) {
                    ActionBar ab = activity.getSupportActionBar();
                    if (ab != null) {
                        ab.setDisplayHomeAsUpEnabled(false);
                    }
                } else {
                    ActionBar ab = activity.getSupportActionBar();
                    if (ab != null) {
                        ab.setDisplayHomeAsUpEnabled(true);
                    }
                }
                break;
            case 1:
                ErrorResponse errorResponse = (ErrorResponse) value;
                // The message goes to FindAstroLoginState.showError. The ErrorResponse is then
                // forwarded to any registered checkout listener before the activity finishes.
                androidx.activity.FindAstroLoginState.showError(activity.getApplicationContext(), errorResponse.getErrorMessage());
                PayUCheckoutProListener checkoutProListener = SdkUiInitializer.INSTANCE.getCheckoutProListener();
                if (checkoutProListener != null) {
                    checkoutProListener.onError(errorResponse);
                }
                activity.finish();
                break;
            case 2:
                boolean popFragment = (Boolean) value;
                if (popFragment) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    // popBackStack is asynchronous, so the top entry is removed on a later frame
                    // rather than immediately.
                    fragmentManager.popBackStack();
                }
                break;
            case 3:
                boolean dismiss = (Boolean) value;
                if (dismiss) {
                    CheckoutActivity.dismissDialog(activity);
                }
                break;
            case 4:
                boolean openCancel = (Boolean) value;
                if (openCancel) {
                    View contentView = activity.contentView;
                    if (contentView != null) {
                        // Both lookups use activity.contentView. "No" gets action 0 of
                        // MultiActionClickListener, which logs the click and sets noClicked. "Yes"
                        // gets action 0 of YesClickListener, which asks the view model to confirm
                        // cancellation.
                        Button button = (Button) contentView.findViewById(R.id.btnNo);
                        if (button != null) {
                            button.setOnClickListener(new MultiActionClickListener(activity, 0));
                        }
                    }
                    View sheetView = activity.contentView;
                    if (sheetView != null) {
                        TextView tvYes = (TextView) sheetView.findViewById(R.id.tvYes);
                        if (tvYes != null) {
                            tvYes.setOnClickListener(new YesClickListener(activity, 0));
                        }
                    }
                }
                break;
            case 5:
                // Each true emission puts a new BankFragment into offersContainer under the tag
                // "BankFragment". The fragment receives the current offer list as "offersList".
                boolean offersFetched = (Boolean) value;
                if (offersFetched) {
                    View contentView = activity.contentView;
                    if (contentView != null) {
                        ImageView ivCloseIcon = (ImageView) contentView.findViewById(R.id.ivCloseIcon);
                        if (ivCloseIcon != null) {
                            // Action 0 of SearchClickListener dismisses the activity's dialog.
                            ivCloseIcon.setOnClickListener(new SearchClickListener(activity, 0));
                        }
                    }
                    View sheetView = activity.contentView;
                    if (sheetView != null) {
                        RelativeLayout rlOfferToolbar = (RelativeLayout) sheetView.findViewById(R.id.rlOfferToolbar);
                        if (rlOfferToolbar != null) {
                            // Action 1 makes the toolbar request focus for itself when tapped.
                            rlOfferToolbar.setOnClickListener(new MultiActionClickListener(rlOfferToolbar, 1));
                        }
                    }
                    if (activity.offersFragment != null) {
                        FragmentManager childFragmentManager = activity.offersFragment.getChildFragmentManager();
                        if (childFragmentManager != null) {
                            FragmentTransaction ft = childFragmentManager.beginTransaction();
                            int offersContainerId = R.id.offersContainer;
                            ArrayList<PayUOfferDetails> offerList = activity.offerDetailsList;
                            BankFragment bankFragment = new BankFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("offersList", offerList);
                            bankFragment.setArguments(bundle);
                            // replace removes whatever fragment the container already holds, so
                            // repeated true emissions do not stack fragments.
                            ft.replace(offersContainerId, bankFragment, "BankFragment");
                            ft.commit();
                        }
                    }
                }
                break;
            case 6:
                boolean enable = (Boolean) value;
                // The button is enabled only when enabling is requested and progressView exists
                // and is GONE. If progressView is missing, the button stays disabled. An alpha
                // of 0.5 marks the disabled state.
                if (enable) {
                    View progressView = activity.progressView;
                    if (progressView != null && progressView.getVisibility() == View.GONE) {
                        View payButton = activity.payButton;
                        if (payButton != null) {
                            payButton.setAlpha(1.0f);
                        }
                        View button = activity.payButton;
                        if (button != null) {
                            button.setEnabled(true);
                        }
                    } else {
                        View payButton = activity.payButton;
                        if (payButton != null) {
                            payButton.setAlpha(0.5f);
                        }
                        View button = activity.payButton;
                        if (button != null) {
                            button.setEnabled(false);
                        }
                    }
                } else {
                    View payButton = activity.payButton;
                    if (payButton != null) {
                        payButton.setAlpha(0.5f);
                    }
                    View button = activity.payButton;
                    if (button != null) {
                        button.setEnabled(false);
                    }
                }
                break;
            case 7:
                boolean showVisible = (Boolean) value;
                if (showVisible) {
                    View overlayView = activity.overlayView;
                    if (overlayView != null) {
                        // true shows the overlay and false removes it from layout with GONE. It is
                        // never set to INVISIBLE.
                        overlayView.setVisibility(View.VISIBLE);
                    }
                } else {
                    View overlayView = activity.overlayView;
                    if (overlayView != null) {
                        overlayView.setVisibility(View.GONE);
                    }
                }
                break;
            case 8:
                String title = (String) value;
                TextView titleView = activity.titleView;
                if (titleView != null) {
                    // A null title is passed to setText as is.
                    titleView.setText(title);
                }
                break;
            default:
                ((ImageView) activity.findViewById(R.id.img_merchant_logo)).setImageDrawable((Drawable) value);
                break;
        }
    }
}
