// Stand-in for PayU's com.payu.ui.model.widgets.WidgetManager (PayU SDK, not served).
package com.payu.ui.model.widgets;

public class WidgetManager {
    public static WidgetManager instance;
    public WidgetController widgetController;
}
