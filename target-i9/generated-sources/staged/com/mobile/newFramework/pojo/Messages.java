package com.mobile.newFramework.pojo;

import java.util.Map;

/**
 * Each map stays null until its setter runs. Setters keep the caller's map reference, so later
 * changes to that map show here.
 */
public class Messages {

    private Map<String, String> mErrorMessages;

    private Map<String, String> mSuccessMessages;

    private Map<String, String> mValidateMessages;

    public Map<String, String> getErrorMessages() {
        return mErrorMessages;
    }

    public Map<String, String> getSuccessMessages() {
        return mSuccessMessages;
    }

    public Map<String, String> getValidateMessages() {
        return mValidateMessages;
    }

    public void setErrorMessages(final Map<String, String> errorMessages) {
        this.mErrorMessages = errorMessages;
    }

    public void setSuccessMessages(final Map<String, String> successMessages) {
        this.mSuccessMessages = successMessages;
    }

    public void setValidateMessages(final Map<String, String> validateMessages) {
        this.mValidateMessages = validateMessages;
    }
}
