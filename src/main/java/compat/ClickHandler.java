/*
 * Handles clicks for many screens and dialogs from a single listener class. The constructor fixes
 * an action code and a target object, and onClick casts target to the type that code expects
 * before acting on it. Codes 0–2 and 4 drive dialog, toolbar and navigation-menu behaviour. Code 6
 * starts a file download from a rename dialog, and codes 14–18 check that an option is chosen on a
 * selection screen before showing an ad. Most of the remaining codes forward to the target's
 * onBackPressed, and a code paired with the wrong target fails with ClassCastException.
 */
package compat;

import android.app.DownloadManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import app.handlers.ScreenChangeAction;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Mydownloads;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Browser.WebSiteActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Dp_sub_genertor;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Dpgenretor_main;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag_subcetegory;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.PreviewActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.PrivacypolicyActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.SearchEngine;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.Searchbrowsers;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.SelectAge;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.Select_Region;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.SocialMedia;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Secure_browser;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Hdprofile_downloder;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram_storyes;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Profilelist;

import app.ads.AdManager;

import app.download.RenameDialog;

import app.handlers.NavigationHandler;

import v4.BottomSheetDialog;

import java.io.File;

// One click listener shared by many screens; the action value selects what a click does
public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it must match target's runtime type, because each branch
     * casts target without checking it.
     */
    public final int action;
    public final Object target;

    public ClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ButtonDialogHolder dialogHolder = (ButtonDialogHolder) target;
                Button positiveButton = dialogHolder.positiveButton;
                Button negativeButton = dialogHolder.negativeButton;
                Button neutralButton = dialogHolder.neutralButton;
                // Sends message code 1 with the dialog as its object to the holder's handler; what
                // follows is up to that handler.
                dialogHolder.handler.obtainMessage(1, dialogHolder.dialog).sendToTarget();
                return;
            case 1:
                ((Toolbar)target).collapseActionView();
                return;
            case 2:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)target;
                // Only a sheet that is both cancelable and showing reacts to the outside touch.
                if (bottomSheetDialog.cancelable && bottomSheetDialog.isShowing()) {
                    // Reads the theme's windowCloseOnTouchOutside once, defaulting to true when
                    // the theme leaves it unset, and caches the result so later clicks skip the
                    // attribute lookup.
                    if (!bottomSheetDialog.canceledOnTouchOutsideSet) {
                        TypedArray obtainStyledAttributes = bottomSheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        bottomSheetDialog.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        bottomSheetDialog.canceledOnTouchOutsideSet = true;
                    }
                    // A false value, whether cached from the theme or set directly, leaves the
                    // sheet open.
                    if (bottomSheetDialog.canceledOnTouchOutside) {
                        bottomSheetDialog.cancel();
                    }
                }
                return;
            case 4:
                // Here v, not target, is the clicked menu row; target is the presenter that owns
                // the menu.
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) v;
                NavigationMenuPresenter menuBuilder = (NavigationMenuPresenter)target;
                // Holds back menu view updates while the item runs and its checked state changes;
                // updates resume below, before any refresh.
                menuBuilder.setUpdateSuspended(true);
                MenuItemImpl itemData = navigationMenuItemView.getItemData();
                // The presenter's menu is not public; the item's invoke() runs the same action.
                boolean performItemAction = itemData != null && itemData.invoke();
                boolean itemChecked = false;
                // Only a checkable item whose invoke returned true becomes the checked item; a
                // null item or one that did not run changes nothing.
                if (itemData != null && itemData.isCheckable() && performItemAction) {
                    menuBuilder.setCheckedItem(itemData);
                    itemChecked = true;
                }
                menuBuilder.setUpdateSuspended(false);
                // The menu view is refreshed only when the checked item changed.
                if (itemChecked) {
                    menuBuilder.updateMenuView(false);
                }
                return;
            case 5:
                ((Mydownloads)target).onBackPressed();
                return;
            case 6:
                String replaceAll;
                RenameDialog downloadRequestDialog = (RenameDialog)target;
                String str = downloadRequestDialog.fileNameInput.getText().toString();
                // Keeps at most the first 15 characters of the typed name.
                if (str.length() > 15) {
                    str = str.substring(0, 15);
                }
                // Example: "Holiday clip #1 extra" is cut to "Holiday clip #1", becomes
                // "Holiday_clip__1", and then gets "_" plus the current milliseconds and ".mp4"
                // appended.
                replaceAll = str.replaceAll("[^a-zA-Z0-9]", "_") + "_" + System.currentTimeMillis() + ".mp4";
                String str3 = downloadRequestDialog.resource.getURL();
                Context context = downloadRequestDialog.context;
                try {
                    // A null URL makes Uri.parse throw, and a scheme other than HTTP or HTTPS
                    // makes the Request constructor throw IllegalArgumentException; the catch
                    // below handles both.
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(str3));
                    // 3 combines the mobile (1) and Wi-Fi (2) network flags.
                    request.setAllowedNetworkTypes(3);
                    // 1 keeps the notification visible while the download runs and after it
                    // completes.
                    request.setNotificationVisibility(1);
                    request.setTitle(replaceAll);
                    // Downloads go into a .Browser subfolder of the download directory, which is
                    // created along with its parents the first time it is needed.
                    String file = Downloader.downloadDir + "/.Browser/";
                    if (!new File(file).exists()) {
                        new File(file).mkdirs();
                    }
                    request.setDestinationUri(Uri.fromFile(new File(file, replaceAll)));
                    Toast.makeText(context, "File Download Started", Toast.LENGTH_LONG).show();
                    ((DownloadManager) context.getSystemService("download")).enqueue(request);
                } catch (Exception ignored) {
                    Toast.makeText(context, "Unable to download this file", Toast.LENGTH_LONG).show();
                }
                // The dialog closes whether the request was queued or failed.
                downloadRequestDialog.dismiss();
                return;
            case 7:
                ((WebSiteActivity)target).onBackPressed();
                return;
            case 8:
                ((Dp_sub_genertor)target).onBackPressed();
                return;
            case 9:
                ((Dpgenretor_main)target).onBackPressed();
                return;
            case 10:
                ((Hastag)target).onBackPressed();
                return;
            case 11:
                ((Hastag_subcetegory)target).onBackPressed();
                return;
            case 12:
                ((PreviewActivity)target).onBackPressed();
                return;
            case 13:
                ((PrivacypolicyActivity)target).onBackPressed();
                return;
            case 14:
                SearchEngine searchEngine = (SearchEngine) target;
                // Goes on only if at least one of the five options is checked; if none is, a short
                // toast asks for a choice and nothing else happens.
                if (searchEngine.google.isChecked() || searchEngine.bing.isChecked() || searchEngine.yahoo.isChecked() || searchEngine.duckDuckGo.isChecked() || searchEngine.yandex.isChecked() ) {
                    // Shows an ad through AdManager with three ad ids, passing a NavigationHandler
                    // built from this listener and code 2 as the callback.
                    AdManager.get(searchEngine).show(new NavigationHandler(this, 2), AdManager.primaryId, AdManager.secondaryId, AdManager.fallbackId);
                } else {
                    Toast.makeText(searchEngine, R.string.please_select_search_engin, 0).show();
                    return;
                }
                return;
            case 15:
                Searchbrowsers searchbrowsers = (Searchbrowsers) target;
                // Follows the same pattern as action 14, but the callback is a ScreenChangeAction
                // with code 9.
                if (searchbrowsers.chrome.isChecked() || searchbrowsers.firefox.isChecked() || searchbrowsers.opera.isChecked() || searchbrowsers.edge.isChecked() || searchbrowsers.brave.isChecked()) {
                    AdManager.get(searchbrowsers).show(new ScreenChangeAction(this, 9), AdManager.primaryId, AdManager.secondaryId, AdManager.fallbackId);
                } else {
                    Toast.makeText(searchbrowsers, R.string.please_select_search_engine, 0).show();
                    return;
                }
                return;
            case 16:
                SelectAge selectAge = (SelectAge) target;
                // Same pattern for the four age options, with a NavigationHandler carrying code 5.
                if (selectAge.ageUnder18.isChecked() || selectAge.age18To24.isChecked() || selectAge.age25To34.isChecked() || selectAge.age35Plus.isChecked()) {
                    AdManager.get(selectAge).show(new NavigationHandler(this, 5), AdManager.primaryId, AdManager.secondaryId, AdManager.fallbackId);
                } else {
                    Toast.makeText(selectAge, R.string.please_select_features, 0).show();
                    return;
                }
                return;
            case 17:
                Select_Region select_region = (Select_Region) target;
                // Same pattern over the sixteen region options, with a ScreenChangeAction carrying
                // code 12.
                if (select_region.india.isChecked() || select_region.usa.isChecked() || select_region.uk.isChecked() || select_region.canada.isChecked() || select_region.australia.isChecked() || select_region.germany.isChecked() || select_region.france.isChecked() || select_region.brazil.isChecked() || select_region.indonesia.isChecked() || select_region.pakistan.isChecked() || select_region.bangladesh.isChecked() || select_region.turkey.isChecked() || select_region.mexico.isChecked() || select_region.philippines.isChecked() || select_region.egypt.isChecked() || select_region.other.isChecked()) {
                    AdManager.get(select_region).show(new ScreenChangeAction(this, 12), AdManager.primaryId, AdManager.secondaryId, AdManager.fallbackId);
                } else {
                    Toast.makeText(select_region, R.string.please_select_country, 0).show();
                    return;
                }
                return;
            case 18:
                SocialMedia socialMedia = (SocialMedia) target;
                // Same pattern over the six app options, with a ScreenChangeAction carrying code
                // 13.
                if (socialMedia.facebook.isChecked() || socialMedia.instagram.isChecked() || socialMedia.whatsapp.isChecked() || socialMedia.whatsappBusiness.isChecked() || socialMedia.linkedin.isChecked() || socialMedia.other.isChecked()) {
                    AdManager.get(socialMedia).show(new ScreenChangeAction(this, 13), AdManager.primaryId, AdManager.secondaryId, AdManager.fallbackId);
                } else {
                    Toast.makeText(socialMedia, R.string.please_select_app, 0).show();
                    return;
                }
                return;
            case 19:
                ((Secure_browser)target).onBackPressed();
                return;
            case 20:
                ((Hdprofile_downloder)target).onBackPressed();
                return;
            // Actions 21 and 22 do nothing.
            case 21:
            case 22:
                break;
            case 23:
                ((Instagram_storyes)target).onBackPressed();
                // break leaves the switch just as return would.
                break;
            // Every other code, including 3 and any value above 23, ends up here, so target must
            // then be a Profilelist.
            default:
                ((Profilelist)target).onBackPressed();
                return;
        }
    }
}
