// Stand-in for PayU's com.payu.base.models.ImageParam (PayU SDK, not served): which image to fetch.
package com.payu.base.models;

public class ImageParam {
    public ImageParam(PaymentOption paymentOption, boolean isCardImage, int defaultDrawable) {
    }
}
