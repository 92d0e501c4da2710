// Stand-in for PayU's com.payu.socketverification.interfaces.PayUSocketEventListener (PayU socket-verification SDK, not served).
package com.payu.socketverification.interfaces;

public interface PayUSocketEventListener {
    void errorReceived(int code, String message);

    void transactionCancelled();
}
