/*
 * Polls a push service over HTTP for a UPI payment's status. sendRequest builds a JSON POST
 * carrying the reference id from the shared static paymentResponse and runs it on the thread pool
 * as a VERIFY or FINISH call. The async task reports back to onPayuNetworkAsyncTaskResponse under
 * the same call name. A pending result re-posts verifyRunnable after the configured poll interval,
 * so polling repeats until a non-pending result is Base64-decoded and handed to verifyCallback.
 * paymentResponse, the handlers, responseListener and verifyCallback must be set before the first
 * request, and clearCallbacks stops further scheduled calls.
 */
package com.payu.socketverification.polling;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Base64;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.bean.SocketEventHolder;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.PayUSocketEventListener;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.socketverification.socket.SocketVerificationBase;
import com.payu.socketverification.socket.SocketVerifyCallback;
import com.payu.socketverification.util.PayUNetworkConstant;
import com.payu.socketverification.util.SocketLogger;
import com.payu.socketverification.util.UpiEventPayloadBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Polls the push service over HTTP to fetch the payment status.
 */

public final class UpiStatusPoller extends SocketVerificationBase implements PayuNetworkAsyncTaskInterface {
    public String transactionId;
    /**
     * The network task reports its response to this object's onPayuNetworkAsyncTaskResponse, so it
     * is normally the poller itself.
     */
    public UpiStatusPoller responseListener;
    public Activity activity;
    public String merchantKey;
    public SocketVerifyCallback verifyCallback;
    /**
     * Assigned by the caller, not the constructor. clearCallbacks nulls them, and every
     * postDelayed here is guarded by a null check, so clearing also stops rescheduling.
     */
    public Handler finishHandler, verifyHandler;
    public Runnable finishRunnable, verifyRunnable;
    /**
     * Static, so every poller instance shares it. It supplies the reference id, the push service
     * URL and the poll interval. It must be set before sendRequest runs, or the dereference throws
     * NullPointerException.
     */
    public static SocketPaymentResponse paymentResponse;

    /**
     * With the default of -1 the equality check in sendRequest never holds, because forceCount
     * starts at 1 and only grows, so force stays false.
     */
    public int forceCountLimit = -1;
    public int forceCount = 1;
    public PayUAnalytics analytics;

    /**
     * Only the two runnables are created here. Nothing is sent until a runnable is posted or
     * sendRequest is called directly.
     */
    public UpiStatusPoller() {

        finishRunnable = new Runnable() {
            @Override
            public void run() {
                sendRequest("FINISH");
            }
        };

        verifyRunnable = new Runnable() {
            @Override
            public void run() {
                SocketLogger.log("Post Delayed... ");
                sendRequest("VERIFY");
            }
        };
    }

    /**
     * Each pair is cleared only if both its handler and its runnable are non-null. After clearing,
     * a repeat call does nothing, and the runnables cannot be posted again.
     */
    public final void clearCallbacks() {
        if (finishHandler != null && finishRunnable != null) {
            finishHandler.removeCallbacks(finishRunnable);
            finishHandler = null;
            finishRunnable = null;
        }

        if (verifyHandler != null && verifyRunnable != null) {
            verifyHandler.removeCallbacks(verifyRunnable);
            verifyHandler = null;
            verifyRunnable = null;
        }
    }

