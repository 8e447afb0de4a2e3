/*
 * Loads the native library "secrets" once, when the class is initialized, so that its two native
 * key-based lookups can be resolved.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

public final class Secrets {

    static {
        System.loadLibrary("secrets");
    }
    public final native String gethostUrl(String key);
    public final native String getipUrl(String key);
}
