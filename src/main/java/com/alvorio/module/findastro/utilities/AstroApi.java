/*
 * Retrofit interface for the OTP sign-in service. Each method posts form-encoded fields to a path
 * relative to the base URL and returns a Call that the caller enqueues.
 */
package com.alvorio.module.findastro.utilities;

import com.alvorio.module.findastro.model.LanguageUpdateResponse;
import com.alvorio.module.findastro.model.loginModel.LoginResponse;
import com.alvorio.module.findastro.model.requestotp.OtpRequestResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The OTP/login service (base URL .../api/v1/). */
public interface AstroApi {
    @FormUrlEncoded
    @POST("user/otp")
    Call<OtpRequestResponse> requestOtp(@Field("phone") String phone);

    /** Sends a new code for an earlier request. */
    @FormUrlEncoded
    @POST("user/otp/resend")
    Call<OtpRequestResponse> sendOtp(@Field("language") String language, @Field("id") String sessionId);

    /**
     * id is the request id from requestOtp's answer (data.id), and the answer comes back as a
     * LoginResponse.
     */
    @FormUrlEncoded
    @POST("user/otp/verify")
    Call<LoginResponse> verifyOtp(@Field("id") String sessionId, @Field("otp") String otp);

    @FormUrlEncoded
    @POST("user/languages")
    Call<LanguageUpdateResponse> updateLanguages(@Header("Authorization") String authorization, @Field("languages") List<String> languages);
}
