// Stand-in for the payment SDK (PayU / Paytm checkout, not served here). It takes a payment and answers
// unpaid: no payment is ever completed here.
package com.alvorio.dailyhoroscope.stub;

public final class PaymentGateway {
    /** Starts the payment of a product for the buyer's phone number; returns its transaction id. */
    public static String pay(String productName, String productId, String phoneNumber) {
        return productId + "-" + System.currentTimeMillis();
    }

    /** Whether the transaction was paid: never, here. */
    public static boolean isPaid(String transactionId) {
        return false;
    }
}
