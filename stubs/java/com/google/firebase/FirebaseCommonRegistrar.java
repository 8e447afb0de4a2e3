package com.google.firebase;

// Stand-in for Firebase's FirebaseCommonRegistrar (not on Maven Central): a(String) is its
// value-cleaning step under the shrunk name, spaces and slashes becoming underscores.
public class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
