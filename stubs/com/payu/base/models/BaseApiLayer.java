// Stand-in for PayU's API layer (PayU SDK, not served): the merchant-side layer SdkUiInitializer.apiLayer holds.
package com.payu.base.models;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseApiLayer {
    public PayUPaymentParams payUPaymentParams;

    public abstract void getImageForPaymentOption(ImageParam imageParam, Function1<? super Bitmap, Unit> onImage);
}
