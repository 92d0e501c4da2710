// Stand-in for PayU's com.payu.socketverification.socket.SocketVerificationBase (PayU socket-verification SDK, not served).
package com.payu.socketverification.socket;

public abstract class SocketVerificationBase {
    public abstract void onTranscationCancelled();
}
