package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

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
import app.common.DeferredAction;
import app.handlers.LanguageClickListener;
import app.handlers.LocalizedApplication;
import app.measurement.CallbackDispatcher;

/**
 * Three roles, told apart by the constructor used:
 * an alert-dialog builder ((Context[, theme]), l = setView, g = create; the created dialog is kept
 * so its OK button can dismiss it), the action after the ad step of a picked list row
 * ((target, position, type)), and a consent form error ((code, message)).
 */
public final class nt0 implements ActionCallback {

    public final int y;
    public final Object z;
    public final int position;
    public final AlertDialog.Builder builder;
    public AlertDialog dialog;
    public final String message;

    public nt0(Context context) {
        this(new AlertDialog.Builder(context));
    }

    public nt0(Context context, int themeResId) {
        this(new AlertDialog.Builder(context, themeResId));
    }

    private nt0(AlertDialog.Builder builder) {
        this.y = -1;
        this.z = null;
        this.position = -1;
        this.builder = builder;
        this.message = null;
    }

    public nt0(Object target, int position, int type) {
        this.y = type;
        this.z = target;
        this.position = position;
        this.builder = null;
        this.message = null;
    }

    public nt0(int code, String message) {
        this.y = code;
        this.z = null;
        this.position = -1;
        this.builder = null;
        this.message = message;
    }

    public final nt0 l(View view) {
        builder.setView(view);
        return this;
    }

    public final AlertDialog g() {
        dialog = builder.create();
        return dialog;
    }

    @Override
    public final void onComplete() {
        switch (y) {
            case 18: {
                // A frame of the album: the photo editor opens with the frame picture.
                Dp_sub_genertor activity = (Dp_sub_genertor) ((CallbackDispatcher) z).target;
                String image = ((Dpmodel) activity.frameList.get(position)).getImage();
                activity.startActivity(new Intent(activity, Select_photo_Activity.class).putExtra("image_thumb", image));
                return;
            }
            case 19: {
                // A frame category: its album opens.
                Dpgenretor_main activity = (Dpgenretor_main) ((CallbackDispatcher) z).target;
                String albumId = ((Dpmodel) activity.dpList.get(position)).getId();
                activity.startActivity(new Intent(activity, Dp_sub_genertor.class).putExtra("frames_album_id", albumId));
                return;
            }
            case 20: {
                // A hashtag category: its subcategories open.
                Hastag activity = (Hastag) ((CallbackDispatcher) z).target;
                String name = ((Hastag_model) activity.tags.get(position)).getName();
                activity.startActivity(new Intent(activity, Hastag_subcetegory.class).putExtra("name", name));
                return;
            }
            case 22: {
                // position is the checked RadioButton's id; its tag is the language code, saved
                // where LocalizedApplication.getSavedLanguage reads it.
                LanguageActivity activity = ((LanguageClickListener) z).activity;
                RadioButton button = activity.findViewById(position);
                if (button != null && button.getTag() != null) {
                    String lang = String.valueOf(button.getTag());
                    activity.getSharedPreferences("Lang", 0).edit().putString("lang", lang).apply();
                    LocalizedApplication.setAppLocale(activity, lang);
                }
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            }
            // 23 and any other type: a hashtag subcategory, whose tags open.
            default: {
                Hastag_subcetegory activity = (Hastag_subcetegory) ((DeferredAction) z).target;
                SubModel item = (SubModel) activity.tags.get(position);
                activity.startActivity(new Intent(activity, Hastag_final.class).putExtra("main_name", item.main_name).putExtra("sub_main", item.sub_name));
            }
        }
    }
}
