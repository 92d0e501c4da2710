// Stand-in for PayU's com.payu.ui.SdkUiInitializer (PayU SDK, not served): holds the API layer and the merchant listener.
package com.payu.ui

import com.payu.base.models.BaseApiLayer
import com.payu.ui.model.listeners.PayUCheckoutProListener

object SdkUiInitializer {
    var apiLayer: BaseApiLayer? = null
    var checkoutProListener: PayUCheckoutProListener? = null
}
