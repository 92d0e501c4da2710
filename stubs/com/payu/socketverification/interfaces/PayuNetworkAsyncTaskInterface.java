// Stand-in for PayU's com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface (PayU socket-verification SDK, not served).
package com.payu.socketverification.interfaces;

public interface PayuNetworkAsyncTaskInterface {
    void onPayuNetworkAsyncTaskResponse(String response, String name);
}
