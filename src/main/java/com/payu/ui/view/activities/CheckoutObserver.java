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

/**
 * One observer serves several LiveData streams, and actionType selects which one. The value must
 * be a Boolean for 0 and 2 to 7, an ErrorResponse for 1, a String for 8, and a Drawable for
 * anything else. A wrong type throws ClassCastException, and a null Boolean throws
 * NullPointerException on unboxing.
 */
public final class CheckoutObserver implements Observer {
    public final int actionType;
    public final CheckoutActivity activity;

    public CheckoutObserver(CheckoutActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.actionType) {
            // The action bar is passed the inverse of the emitted flag.
            case 0:
                Boolean isVisible = (Boolean) o;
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
            // Shows the message, notifies the listener if one is registered, and then always
            // finishes the activity.
            case 1:
                ErrorResponse errorResponse = (ErrorResponse) o;
                androidx.activity.FindAstroLoginState.showError(activity.getApplicationContext(), errorResponse.getErrorMessage());
                PayUCheckoutProListener checkoutProListener = SdkUiInitializer.INSTANCE.getCheckoutProListener();
                if (checkoutProListener != null) {
                    checkoutProListener.onError(errorResponse);
                }
                activity.finish();
                break;
            case 2:
                // Only true acts here. False is ignored.
                boolean animate = (Boolean) o;
                if (animate) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    fragmentManager.popBackStack();
                }
                break;
            case 3:
                boolean dismiss = (Boolean) o;
                if (dismiss) {
                    CheckoutActivity.dismissDialog(activity);
                }
                break;
            case 4:
                // Wires the cancel dialog buttons when true. Each button is wired only if it
                // exists in contentView.
                boolean openCancel = (Boolean) o;
                if (openCancel) {
                    View view = activity.contentView;
                    if (view != null) {
                        Button button = (Button) view.findViewById(R.id.btnNo);
                        if (button != null) {
                            button.setOnClickListener(new MultiActionClickListener(activity, 0));
                        }
                    }
                    View view2 = activity.contentView;
                    if (view2 != null) {
                        TextView tvYes = (TextView) view2.findViewById(R.id.tvYes);
                        if (tvYes != null) {
                            tvYes.setOnClickListener(new YesClickListener(activity, 0));
                        }
                    }
                }
                break;
            case 5:
                // Each true emission puts a new BankFragment into offersContainer under the tag
                // "BankFragment". The fragment receives the current offer list as "offersList".
                boolean offersFetched = (Boolean) o;
                if (offersFetched) {
                    View view = activity.contentView;
                    if (view != null) {
                        ImageView ivCloseIcon = (ImageView) view.findViewById(R.id.ivCloseIcon);
                        if (ivCloseIcon != null) {
                            ivCloseIcon.setOnClickListener(new SearchClickListener(activity, 0));
                        }
                    }
                    View view2 = activity.contentView;
                    if (view2 != null) {
                        RelativeLayout rlOfferToolbar = (RelativeLayout) view2.findViewById(R.id.rlOfferToolbar);
                        if (rlOfferToolbar != null) {
                            rlOfferToolbar.setOnClickListener(new MultiActionClickListener(rlOfferToolbar, 1));
                        }
                    }
                    if (activity.offersFragment != null) {
                        FragmentManager fragmentManager2 = activity.offersFragment.getChildFragmentManager();
                        if (fragmentManager2 != null) {
                            FragmentTransaction ft = fragmentManager2.beginTransaction();
                            int offersContainerId = R.id.offersContainer;
                            ArrayList<PayUOfferDetails> offerList = activity.offerDetailsList;
                            BankFragment bankFragment = new BankFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("offersList", offerList);
                            bankFragment.setArguments(bundle);
                            ft.replace(offersContainerId, bankFragment, "BankFragment");
                            ft.commit();
                        }
                    }
                }
                break;
            case 6:
                boolean enable = (Boolean) o;
                // The button is enabled only when enabling is requested and progressView exists
                // and is GONE (8). If progressView is missing, the button stays disabled. An alpha
                // of 0.5 marks the disabled state.
                if (enable) {
                    View view3 = activity.progressView;
                    if (view3 != null && view3.getVisibility() == 8) {
                        View view4 = activity.payButton;
                        if (view4 != null) {
                            view4.setAlpha(1.0f);
                        }
                        View view5 = activity.payButton;
                        if (view5 != null) {
                            view5.setEnabled(true);
                        }
                    } else {
                        View view6 = activity.payButton;
                        if (view6 != null) {
                            view6.setAlpha(0.5f);
                        }
                        View view7 = activity.payButton;
                        if (view7 != null) {
                            view7.setEnabled(false);
                        }
                    }
                } else {
                    View view8 = activity.payButton;
                    if (view8 != null) {
                        view8.setAlpha(0.5f);
                    }
                    View view9 = activity.payButton;
                    if (view9 != null) {
                        view9.setEnabled(false);
                    }
                }
                break;
            case 7:
                boolean showVisible = (Boolean) o;
                // 0 is View.VISIBLE and 8 is View.GONE.
                if (showVisible) {
                    View view10 = activity.overlayView;
                    if (view10 != null) {
                        view10.setVisibility(0);
                    }
                } else {
                    View view11 = activity.overlayView;
                    if (view11 != null) {
                        view11.setVisibility(8);
                    }
                }
                break;
            case 8:
                String title = (String) o;
                TextView textView = activity.titleView;
                if (textView != null) {
                    textView.setText(title);
                }
                break;
            // Assumes img_merchant_logo is in the layout, because there is no null check.
            default:
                ((ImageView) activity.findViewById(R.id.img_merchant_logo)).setImageDrawable((Drawable) o);
                break;
        }
    }
}
