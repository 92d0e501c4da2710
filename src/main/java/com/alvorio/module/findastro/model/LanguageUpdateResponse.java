package com.alvorio.module.findastro.model;

/** Body of the language update answer. */
public class LanguageUpdateResponse {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