    /**
     * Any callType other than "VERIFY" takes the finish path. The same string is echoed back as
     * the response name.
     */
    public final void sendRequest(String callType) {
        PayUNetworkAsyncTaskData data = new PayUNetworkAsyncTaskData();
        data.setHttpMethod("POST");
        JSONObject postData = new JSONObject();
        try {
            postData.put("payuId", paymentResponse.getReferenceId());
        } catch (JSONException e) {
            SocketLogger.log(e.getMessage());
            PayUSocketEventListener listener = SocketEventHolder.SINGLETON.listener;
            if (listener != null)
                listener.errorReceived(1003, ("Parsing " + e.getMessage()));
            clearCallbacks();
            e.printStackTrace();
        }
        if (callType.equals("VERIFY")) {
            data.setUrl(paymentResponse.getPushServiceUrl() + "/upi/verify");
            SocketLogger.log("Force Count Needed " + forceCountLimit);
            SocketLogger.log("Force Count current " + forceCount);
            // Example with forceCountLimit 3: the first request sends force false (count becomes
            // 2), the second sends false (count 3), the third sends true and resets the count to
            // 1. So every third VERIFY request forces.
            if (forceCount == forceCountLimit) {
                forceCount = 1;
                try {
                    postData.put("force", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    PayUSocketEventListener listener = SocketEventHolder.SINGLETON.listener;
                    if (listener != null)
                        listener.errorReceived(1003, ("Verify Polling " + e.getMessage()));
                    clearCallbacks();
                }
            } else {
                try {
                    postData.put("force", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                forceCount++;
            }
        } else {
            // The analytics event is logged only while the activity is still alive. analytics must
            // be non-null on that path.
            if ((activity != null) && (!activity.isFinishing() && (!activity.isDestroyed()))) {
                analytics.log(UpiEventPayloadBuilder.buildEventPayload(activity.getApplicationContext(), "finish_using_http", merchantKey, transactionId));
            }
            data.setUrl(paymentResponse.getPushServiceUrl() + "/upi/finish");
        }

        data.setPostData(String.valueOf(postData));
        data.setContentType("application/json");
        // callType becomes the task name that onPayuNetworkAsyncTaskResponse switches on.
        PayUNetworkAsyncTask pollingTask = new PayUNetworkAsyncTask(responseListener, callType);
        // THREAD_POOL_EXECUTOR lets this request run alongside other AsyncTasks instead of queuing
        // behind them on the default serial executor.
        pollingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
    }


    @Override
    public final void onPayuNetworkAsyncTaskResponse(String response, String name) {
        // Nothing is handled, and nothing is rescheduled, when no verifyCallback is set.
        if (verifyCallback != null) {
            switch (name) {
                case "VERIFY":
                    // A null VERIFY response schedules nothing, so polling stops without a
                    // callback.
                    if (response != null) {
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            if (responseObject.has("result")) {
                                // The result is lower-cased and checked against
                                // PENDING_STATUS_LIST. A pending status means the poll is tried
                                // again later.
                                if (PayUNetworkConstant.PENDING_STATUS_LIST.contains(responseObject.getString("result").toLowerCase())) {
                                    if (verifyRunnable != null && verifyHandler != null) {
                                        // The interval is a string in seconds. For example, "5"
                                        // gives a 5000 ms delay.
                                        verifyHandler.postDelayed(verifyRunnable, Long.parseLong(paymentResponse.getUpiServicePollInterval()) * 1000L);
                                    }
                                } else {
                                    if (verifyCallback != null) {
                                        // A final result arrives as Base64 text. It is decoded to
                                        // a String before being passed on, and then polling is
                                        // cleared.
                                        verifyCallback.getVerifyResponse(true, new String(Base64.decode(responseObject.get("result").toString(), Base64.DEFAULT)));
                                        clearCallbacks();
                                    }
                                }
                            } else {
                                // A response without a "result" key counts as pending and is
                                // polled again.
                                if (verifyRunnable != null && verifyHandler != null) {
                                    verifyHandler.postDelayed(verifyRunnable, Long.parseLong(paymentResponse.getUpiServicePollInterval()) * 1000L);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            PayUSocketEventListener listener = SocketEventHolder.SINGLETON.listener;
                            if (listener != null) {
                                listener.errorReceived(1003, e.getMessage());
                            }
                            SocketLogger.log("Jsonexception " + e.getMessage());
                            clearCallbacks();
                        }
                    }
                    break;
                case "FINISH":
                    // The force counter restarts so that a later verify cycle begins again from 1.
                    forceCount = 1;
                    SocketLogger.log("Finish response " + response);
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        if (responseObject.has("result")) {
                            if (PayUNetworkConstant.PENDING_STATUS_LIST.contains(responseObject.getString("result").toLowerCase())) {
                                if (verifyRunnable != null && verifyHandler != null) {
                                    verifyHandler.postDelayed(verifyRunnable, Long.parseLong(paymentResponse.getUpiServicePollInterval()) * 1000L);
                                }
                            } else {
                                if (verifyCallback != null) {
                                    verifyCallback.getVerifyResponse(true, new String(Base64.decode(responseObject.get("result").toString(), Base64.DEFAULT)));
                                    clearCallbacks();
                                }


                            }
                        }
                    } catch (JSONException e) {
                        PayUSocketEventListener listener = SocketEventHolder.SINGLETON.listener;
                        if (listener != null) {
                            listener.errorReceived(1003, "Server Error while finishing");
                        }
                        e.printStackTrace();
                    }

                    // Runs after every FINISH response, whatever its result. It drops pending
                    // callbacks and then closes the activity if it is still alive.
                    clearCallbacks();
                    if ((activity != null) && (!activity.isFinishing() && (!activity.isDestroyed()))) {
                        activity.finish();
                    }
                    break;
            }
        }
    }

    @Override
    public final void onTranscationCancelled() {
        clearCallbacks();
        PayUSocketEventListener listener = SocketEventHolder.SINGLETON.listener;
        if (listener != null) {
            listener.transactionCancelled();
        }
    }


}
