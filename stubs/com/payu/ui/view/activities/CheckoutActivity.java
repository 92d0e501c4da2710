// Stand-in for PayU's checkout screen com.payu.ui.view.activities.CheckoutActivity (PayU SDK, not served): it
// finds its views, pulses animatedView and observes its view model's streams with the screen's observers.
package com.payu.ui.view.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PayUOfferDetails;
import com.payu.base.models.SavedCardOption;
import com.payu.ui.R;
import com.payu.ui.model.widgets.LayoutBottomSheetFragment;
import com.payu.ui.viewmodel.CheckoutViewModel;

import java.util.ArrayList;
import java.util.List;

public class CheckoutActivity extends AppCompatActivity implements View.OnClickListener {
    public CheckoutViewModel viewModel;
    public View contentView;
    public Fragment offersFragment;
    public ArrayList<PayUOfferDetails> offerDetailsList = new ArrayList<>();
    public View progressView, payButton, overlayView, animatedView, loader, transparentView, cardContainer;
    public View firstView, secondView, thirdView;
    public TextView titleView, headerText;
    public ProgressDialog progressDialog;
    public RelativeLayout savedCardBottomSheet;
    public Object pendingOption;
    public boolean bottomSheetShown;
    public LayoutBottomSheetFragment bottomSheet;
    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout toolbarLayout;
    public List<?> savedCards;
    public PaymentOption selectedPaymentOption;
    public EditText cardNumberInput;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public String screenTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payu_activity_checkout);
        appBarLayout = findViewById(R.id.appBarLayout);
        toolbarLayout = findViewById(R.id.toolbarLayout);
        titleView = findViewById(R.id.titleView);
        headerText = findViewById(R.id.headerText);
        progressView = findViewById(R.id.progressView);
        loader = findViewById(R.id.loader);
        overlayView = findViewById(R.id.overlayView);
        firstView = findViewById(R.id.firstView);
        secondView = findViewById(R.id.secondView);
        thirdView = findViewById(R.id.thirdView);
        cardContainer = findViewById(R.id.cardContainer);
        cardNumberInput = findViewById(R.id.cardNumberInput);
        animatedView = findViewById(R.id.animatedView);
        payButton = findViewById(R.id.btnPay);
        AnimationSet pulse = new AnimationSet(true);
        pulse.addAnimation(new AlphaAnimation(0.4f, 1f));
        pulse.setDuration(1000);
        pulse.setAnimationListener(new RepeatingAnimationListener(this, pulse));
        animatedView.startAnimation(pulse);

        CheckoutViewModel vm = viewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);
        vm.backArrowHidden.observe(this, new CheckoutObserver(this, 0));
        vm.error.observe(this, new CheckoutObserver(this, 1));
        vm.popFragment.observe(this, new CheckoutObserver(this, 2));
        vm.noClicked.observe(this, new CheckoutObserver(this, 3));
        vm.showCancelDialog.observe(this, new CheckoutObserver(this, 4));
        vm.offersFetched.observe(this, new CheckoutObserver(this, 5));
        vm.inputValid.observe(this, new CheckoutObserver(this, 6));
        vm.overlayVisible.observe(this, new CheckoutObserver(this, 7));
        vm.title.observe(this, new CheckoutObserver(this, 8));
        vm.merchantLogo.observe(this, new CheckoutObserver(this, 9));
        vm.sheetLayout.observe(this, new CheckoutLayoutObserver(this, 0));
        vm.appBarExpanded.observe(this, new CheckoutLayoutObserver(this, 1));
        vm.closeCheckout.observe(this, new CheckoutLayoutObserver(this, 2));
        vm.message.observe(this, new CheckoutLayoutObserver(this, 3));
        vm.savedCardOption.observe(this, new CheckoutLayoutObserver(this, 4));
        vm.orderDetails.observe(this, new CheckoutLayoutObserver(this, 5));
        vm.paymentOption.observe(this, new CheckoutLayoutObserver(this, 6));
        vm.cardNumberLength.observe(this, new CheckoutLayoutObserver(this, 7));
        vm.savedCardSheetExpanded.observe(this, new CheckoutLayoutObserver(this, 8));
        vm.itemPosition.observe(this, new CheckoutLayoutObserver(this, 9));
        vm.screenTitle.observe(this, new CheckoutLayoutObserver(this, 10));
        vm.loading.observe(this, new CheckoutEventObserver(this, 0));
        vm.hideKeyboard.observe(this, new CheckoutEventObserver(this, 1));
        vm.loaded.observe(this, new CheckoutEventObserver(this, 2));
        vm.sodexoOption.observe(this, new CheckoutEventObserver(this, 3));
        vm.fragmentRequest.observe(this, new CheckoutEventObserver(this, 4));
        vm.savedCardDisplay.observe(this, new CheckoutEventObserver(this, 5));
        vm.headerText.observe(this, new CheckoutEventObserver(this, 6));
        vm.otpOptions.observe(this, new CheckoutEventObserver(this, 7));
        vm.refreshWidget.observe(this, WidgetRefreshObserver.INSTANCE);
    }

    public static void dismissDialog(CheckoutActivity activity) {
        if (activity.bottomSheet != null && activity.bottomSheet.isAdded()) {
            activity.bottomSheet.dismiss();
        }
        activity.bottomSheetShown = false;
    }

    public void showSavedCardOption(SavedCardOption option, View view) {
        showPaymentOption(option, view);
    }

    public void showPaymentOption(PaymentOption option, View view) {
        TextView name = view == null ? null : view.findViewById(R.id.tvPaymentOption);
        if (name != null) {
            name.setText(option.bankName);
        }
    }

    @Override
    public void onClick(View v) {
        dismissDialog(this);
    }
}
