// Stand-in for Xiaomi push's ActionType enum (Xiaomi SDK, not served).
package com.xiaomi.push;

public enum x1 {
    Registration, UnRegistration, Subscription, UnSubscription, SendMessage, AckMessage, SetConfig, ReportFeedback,
    Notification, Command
}
