/*
 * Dispatches menu, ad-result, latch and screen-navigation callbacks from a single class. It picks
 * the behavior from the type code fixed at construction and casts the untyped target to whatever
 * that code expects. Latch callbacks release a CountDownLatch, onRewardResult unlocks a frame by
 * storing its id, onPositionSelected shows an ad before handing the position to a PickedItemAction
 * with a follow-on code, and onComplete moves between screens. Both fields are final, so one
 * instance serves one purpose for its whole life. Pairing a type with a target of the wrong class
 * ends in a ClassCastException when the callback fires.
 */
package app.measurement;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import app.handlers.DataClickListener;

import app.common.PickedItemAction;
import com.google.android.material.navigation.NavigationView;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Mydownloads;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Browser.SearchBrowserActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Browser.WebSiteActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Dp_sub_genertor;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Dpgenretor_main;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Select_photo_Activity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.dp_saveimage;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag_final;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag_subcetegory;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Linkedin.LinkedinActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.MainActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.Businessmodel;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.Dpmodel;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Primiumtools_Activity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Secure_browser;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Video_downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram_storyes;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.whatsapp.Previewactivity_whatsapp;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.download.DownloadActionTask;
import app.frames.FrameViewHolder;
import app.handlers.AdClickListener;
import app.handlers.MainMenuClickListener;
import app.hashtag.PositionListener;
import app.status.StatusAdapter;

import java.util.concurrent.CountDownLatch;

public final class CallbackDispatcher implements MenuBuilder.Callback, ActionCallback, PositionListener {

    /**
     * Object the callbacks act on, and its class depends on type: a CountDownLatch for the
     * one-argument constructor, an activity for most navigation codes, or a listener or task that
     * leads to the activity.
     */
    public final Object target;
    /**
     * Selects the branch in onPositionSelected and onComplete; for the latch callbacks it makes no
     * difference, since every branch counts down.
     */
    public final int type;

    /**
     * Menu mode changes need no handling.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    /**
     * getClass only makes a null target throw NullPointerException, and returning false reports
     * the item as not handled by this callback.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        ((NavigationView) this.target).getClass();
        return false;
    }

    /**
     * Type 9 and every other type count down the same way, so a waiter on the latch is released
     * whether the work was cancelled, failed or succeeded.
     */
    public final void onCanceled() {
        switch (this.type) {
            case 9:
                ((CountDownLatch) this.target).countDown();
                return;
            default:
                ((CountDownLatch) this.target).countDown();
                return;
        }
    }

