package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdError (the SDK is not
// on Maven Central): an error code, a message and the domain that raised it.
public class AdError {
    /**
     * The SDK's getCode, getMessage and getDomain getters are absent here.
     */
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
