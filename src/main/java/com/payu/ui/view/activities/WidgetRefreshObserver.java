/*
 * A shared, stateless observer. Each true emission refreshes the current WidgetManager's widget
 * controller when both exist, and false does nothing.
 */
package com.payu.ui.view.activities;

import androidx.lifecycle.Observer;

import com.payu.ui.model.widgets.WidgetManager;

public final class WidgetRefreshObserver<T> implements Observer {
    public static final WidgetRefreshObserver INSTANCE = new WidgetRefreshObserver<>();

    @Override
    public final void onChanged(Object value) {
        if ((Boolean) value) {
            WidgetManager manager = WidgetManager.instance;
            if (manager != null && manager.widgetController != null) {
                manager.widgetController.refresh();
            }
        }
    }
}
