package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.LoadAdError: the error
// a failed ad load reports. The stand-in loads always fail with "no fill".
public class LoadAdError extends AdError {

    /**
     * Unlike the SDK's LoadAdError, this one carries no ResponseInfo.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every stand-in load reports: code 3 (the SDK's ERROR_CODE_NO_FILL). */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }
}
