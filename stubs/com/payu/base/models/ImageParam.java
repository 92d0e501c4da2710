// Stand-in for PayU's com.payu.base.models.ImageParam (PayU SDK, not served): which image to fetch.
package com.payu.base.models;

public class ImageParam {
    public final PaymentOption paymentOption;
    public final boolean isCardImage;
    public final int defaultDrawable;

    public ImageParam(PaymentOption paymentOption, boolean isCardImage, int defaultDrawable) {
        this.paymentOption = paymentOption;
        this.isCardImage = isCardImage;
        this.defaultDrawable = defaultDrawable;
    }
}
