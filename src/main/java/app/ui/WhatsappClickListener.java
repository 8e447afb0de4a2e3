/*
 * Routes clicks on the WhatsApp screen by the action fixed at construction: 0 opens WhatsApp, 1
 * and 2 move the view pager to pages 0 and 1, and any other value goes back. Before opening
 * WhatsApp it sets AdManager.skipNextAppOpen, and clears it again when the launch throws inside
 * the try or no launch intent exists.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.whatsapp.Whatsapp;

import app.ads.AdManager;

public final class WhatsappClickListener implements View.OnClickListener {
    public final Whatsapp whatsappActivity;
    public final int action;

    public WhatsappClickListener(Whatsapp whatsapp, int clickAction) {
        this.whatsappActivity = whatsapp;
        this.action = clickAction;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // SDK_INT above 29 means API 30 or newer, where WhatsApp is opened through a VIEW
                // intent on an android-app URI instead of a package-manager lookup.
                if (Build.VERSION.SDK_INT > 29) {
                    try {
                        AdManager.skipNextAppOpen = true;
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("android-app://com.whatsapp"));
                        whatsappActivity.startActivity(intent);
                    } catch (Exception e) {
                        AdManager.skipNextAppOpen = false;
                        e.printStackTrace();
                    }
                } else {
                    AdManager.skipNextAppOpen = true;
                    Intent launchIntentForPackage = whatsappActivity.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                    // getLaunchIntentForPackage returns null when the package has no launch
                    // activity or is not installed, so the toast is shown instead.
                    if (launchIntentForPackage != null) {
                        whatsappActivity.startActivity(launchIntentForPackage);
                    } else {
                        AdManager.skipNextAppOpen = false;
                        Toast.makeText(whatsappActivity, "Whatsapp not found", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 1:
                whatsappActivity.viewPager.setCurrentItem(0);
                break;
            case 2:
                whatsappActivity.viewPager.setCurrentItem(1);
                break;
            default:
                whatsappActivity.onBackPressed();
                break;
        }
    }
}
