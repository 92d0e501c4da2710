// Stand-in for PayU's com.payu.ui.viewmodel.CheckoutViewModel (PayU SDK, not served): the checkout screen's
// streams (each observed by CheckoutActivity with one of the screen's observers) and the calls its listeners make.
package com.payu.ui.viewmodel;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SavedCardOption;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.model.models.FragmentRequest;
import com.payu.ui.model.models.MessageInfo;
import com.payu.ui.model.models.SavedCardDisplay;

public class CheckoutViewModel extends ViewModel {
    public PaymentOption selectedOption;
    public String convenienceFee;
    public String gstAmount;
    public Integer gstPercent;

    public final MutableLiveData<Boolean> inputChanged = new MutableLiveData<>();
    public final MutableLiveData<Boolean> inputValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> noClicked = new MutableLiveData<>();
    // CheckoutObserver
    public final MutableLiveData<Boolean> backArrowHidden = new MutableLiveData<>();
    public final MutableLiveData<ErrorResponse> error = new MutableLiveData<>();
    public final MutableLiveData<Boolean> popFragment = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showCancelDialog = new MutableLiveData<>();
    public final MutableLiveData<Boolean> offersFetched = new MutableLiveData<>();
    public final MutableLiveData<Boolean> overlayVisible = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Drawable> merchantLogo = new MutableLiveData<>();
    // CheckoutLayoutObserver
    public final MutableLiveData<Integer> sheetLayout = new MutableLiveData<>();
    public final MutableLiveData<Boolean> appBarExpanded = new MutableLiveData<>();
    public final MutableLiveData<Boolean> closeCheckout = new MutableLiveData<>();
    public final MutableLiveData<MessageInfo> message = new MutableLiveData<>();
    public final MutableLiveData<SavedCardOption> savedCardOption = new MutableLiveData<>();
    public final MutableLiveData<Boolean> orderDetails = new MutableLiveData<>();
    public final MutableLiveData<PaymentOption> paymentOption = new MutableLiveData<>();
    public final MutableLiveData<Integer> cardNumberLength = new MutableLiveData<>();
    public final MutableLiveData<Boolean> savedCardSheetExpanded = new MutableLiveData<>();
    public final MutableLiveData<Integer> itemPosition = new MutableLiveData<>();
    public final MutableLiveData<String> screenTitle = new MutableLiveData<>();
    // CheckoutEventObserver
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hideKeyboard = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loaded = new MutableLiveData<>();
    public final MutableLiveData<SodexoCardOption> sodexoOption = new MutableLiveData<>();
    public final MutableLiveData<FragmentRequest> fragmentRequest = new MutableLiveData<>();
    public final MutableLiveData<SavedCardDisplay> savedCardDisplay = new MutableLiveData<>();
    public final MutableLiveData<String> headerText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> otpOptions = new MutableLiveData<>();
    // WidgetRefreshObserver
    public final MutableLiveData<Boolean> refreshWidget = new MutableLiveData<>();

    public void selectSodexoOption(SodexoCardOption option) {
        selectedOption = option;
        sodexoOption.setValue(option);
    }

    public void confirmCancel() {
        closeCheckout.setValue(true);
    }
}
