/*
 * Handles a tap on a link in a dialog. It closes the dialog, moves the splash on to its next
 * screen, raises AdManager.skipNextAppOpen and opens the URL at index in a custom tab aimed at the
 * Chrome package. If building or launching the tab throws, the same URL goes to
 * vf_open_app_manager.openUrl instead.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import app.browser.CustomTab;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.vf_open_app_manager;

import java.util.ArrayList;

import app.ads.AdManager;
import app.browser.TabIntentBuilder;

public final class ChromeTabClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final ConsentRequestHandler helper;
    /**
     * Raw list whose element at index is the URL. The tab path turns it to text with
     * String.valueOf, but the fallback casts it to String, so the element must be a String for the
     * fallback to work.
     */
    private final ArrayList urls;
    private final int index;
    private final vf_open_app_manager manager;
    private final int mode;

    public ChromeTabClickListener(vf_open_app_manager manager, Dialog dialog, ConsentRequestHandler helper, ArrayList urls, int index, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.dialog = dialog;
        this.helper = helper;
        this.urls = urls;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 and every other value run identical steps.
        switch (mode) {
            case 0:
                dialog.dismiss();
                helper.splash.openNextScreen();
                // Shared static flag; FullScreenAdCallback clears it again when an app-open ad it
                // watches in its default mode is dismissed.
                AdManager.skipNextAppOpen = true;
                try {
                    TabIntentBuilder builder = new TabIntentBuilder();
                    // The toolbar color comes from the white color resource read as a string and
                    // parsed, so that resource must resolve to a form Color.parseColor accepts.
                    builder.setToolbarColor(Color.parseColor(manager.currentActivity.getString(R.color.white)));
                    builder.applyDefaults();
                    CustomTab customTabsIntent = builder.build();
                    ((Intent) customTabsIntent.z).setPackage("com.android.chrome");
                    ((Intent) customTabsIntent.z).setFlags(1879048192);
                    customTabsIntent.g(manager.currentActivity, Uri.parse(String.valueOf(urls.get(index))));
                } catch (Exception ex) {
                    vf_open_app_manager.openUrl(manager, (String) urls.get(index));
                }
                break;
            default:
                dialog.dismiss();
                helper.splash.openNextScreen();
                AdManager.skipNextAppOpen = true;
                try {
                    TabIntentBuilder builder = new TabIntentBuilder();
                    builder.setToolbarColor(Color.parseColor(manager.currentActivity.getString(R.color.white)));
                    builder.applyDefaults();
                    CustomTab customTabsIntent = builder.build();
                    ((Intent) customTabsIntent.z).setPackage("com.android.chrome");
                    ((Intent) customTabsIntent.z).setFlags(1879048192);
                    customTabsIntent.g(manager.currentActivity, Uri.parse(String.valueOf(urls.get(index))));
                } catch (Exception ex) {
                    vf_open_app_manager.openUrl(manager, (String) urls.get(index));
                }
        }
    }
}
