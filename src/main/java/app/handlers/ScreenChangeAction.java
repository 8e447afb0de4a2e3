/*
 * One class fills several callback roles. onComplete runs when an ad or permission step ends and
 * switches on type to start a screen, usually finishing the current one. onPositionSelected opens
 * a story reel or a profile by the picked row's id, and openStory and openNextScreen each serve
 * one fixed type. Any type can be given to the constructor, but only the method matching that type
 * casts target correctly. Screens opened from MainActivity finish it, and some of their back
 * actions start a new MainActivity.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Mydownloads;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.LanguageActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.MainActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.Profilelistmodel;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.instaModel;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.PreviewActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.PrivacypolicyActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.SearchEngine;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.SelectAge;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Splacescreen;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Video_downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Hdprofile_downloder;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Profile_downloder;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Profilelist;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Stroy_VIewpager;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.whatsapp.Whatsapp;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.download.DownloadActionTask;
import app.facebook.StoryClickAction;
import app.instagram.net.ItemCallback;
import app.instagram.net.ProfileClickListener;
import app.status.BackgroundTask;
import compat.ClickHandler;

/**
 * App actions of shape (target, type): what runs once the ad step before a screen change
 * is over (onComplete), a picked list row (onPositionSelected), a Facebook story row (openStory) and the
 * splash going on without a config (openNextScreen). target must be what the type's case casts it to.
 */
public final class ScreenChangeAction implements ActionCallback, ItemCallback {

    /**
     * onComplete has cases for 0 to 7, 9, 12, 13, 16, 18, 19, 21, 22 and 24 and sends anything
     * else to the WhatsApp back, while onPositionSelected treats every value but 20 as a profile
     * pick.
     */
    public final int type;
    /**
     * Either the activity itself or a listener or task whose field leads to it, as each case
     * shows; it is a strong reference, so the activity stays reachable as long as this object
     * does.
     */
    public final Object target;

    public ScreenChangeAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onComplete() {
        switch (type) {
            case 0: {
                // The "my downloads" card, once the storage permissions are granted.
                MainActivity activity = ((MainMenuClickListener) ((DownloadActionTask) target).target).activity;
                activity.startActivity(new Intent(activity, Mydownloads.class));
                // MainActivity is finished, so it is not left below Mydownloads.
                activity.finish();
                return;
            }
            case 1: {
                // The main download icon: the same as CallbackDispatcher type 26 on the denied
                // path of the same task.
                MainActivity activity = ((MainMenuClickListener) ((DownloadActionTask) target).target).activity;
                // The icon gets the download_hover drawable before the screen changes.
                activity.main_Text_btn.setBackground(activity.getResources().getDrawable(R.drawable.download_hover));
                activity.startActivity(new Intent(activity, Mydownloads.class));
                activity.finish();
                return;
            }
            case 2:
                // Cases 2 to 4 differ only in the screen; openFromMain starts it from the menu
                // listener's activity and finishes MainActivity.
                openFromMain(Hastag.class);
                return;
            case 3:
                openFromMain(LanguageActivity.class);
                return;
            case 4:
                openFromMain(PrivacypolicyActivity.class);
                return;
            case 5:
                // PreviewActivity's back: it is opened over the download lists, so it only closes.
                ((PreviewActivity) target).finish();
                return;
            case 6: {
                // The Instagram DP tool: the downloader screen, whose search opens the profile list
                // and from there the HD profile picture.
                Activity activity = ((PrimiumToolsClickListener) target).activity;
                activity.startActivity(new Intent(activity, Video_downloader.class));
                activity.finish();
                return;
            }
            case 7:
                // 7 and 21 take the same path: a new MainActivity is started and the current
                // screen finishes.
                backToMain((Activity) target);
                return;
            case 9: {
                // Last onboarding screen: the app proper starts, alone in its task.
                Activity activity = (Activity) ((ClickHandler) target).target;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finishAffinity();
                return;
            }
            case 12: {
                // Onboarding order: Select_Region, SearchEngine, SocialMedia, SelectAge,
                // Searchbrowsers.
                Activity activity = (Activity) ((ClickHandler) target).target;
                activity.startActivity(new Intent(activity, SearchEngine.class));
                // The onboarding steps only start the next screen and never finish the current
                // one, so back walks through them.
                return;
            }
            case 13: {
                Activity activity = (Activity) ((ClickHandler) target).target;
                activity.startActivity(new Intent(activity, SelectAge.class));
                return;
            }
            case 16: {
                // DownloaderClickListener's remaining platform button (1 is BusinessWhatsapp, 4
                // LinkedIn).
                Activity activity = ((DownloaderClickListener) target).videoDownloader;
                activity.startActivity(new Intent(activity, Whatsapp.class));
                activity.finish();
                return;
            }
            // 18 only finishes, leaving whatever screen lies below it in the task.
            case 18:
                ((Activity) target).finish();
                return;
            case 19:
                // 19 and 24 go through static methods of the activities themselves instead of
                // finishing here.
                Hdprofile_downloder.callSuperBackPressed((Hdprofile_downloder) target);
                return;
            case 21:
                backToMain((Activity) target);
                return;
            case 22: {
                // The HD button of the profile screen: the HD picture url stored by
                // ProfileResponseListener.
                Profile_downloder activity = ((ProfileClickListener) target).activity;
                // spliturlid is sent as the hdimg extra; if it was never set, the extra is null.
                activity.startActivity(new Intent(activity, Hdprofile_downloder.class).putExtra("hdimg", activity.spliturlid));
                return;
            }
            case 24:
                Stroy_VIewpager.callSuperBackPressed((Stroy_VIewpager) target);
                return;
            // 25 and any type without its own case: the WhatsApp screen goes back to the
            // downloader it was opened from.
            default: {
                // Every unlisted type lands here and casts target to Whatsapp, so a type with the
                // wrong target fails at this cast.
                Whatsapp activity = (Whatsapp) target;
                activity.startActivity(new Intent(activity, Video_downloader.class));
                activity.finish();
            }
        }
    }

