package com.facebook;

import java.util.HashSet;
import java.util.Set;

// Stand-in for the Facebook SDK class com.facebook.FacebookSdk (the app only configures it): it
// keeps the application id, the client token and the logging behaviours it is given.
public final class FacebookSdk {
    private static volatile String applicationId;
    private static volatile String clientToken;
    private static final Set<LoggingBehavior> loggingBehaviors = new HashSet<>();

    private FacebookSdk() {
    }

    public static void setApplicationId(String applicationId) {
        FacebookSdk.applicationId = applicationId;
    }

    public static void setClientToken(String clientToken) {
        FacebookSdk.clientToken = clientToken;
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        synchronized (loggingBehaviors) {
            loggingBehaviors.add(behavior);
        }
    }
}
