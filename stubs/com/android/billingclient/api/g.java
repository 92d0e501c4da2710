// Stand-in for Play Billing's BillingResult (Play Billing, not served): response code and debug message.
package com.android.billingclient.api;

public class g {
    public int a;
    public String b;
}
