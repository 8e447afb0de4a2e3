/*
 * Click handler for the profile download screen, with the action chosen by the type fixed at
 * construction. Type 0 shows an ad through AdManager with its three ad IDs and passes it a
 * ScreenChangeAction built from this listener with code 22. Any other type acts as the back
 * button.
 */
package app.instagram.net;

import android.view.View;

import app.ads.AdManager;

import app.handlers.ScreenChangeAction;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Profile_downloder;

public final class ProfileClickListener implements View.OnClickListener {
    public final int type;
    public final Profile_downloder activity;

    public ProfileClickListener(Profile_downloder profileDownloader, int type) {
        this.type = type;
        this.activity = profileDownloader;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.type;
        Profile_downloder profile_downloader = this.activity;
        switch (clickType) {
            case 0:
                AdManager.getInstance(profile_downloader).showAd(new ScreenChangeAction(this, 22), AdManager.primaryAdId, AdManager.secondaryAdId, AdManager.tertiaryAdId);
                return;
            default:
                // onBackPressed gives the same result as the system back key on this screen.
                profile_downloader.onBackPressed();
                return;
        }
    }
}
