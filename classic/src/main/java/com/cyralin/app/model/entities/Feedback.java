/*
 * Plain holder for a feedback message plus device OS, device model and app version strings. The
 * one-argument constructor sets only the message and leaves the other three null until their
 * setters are called, while the four-argument constructor fills all of them at once.
 */
package com.cyralin.app.model.entities;

public class Feedback {
    private String mAppVersion;
    private String mDeviceModel;
    private String mDeviceOS;
    private String mMessage;

    public Feedback(String message, String deviceOS, String deviceModel, String appVersion) {
        this.mMessage = message;
        this.mDeviceOS = deviceOS;
        this.mDeviceModel = deviceModel;
        this.mAppVersion = appVersion;
    }

    public Feedback(String message) {
        this.mMessage = message;
    }

    public String getMessage() {
        return this.mMessage;
    }

    public String getDeviceOS() {
        return this.mDeviceOS;
    }

    public String getDeviceModel() {
        return this.mDeviceModel;
    }

    public String getAppVersion() {
        return this.mAppVersion;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setDeviceOS(String deviceOS) {
        this.mDeviceOS = deviceOS;
    }

    public void setDeviceModel(String deviceModel) {
        this.mDeviceModel = deviceModel;
    }

    public void setAppVersion(String appVersion) {
        this.mAppVersion = appVersion;
    }
}
