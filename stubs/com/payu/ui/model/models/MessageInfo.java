// Stand-in for PayU's com.payu.ui.model.models.MessageInfo (PayU SDK, not served): a message and its icon.
package com.payu.ui.model.models;

public class MessageInfo {
    public String message;
    public Integer code;
}
