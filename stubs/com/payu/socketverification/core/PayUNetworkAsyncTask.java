// Stand-in for PayU's com.payu.socketverification.core.PayUNetworkAsyncTask (PayU socket-verification SDK, not
// served): sends the request on a background thread and hands the body (or null on a network failure) with the
// task's name to the listener on the main thread.
package com.payu.socketverification.core;

import android.os.AsyncTask;

import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import com.payu.socketverification.util.SocketLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PayUNetworkAsyncTask extends AsyncTask<PayUNetworkAsyncTaskData, Void, String> {
    private final PayuNetworkAsyncTaskInterface listener;
    private final String name;

    public PayUNetworkAsyncTask(PayuNetworkAsyncTaskInterface listener, String name) {
        this.listener = listener;
        this.name = name;
    }

    @Override
    protected String doInBackground(PayUNetworkAsyncTaskData... data) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(data[0].getUrl()).openConnection();
            conn.setRequestMethod(data[0].getHttpMethod());
            conn.setRequestProperty("Content-Type", data[0].getContentType());
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(data[0].getPostData().getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; in != null && (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            conn.disconnect();
            return body.toString("UTF-8");
        } catch (IOException e) {
            SocketLogger.log(name + " failed: " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        if (listener != null) {
            listener.onPayuNetworkAsyncTaskResponse(response, name);
        }
    }
}
