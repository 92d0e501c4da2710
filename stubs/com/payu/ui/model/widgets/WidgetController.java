// Stand-in for PayU's widget controller (PayU SDK, not served): the type of WidgetManager.widgetController.
package com.payu.ui.model.widgets;

public interface WidgetController {
    void refresh();
}
