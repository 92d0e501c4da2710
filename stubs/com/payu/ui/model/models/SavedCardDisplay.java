// Stand-in for PayU's com.payu.ui.model.models.SavedCardDisplay (PayU SDK, not served).
package com.payu.ui.model.models;

public class SavedCardDisplay {
}
