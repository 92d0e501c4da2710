// Stand-in for PayU's com.payu.base.models.PayUOfferDetails (PayU SDK, not served): a Parcelable offer.
package com.payu.base.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PayUOfferDetails implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
