/*
 * Each branch reads the item at position from its screen's list and passes one or two of its
 * fields as intent extras to the next screen. The screen is reached through the wrapper that
 * created the action, which exposes the activity. That wrapper is a CallbackDispatcher for types
 * 18 to 20, a LanguageClickListener for 22 and a DeferredAction for 23. Only the language branch
 * finishes its screen. The others stay under the screen they open, so back returns to the list.
 */
package app.common;

import android.content.Intent;
import android.widget.RadioButton;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Dp_sub_genertor;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Dpgenretor_main;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Select_photo_Activity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag_final;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag_subcetegory;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.LanguageActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.MainActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.Dpmodel;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.Hastag_model;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.SubModel;

import app.ads.ActionCallback;
import app.handlers.LanguageClickListener;
import app.handlers.LocalizedApplication;
import app.measurement.CallbackDispatcher;

/**
 * The action after the ad step of a picked list item (target, position, type): the screen the
 * item leads to opens.
 */
public final class PickedItemAction implements ActionCallback {

    public final int type;
    public final Object target;
    public final int position;

    /**
     * For types 18 to 20 and 23, position must be a valid index into the screen's list, or get
     * throws. For type 22 it is a view id instead.
     */
    public PickedItemAction(Object target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onComplete() {
        switch (type) {
            case 18: {
                // A frame of the album: the photo editor opens with the frame picture.
                Dp_sub_genertor activity = (Dp_sub_genertor) ((CallbackDispatcher) target).target;
                // Elements of frameList are cast to Dpmodel, and the picture string goes out as
                // "image_thumb".
                String image = ((Dpmodel) activity.frameList.get(position)).getImage();
                activity.startActivity(new Intent(activity, Select_photo_Activity.class).putExtra("image_thumb", image));
                return;
            }
            case 19: {
                // A frame category: its album opens.
                Dpgenretor_main activity = (Dpgenretor_main) ((CallbackDispatcher) target).target;
                // The category's id goes out as "frames_album_id". The album screen is not told
                // the position.
                String albumId = ((Dpmodel) activity.dpList.get(position)).getId();
                activity.startActivity(new Intent(activity, Dp_sub_genertor.class).putExtra("frames_album_id", albumId));
                return;
            }
            case 20: {
                // A hashtag category: its subcategories open.
                Hastag activity = (Hastag) ((CallbackDispatcher) target).target;
                // The category name is the only extra the subcategory screen receives.
                String name = ((Hastag_model) activity.tags.get(position)).getName();
                activity.startActivity(new Intent(activity, Hastag_subcetegory.class).putExtra("name", name));
                return;
            }
            case 22: {
                // position is the checked RadioButton's id; its tag is the language code, saved
                // where LocalizedApplication.getSavedLanguage reads it.
                LanguageActivity activity = ((LanguageClickListener) target).activity;
                RadioButton button = activity.findViewById(position);
                // A missing button, or one with no tag, skips saving and leaves the language as it
                // was. MainActivity still opens either way.
                if (button != null && button.getTag() != null) {
                    String lang = String.valueOf(button.getTag());
                    // Mode 0 is MODE_PRIVATE. apply() writes the value asynchronously, and the
                    // locale is then set from the same code.
                    activity.getSharedPreferences("Lang", 0).edit().putString("lang", lang).apply();
                    LocalizedApplication.setAppLocale(activity, lang);
                }
                activity.startActivity(new Intent(activity, MainActivity.class));
                // The language screen finishes, so back from MainActivity does not return to it.
                activity.finish();
                return;
            }
            // 23 and any other type: a hashtag subcategory, whose tags open.
            default: {
                // This takes two hops: this action's target is the type 27 DeferredAction, and
                // that action's target is the subcategory screen.
                Hastag_subcetegory activity = (Hastag_subcetegory) ((DeferredAction) target).target;
                SubModel item = (SubModel) activity.tags.get(position);
                // Both the main and sub names go out, under the extras "main_name" and "sub_main".
                activity.startActivity(new Intent(activity, Hastag_final.class).putExtra("main_name", item.main_name).putExtra("sub_main", item.sub_name));
            }
        }
    }
}