    /**
     * A picked row: 20 is an Instagram story tray (its reel opens in the story pager), 23 a profile
     * of the search list (its profile screen opens).
     */
    @Override
    public final void onPositionSelected(int position) {
        switch (type) {
            case 20: {
                Instagram activity = (Instagram) target;
                // The position indexes activity.Stories; the element is cast to instaModel and
                // only its id goes into the intent.
                String id = ((instaModel) activity.Stories.get(position)).getId();
                activity.startActivity(new Intent(activity, Stroy_VIewpager.class).putExtra("id", id));
                return;
            }
            default: {
                Profilelist activity = (Profilelist) target;
                // Every type but 20 reaches here, so target must be a Profilelist; the row's id
                // goes as the id extra to Profile_downloder.
                String id = ((Profilelistmodel) activity.users.get(position)).getId();
                activity.startActivity(new Intent(activity, Profile_downloder.class).putExtra("id", id));
            }
        }
    }

    /**
     * A Facebook story row (type 17): the story viewer opens after the ad step.
     */
    public final void openStory(int position) {
        Facebook facebook = (Facebook) target;
        // StoryClickAction carries this object and the position, so the viewer can open from the
        // ad callback once the interstitial step ends; this call uses the primary, secondary and
        // tertiary ids, not the ad, backup and type fields used for other interstitials.
        AdManager.getInstance(facebook).showInterstitial(new StoryClickAction(this, position), AdManager.interstitialPrimaryId, AdManager.interstitialSecondaryId, AdManager.interstitialTertiaryId);
    }

    /**
     * The splash goes on without a config (type 15, target the splash's BackgroundTask).
     */
    public final void openNextScreen() {
        ((Splacescreen) ((BackgroundTask) target).host).openNextScreen();
    }

    // MainActivity finishes when it opens one of its screens; those screens lead back to it.
    private void openFromMain(Class<?> screen) {
        // Here the target is the menu listener itself, unlike 0 and 1, where it is the permission
        // task that wraps it.
        MainActivity activity = ((MainMenuClickListener) target).activity;
        activity.startActivity(new Intent(activity, screen));
        activity.finish();
    }

    /**
     * Used by 7 and 21, with the activity itself as the target.
     */
    private static void backToMain(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
