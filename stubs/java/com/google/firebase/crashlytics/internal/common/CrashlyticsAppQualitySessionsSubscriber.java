package com.google.firebase.crashlytics.internal.common;

// Stand-in for the Firebase Crashlytics class of this name (not on Maven Central): the sessions
// subscriber a sessions.Dependency holds.
public class CrashlyticsAppQualitySessionsSubscriber {
}
