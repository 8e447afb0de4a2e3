/*
 * Each static setter has an empty body, unlike the SDK, which records these settings.
 */
package com.facebook;

// Stand-in for the Facebook SDK class com.facebook.FacebookSdk (the app only configures it): no
// SDK runs here, so the settings it is given go nowhere.
public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void setApplicationId(String applicationId) {
    }

    public static void setClientToken(String clientToken) {
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
    }
}
