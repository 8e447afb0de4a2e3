package com.google.android.gms.internal.ads;

import android.webkit.WebChromeClient;

/**
 * The WebChromeClient of the login screens: type 1 Facebook_login, type 2 Insta_login. Setting one lets the login
 * pages run their JavaScript dialogs and console; the screens need nothing more from it.
 */
public final class i10 extends WebChromeClient {
    public final Object z;
    public final int y;

    public i10(Object target, int type) {
        this.z = target;
        this.y = type;
    }
}
