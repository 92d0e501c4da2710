// Stand-in for PayU's com.payu.base.models.CardBinInfo (PayU SDK, not served).
package com.payu.base.models;

public class CardBinInfo {
    public CardScheme cardScheme;
}