    /**
     * The exception is not kept; a failure only releases the latch, just as success does.
     */
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * The result object is ignored, and only the countdown matters to whoever waits on the latch.
     */
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 9:
                ((CountDownLatch) this.target).countDown();
                return;
            default:
                ((CountDownLatch) this.target).countDown();
                return;
        }
    }

    /**
     * Does nothing unless the reward was earned, so the frame stays locked when no reward comes.
     * Otherwise the dialog closes, a toast confirms the unlock, the frame id is written to
     * dpFrames and the lock view on its holder is hidden.
     */
    public final void onRewardResult(boolean rewarded) {
        if (rewarded) {
            AdClickListener listener = (AdClickListener) this.target;
            listener.dialog.dismiss();
            // This cast goes two levels deep: the listener's owner must itself be a
            // CallbackDispatcher whose target is the frame screen, or this throws
            // ClassCastException.
            Dp_sub_genertor activity = (Dp_sub_genertor) ((CallbackDispatcher) listener.owner).target;
            Toast.makeText(activity, activity.getString(R.string.frame_unlocked), Toast.LENGTH_SHORT).show();
            SQLiteOpenHelper helper = activity.dbHelper;
            // listener.index chooses which entry of frameList supplies the id to store.
            String id = ((Dpmodel) activity.frameList.get(listener.index)).getId();
            SQLiteDatabase database = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("id", id);
            // Stores a row holding only the frame id in dpFrames; the row id returned by insert is
            // not used.
            database.insert("dpFrames", null, values);
            // The database is closed right after the single insert.
            database.close();
            ((FrameViewHolder) listener.data).lockView.setVisibility(View.GONE);
        }
    }

    /**
     * Each screen shows an ad first and passes this, the position and its own code (18, 19 or 20)
     * to PickedItemAction. Any type other than 16 or 17 expects a Hastag target.
     */
    @Override
    public final void onPositionSelected(int position) {
        // All three branches pass the same AdManager delay, retry and timeout values, and only the
        // screen class cast from target and the follow-on code differ. Example: type 16 with
        // position 4 casts target to Dp_sub_genertor and hands PickedItemAction(this, 4, 18) to
        // showAd.
        switch (this.type) {
            case 16:
                AdManager.getInstance((Dp_sub_genertor) this.target).showAd(new PickedItemAction(this, position, 18), AdManager.showDelay, AdManager.retryInterval, AdManager.timeout);
                return;
            case 17:
                AdManager.getInstance((Dpgenretor_main) this.target).showAd(new PickedItemAction(this, position, 19), AdManager.showDelay, AdManager.retryInterval, AdManager.timeout);
                return;
            default:
                AdManager.getInstance((Hastag) this.target).showAd(new PickedItemAction(this, position, 20), AdManager.showDelay, AdManager.retryInterval, AdManager.timeout);
                return;
        }
    }

    /**
     * Each case either only finishes the current screen or starts another one. The default sits in
     * the middle of the switch, but Java still matches every case label first, so only codes
     * without a case reach it.
     */
    @Override
    public final void onComplete() {
        switch (this.type) {
            // Codes 18, 19, 21 and 22 only finish their screen without starting another.
            case 18:
                ((Select_photo_Activity) this.target).finish();
                return;
            case 19:
                ((dp_saveimage) this.target).finish();
                return;
            case 21:
                ((Hastag_final) this.target).finish();
                return;
            case 22:
                ((Hastag_subcetegory) this.target).finish();
                return;
            case 23:
                // Here and in the cases below, the next screen is started first and the current
                // one is finished after it, so Back does not lead to the finished screen.
                LinkedinActivity linkedinActivity = (LinkedinActivity) this.target;
                linkedinActivity.startActivity(new Intent(linkedinActivity, Video_downloader.class));
                linkedinActivity.finish();
                return;
            case 24:
                // Codes 24, 25, 27 and 28 hold a MainMenuClickListener and act on its activity
                // rather than on the target itself.
                MainMenuClickListener mainMenuClickListener = (MainMenuClickListener) this.target;
                mainMenuClickListener.activity.startActivity(new Intent(mainMenuClickListener.activity, Instagram_storyes.class));
                mainMenuClickListener.activity.finish();
                return;
            case 25:
                MainMenuClickListener mainMenuClickListener2 = (MainMenuClickListener) this.target;
                mainMenuClickListener2.activity.startActivity(new Intent(mainMenuClickListener2.activity, Primiumtools_Activity.class));
                mainMenuClickListener2.activity.finish();
                return;
            case 26:
                // Type 26 reaches the menu activity through the task's own target, and the
                // download button gets its hover background before Mydownloads opens.
                DownloadActionTask downloadActionTask = (DownloadActionTask) this.target;
                ((MainMenuClickListener) downloadActionTask.target).activity.main_Text_btn.setBackground(((MainMenuClickListener) downloadActionTask.target).activity.getResources().getDrawable(R.drawable.download_hover));
                Intent intent2 = new Intent(((MainMenuClickListener) downloadActionTask.target).activity, Mydownloads.class);
                ((MainMenuClickListener) downloadActionTask.target).activity.startActivity(intent2);
                ((MainMenuClickListener) downloadActionTask.target).activity.finish();
                return;
            case 27:
                MainMenuClickListener mainMenuClickListener3 = (MainMenuClickListener) this.target;
                mainMenuClickListener3.activity.startActivity(new Intent(mainMenuClickListener3.activity, Dpgenretor_main.class));
                mainMenuClickListener3.activity.finish();
                return;
            case 28:
                MainMenuClickListener mainMenuClickListener4 = (MainMenuClickListener) this.target;
                mainMenuClickListener4.activity.startActivity(new Intent(mainMenuClickListener4.activity, WebSiteActivity.class));
                mainMenuClickListener4.activity.finish();
                return;
            // Any code without its own case treats target as Mydownloads and returns to
            // MainActivity, exactly like code 11.
            default:
                Mydownloads mydownloads = (Mydownloads) this.target;
                mydownloads.startActivity(new Intent(mydownloads, MainActivity.class));
                mydownloads.finish();
                return;
            case 11:
                Mydownloads downloads = (Mydownloads) this.target;
                downloads.startActivity(new Intent(downloads, MainActivity.class));
                downloads.finish();
                return;
            case 13:
                WebSiteActivity webSiteActivity = (WebSiteActivity) this.target;
                webSiteActivity.startActivity(new Intent(webSiteActivity, MainActivity.class));
                webSiteActivity.finish();
                return;
            case 14:
                // Code 14 opens the status preview with the adapter's full item list, a "status"
                // marker, the adapter's isBusiness flag and the clicked item's file path. The list
                // screen is not finished, so Back returns to it.
                DataClickListener holder = (DataClickListener) this.target;
                Intent intent3 = new Intent(((StatusAdapter) holder.target).activity, Previewactivity_whatsapp.class);
                intent3.putParcelableArrayListExtra("images", ((StatusAdapter) holder.target).items);
                intent3.putExtra("statusdownload", "status");
                intent3.putExtra("isWApp", ((StatusAdapter) holder.target).isBusiness);
                intent3.putExtra("fileLoad", ((Businessmodel) holder.payload).getFilePath().toString());
                ((StatusAdapter) holder.target).activity.startActivity(intent3);
                return;
            case 12:
                SearchBrowserActivity searchBrowserActivity = (SearchBrowserActivity) this.target;
                // Loading about:blank first replaces the page shown in the web view before the
                // secure browser opens.
                searchBrowserActivity.webView.loadUrl("about:blank");
                searchBrowserActivity.startActivity(new Intent(searchBrowserActivity, Secure_browser.class));
                searchBrowserActivity.finish();
                return;
        }
    }

    /**
     * The caller must pair type with a target of the class that type's branches cast to.
     */
    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // The argument is not kept; this instance counts down its own latch.
    public CallbackDispatcher(Object ignored) {
        // A fresh latch of count 1: the first onSuccess, onFailure or onCanceled releases waiters,
        // and later calls leave it at zero.
        this.type = 2;
        this.target = new CountDownLatch(1);
    }
}
