// Stand-in for PayU's com.payu.ui.viewmodel.OfferSearchViewModel (PayU SDK, not served).
package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class OfferSearchViewModel extends ViewModel {
    public final MutableLiveData<String> searchText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resetRequested = new MutableLiveData<>();
    public final MutableLiveData<Boolean> clearButtonVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchInProgress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> listVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> notifyResults = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
}
