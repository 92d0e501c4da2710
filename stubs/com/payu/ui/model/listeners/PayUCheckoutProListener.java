// Stand-in for PayU's com.payu.ui.model.listeners.PayUCheckoutProListener (PayU SDK, not served).
package com.payu.ui.model.listeners;

import com.payu.base.models.ErrorResponse;

public interface PayUCheckoutProListener {
    void onError(ErrorResponse errorResponse);
}
