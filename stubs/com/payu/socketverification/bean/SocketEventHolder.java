// Stand-in for PayU's com.payu.socketverification.bean.SocketEventHolder (PayU socket-verification SDK, not served).
package com.payu.socketverification.bean;

import com.payu.socketverification.interfaces.PayUSocketEventListener;

public enum SocketEventHolder {
    SINGLETON;

    public PayUSocketEventListener listener;
}
