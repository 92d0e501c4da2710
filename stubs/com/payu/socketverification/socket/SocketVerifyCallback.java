// Stand-in for PayU's com.payu.socketverification.socket.SocketVerifyCallback (PayU socket-verification SDK, not served).
package com.payu.socketverification.socket;

public interface SocketVerifyCallback {
    void getVerifyResponse(boolean success, String response);
}
