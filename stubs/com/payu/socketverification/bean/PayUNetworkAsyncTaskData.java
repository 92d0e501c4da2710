// Stand-in for PayU's com.payu.socketverification.bean.PayUNetworkAsyncTaskData (PayU socket-verification SDK, not served).
package com.payu.socketverification.bean;

public class PayUNetworkAsyncTaskData {
    private String httpMethod, url, postData, contentType;

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPostData() {
        return postData;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
