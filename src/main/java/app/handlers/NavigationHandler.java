/*
 * Carries the follow-up step after an ad or a list action for many screens. onPositionSelected
 * treats target as the story screen and, when the key is usable, fetches reels for the chosen
 * story over Retrofit. onComplete casts target to the class that mode expects and then starts the
 * next activity, finishes the current one, or does both. The pool constructors instead store an
 * OkHttp ConnectionPool as target.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.BusinessWhatsapp.BusinessWhatsapp;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Dpgenretor_main;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.ExitScreen;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Linkedin.LinkedinActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.MainActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.instaModel;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Primiumtools_Activity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.SearchEngine;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.Searchbrowsers;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.SelectAge;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.Select_Region;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.SocialMedia;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Video_downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook_login;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Hdprofile_downloder;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Insta_login;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram_storyes;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.InterfaceApi;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Profile_downloder;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Profilelist;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.whatsapp.Previewactivity_whatsapp;

import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.download.DownloadActionTask;
import app.instagram.net.ItemCallback;
import app.instagram.net.PrefsStore;
import app.instagram.net.ReelsCallback;
import compat.ClickHandler;
import okhttp3.ConnectionPool;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback type whose behavior depends on mode. onComplete() switches on it, onPositionSelected
 * ignores it, and the pool constructors set 21. What target must be depends on mode, and a
 * mismatch throws ClassCastException in onComplete.
 */
public final class NavigationHandler implements ActionCallback, ItemCallback {

    /**
     * Not final, but only the constructors of this class assign it.
     */
    public int mode;
    /**
     * Depending on mode, this is an activity, a click listener or task that wraps one, or a
     * ConnectionPool.
     */
    public final Object target;

    public NavigationHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onPositionSelected(int position) {
        // The cast is unconditional, so this callback works only when target is an
        // Instagram_storyes, whatever mode holds; position indexes its Stories list.
        Instagram_storyes activity = (Instagram_storyes) target;
        String picid = ((instaModel) activity.Stories.get(position)).getId();
        String instakey;
        // With any encoding other than 1, the configured path is used unchanged as the key prefix.
        if (AdManager.storyApiEncoding != 1) {
            instakey = AdManager.storyApiPath;
        } else {
            // this branch always ends with an empty key
            try {
                Downloader.decodeKey(Base64.decode(String.valueOf(AdManager.storyApiPath).getBytes("UTF-16LE"), 0));
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
                instakey = "";
            }
        }
        // An empty key skips the request, and storyUrls is left as it was.
        if (!instakey.equals("")) {
            // The scalars converter keeps the response as raw text, and the main executor makes
            // the callback run on the UI thread.
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://i.instagram.com/").addConverterFactory(ScalarsConverterFactory.create()).callbackExecutor(ContextCompat.getMainExecutor(activity)).build();
            InterfaceApi interfaceApi = retrofit.create(InterfaceApi.class);
            String cookies = PrefsStore.getInstance(activity).getString("Cookies");
            // storyUrls is cleared before the call is queued, so ReelsCallback fills a fresh list;
            // the request path is the key followed by the story id, so key K and id 42 give K42.
            activity.storyUrls.clear();
            interfaceApi.callApi("Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+)", cookies, instakey + picid)
                    .enqueue(new ReelsCallback(activity, picid, 0));
        }
    }

