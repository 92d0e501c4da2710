// Stand-in for PayU's com.payu.socketverification.util.PayUNetworkConstant (PayU socket-verification SDK, not served).
package com.payu.socketverification.util;

import java.util.Arrays;
import java.util.Collection;

public final class PayUNetworkConstant {
    public static final Collection<String> PENDING_STATUS_LIST = Arrays.asList("pending");
}
