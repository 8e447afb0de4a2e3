/*
 * Holds only APP_EVENTS, of the SDK enum's several constants.
 */
package com.facebook;

// Stand-in for the Facebook SDK enum com.facebook.LoggingBehavior (the kinds of SDK log output).
public enum LoggingBehavior {
    APP_EVENTS
}