    @Override
    public final void onComplete() {
        // Cases that only start an activity keep the current screen on the back stack, while those
        // that also call finish() replace it.
        switch (mode) {
            case 0: {
                // PrimiumToolsClickListener creates mode 0 with itself as target, so the activity
                // is reached through that listener's activity field.
                PrimiumToolsClickListener listener = (PrimiumToolsClickListener) target;
                Primiumtools_Activity activity = (Primiumtools_Activity) listener.activity;
                Intent intent = new Intent(activity, Dpgenretor_main.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 1: {
                Primiumtools_Activity activity = (Primiumtools_Activity) target;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            }
            case 2: {
                // Modes 2 and 5 receive a ClickHandler and use the activity in its target field;
                // both casts name the same object.
                Context activity = (SearchEngine) ((ClickHandler) target).target;
                SearchEngine searchEngine = (SearchEngine) ((ClickHandler) target).target;
                Intent intent = new Intent(searchEngine, SocialMedia.class);
                activity.startActivity(intent);
                break;
            }
            case 3: {
                // Modes 3 and 6 only close their screen.
                SearchEngine activity = (SearchEngine) target;
                activity.finish();
                break;
            }
            case 4: {
                // Modes 4, 7 and 8 open ExitScreen on top of the current screen without finishing
                // it.
                Searchbrowsers activity = (Searchbrowsers) target;
                Intent intent = new Intent(activity, ExitScreen.class);
                activity.startActivity(intent);
                break;
            }
            case 5: {
                Context activity = (SelectAge) ((ClickHandler) target).target;
                SelectAge selectAge = (SelectAge) ((ClickHandler) target).target;
                Intent intent = new Intent(selectAge, Searchbrowsers.class);
                activity.startActivity(intent);
                break;
            }
            case 6: {
                SelectAge activity = (SelectAge) target;
                activity.finish();
                break;
            }
            case 7: {
                Select_Region activity = (Select_Region) target;
                Intent intent = new Intent(activity, ExitScreen.class);
                activity.startActivity(intent);
                break;
            }
            case 8: {
                SocialMedia activity = (SocialMedia) target;
                Intent intent = new Intent(activity, ExitScreen.class);
                activity.startActivity(intent);
                break;
            }
            case 9: {
                // Modes 9 and 10 reach the activity through the listener's videoDownloader field
                // and then replace it.
                DownloaderClickListener listener = (DownloaderClickListener) target;
                Activity activity = listener.videoDownloader;
                activity.startActivity(new Intent(activity, BusinessWhatsapp.class));
                activity.finish();
                break;
            }
            case 10: {
                DownloaderClickListener listener = (DownloaderClickListener) target;
                Activity activity = listener.videoDownloader;
                activity.startActivity(new Intent(activity, LinkedinActivity.class));
                activity.finish();
                break;
            }
            case 11: {
                Video_downloader activity = (Video_downloader) target;
                activity.startActivity(new Intent(activity, Instagram.class));
                activity.finish();
                break;
            }
            case 12: {
                Facebook activity = (Facebook) target;
                activity.startActivity(new Intent(activity, Video_downloader.class));
                activity.finish();
                break;
            }
            case 13: {
                Facebook_login activity = (Facebook_login) target;
                activity.startActivity(new Intent(activity, Facebook.class));
                activity.finish();
                break;
            }
            case 14: {
                // Mode 14 unwraps two levels: the task's target is a DataClickListener, and that
                // listener's target is the screen to close.
                DownloadActionTask task = (DownloadActionTask) target;
                DataClickListener handler = (DataClickListener) task.target;
                Hdprofile_downloder activity = (Hdprofile_downloder) handler.target;
                activity.finish();
                break;
            }
            case 15: {
                Insta_login activity = (Insta_login) target;
                Intent intent;
                // The flag extra is read with a default of 0, so an intent without it opens
                // Instagram; 1 opens Instagram_storyes and 2 opens Video_downloader.
                if (activity.getIntent().getIntExtra("flag", 0) == 0) {
                    intent = new Intent(activity, Instagram.class);
                } else if (activity.getIntent().getIntExtra("flag", 0) == 1) {
                    intent = new Intent(activity, Instagram_storyes.class);
                } else {
                    intent = activity.getIntent().getIntExtra("flag", 0) == 2 ? new Intent(activity, Video_downloader.class) : null;
                }
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 16: {
                Instagram activity = (Instagram) target;
                activity.startActivity(new Intent(activity, Video_downloader.class));
                activity.finish();
                break;
            }
            case 18: {
                // Delegates to a static helper on Profile_downloder instead of finishing here.
                Profile_downloder.callSuperBackPressed((Profile_downloder) target);
                break;
            }
            case 19: {
                // Unlike the other transitions to Video_downloader, this one leaves Profilelist
                // open.
                Profilelist activity = (Profilelist) target;
                activity.startActivity(new Intent(activity, Video_downloader.class));
                break;
            }
            default: {
                // Every mode without its own case lands here, including 17 and the pool mode 21,
                // and target is then cast to Previewactivity_whatsapp.
                Previewactivity_whatsapp.callSuperBackPressed((Previewactivity_whatsapp) target);
                break;
            }
        }
    }

    public NavigationHandler() {
        // The no-argument form uses minutes as the keep-alive unit.
        this(TimeUnit.MINUTES);
    }

    // mode 21 marks an instance that only wraps a connection pool
    public NavigationHandler(TimeUnit timeUnit) {
        mode = 21;
        // A null timeUnit is rejected with a NullPointerException before any pool is built.
        Intrinsics.checkNotNull(timeUnit, "timeUnit");
        // OkHttp reads these arguments as the maximum number of idle connections, then the
        // keep-alive duration and its unit, so the default keeps up to 5 idle connections for 5
        // minutes.
        target = new ConnectionPool(5, 5, timeUnit);
    }

    public NavigationHandler(ConnectionPool pool) {
        mode = 21;
        // Uses the given pool as it is, without a null check.
        target = pool;
    }
}
