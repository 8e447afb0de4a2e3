/*
 * Handles the buttons of the Hastag_final screen, each instance fixed to one action code at
 * construction. Code 0 goes back. Every other code copies tagsText to the clipboard, shows a
 * toast, then opens a VIEW intent for Instagram, Facebook or LinkedIn. The copy comes before
 * startActivity, so the tags stay on the clipboard even if the app cannot be opened.
 */
package app.hashtag;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag_final;

public final class ShareClickListener implements View.OnClickListener {
    // 0 = back, 1 = Instagram, 2 = Facebook, anything else = LinkedIn
    public final int action;
    public final Hastag_final activity;

    public ShareClickListener(Hastag_final hastag_final, int i) {
        this.action=i;
        this.activity = hastag_final;
    }

    @Override public final void onClick(View view) {
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                Uri parse = Uri.parse("http://instagram.com/");
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                // The package restriction makes startActivity throw ActivityNotFoundException when
                // Instagram is not installed. The catch then opens the same URL without a package,
                // so a browser can handle it.
                intent.setPackage("com.instagram.android");
                try {
                    ((ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("key", this.activity.tagsText.getText()));
                    Toast.makeText(this.activity.getApplicationContext(), "Copied", Toast.LENGTH_SHORT).show();
                    this.activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://instagram.com/")));
                }
                return;
            case 2:
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(
                        "fb://page/page_id_or_username"));
                try {
                    ((ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(
                            "Copied", this.activity.tagsText.getText()));
                    Toast.makeText(this.activity, "Copied Tags..", Toast.LENGTH_SHORT).show();
                    this.activity.startActivity(intent2);
                } catch (ActivityNotFoundException e2) {
                    Toast.makeText(this.activity, "Facebook not Installed", Toast.LENGTH_SHORT).show();
                }
                return;
            // Catches every code other than 0, 1 and 2, such as 3 or -1, so all of them open
            // LinkedIn.
            default:
                Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(
                        "linkedin://profile/username"));
                try {
                    ((ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(
                            "Copied", this.activity.tagsText.getText()));
                    Toast.makeText(this.activity, "Copied Tags..", Toast.LENGTH_SHORT).show();
                    this.activity.startActivity(intent3);
                } catch (ActivityNotFoundException e3) {
                    Toast.makeText(this.activity, "Linkedin-not installed", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
