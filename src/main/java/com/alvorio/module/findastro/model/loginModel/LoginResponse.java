package com.alvorio.module.findastro.model.loginModel;

/** Body of the OTP verification answer. */
public class LoginResponse {
    private boolean success;
    private String token;
    private String accessToken;
    private User user;

    public boolean isSuccess() {
        return success;
    }

    public String getToken() {
        return token;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public User getUser() {
        return user;
    }

    public static class User {
        private String email;
        /** Null until the user's profile details exist on the service. */
        private Object details;

        public String getEmail() {
            return email;
        }

        public Object getDetails() {
            return details;
        }
    }
}
