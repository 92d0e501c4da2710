package com.alvorio.module.findastro.model.requestotp;

/** Body of the OTP request answer: data.id is the request id the code is verified against. */
public class OtpRequestResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private long id;

        public long getId() {
            return id;
        }
    }
}
