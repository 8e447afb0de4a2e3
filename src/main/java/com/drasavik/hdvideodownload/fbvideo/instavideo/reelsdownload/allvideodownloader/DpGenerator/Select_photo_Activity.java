/*
 * Places a gallery photo under a frame image. The frame is loaded with Glide from
 * AdManager.frameImageBaseUrl joined to the "image_thumb" extra. A picked photo arrives in
 * onActivityResult for request code 1 and is shown in the zoomable SubsamplingScaleImageView. The
 * two buttons and back share PhotoClickListener with codes 0 to 2. The static selectedBitmap is
 * what dp_saveimage displays.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import app.ads.AdManager;
import app.handlers.LocalizedApplication;
import app.measurement.CallbackDispatcher;
import photo.PhotoClickListener;

import java.io.IOException;

public class Select_photo_Activity extends AppCompatActivity {
    public SubsamplingScaleImageView photoView;
    public LinearLayout firstButton, secondButton;
    public ImageView frameImage2, backButton;
    /**
     * Static, so it outlives this activity and passes the image to dp_saveimage; nothing in this
     * class assigns it.
     */
    public static Bitmap selectedBitmap;
    public RelativeLayout snapLayout;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalizedApplication.setAppLocale(Select_photo_Activity.this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_select_photo);
        photoView = findViewById(R.id.img_gallary);
        firstButton = findViewById(R.id.button);
        secondButton = findViewById(R.id.button2);
        snapLayout = findViewById(R.id.rel_snap);
        ImageView frameImage = findViewById(R.id.img_frame);
        frameImage2 = findViewById(R.id.img_frame2);
        backButton = findViewById(R.id.back);
        String image = getIntent().getStringExtra("image_thumb");

        // Starts empty, so encryption mode 1 leaves it empty and the frame load below is skipped.
        String weburl = "";
        if (AdManager.urlEncryptionMode != 1) {
            weburl = AdManager.frameImageBaseUrl;
        } else {
            try {
                Downloader.computeMd5(Base64.decode(String.valueOf(AdManager.frameImageBaseUrl).getBytes("UTF-16LE"), 0));
                // no usable url comes out of this mode, so no frame is loaded
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!weburl.equals("")) {
            // Joined by plain concatenation: a base ending in "/" and a thumb "a.png" give the
            // base followed by "a.png". A missing extra appends the text "null".
            Glide.with(Select_photo_Activity.this).load(weburl + image).into(frameImage);
        }

        secondButton.setOnClickListener(new PhotoClickListener(Select_photo_Activity.this, 0));
        firstButton.setOnClickListener(new PhotoClickListener(Select_photo_Activity.this, 1));
        backButton.setOnClickListener(new PhotoClickListener(Select_photo_Activity.this, 2));
        if (AdManager.bannerAdLevel < 4)
            AdManager.getInstance(Select_photo_Activity.this).showBanner((ViewGroup) this.findViewById(R.id.rlBannerAdLayout), (TextView) this.findViewById(R.id.tvBannerSpaceForAds), AdManager.bannerAdId, AdManager.bannerAdType);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and non-null data is handled; a cancelled pick
        // changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri selectedImageUri = data.getData();
                Bitmap selectedImageBitmap = null;
                try {
                    // An IOException while decoding is only printed, and the previous image stays
                    // shown.
                    selectedImageBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                    // The decoded bitmap is not stored in selectedBitmap; only the view holds it.
                    photoView.setImage(ImageSource.bitmap(selectedImageBitmap));


                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public final void onBackPressed() {

        // super is not called, so leaving depends on the CallbackDispatcher with code 18.
        AdManager.getInstance(Select_photo_Activity.this).showInterstitial(new CallbackDispatcher(Select_photo_Activity.this, 18), AdManager.interstitialAdId, AdManager.interstitialBackupAdId, AdManager.interstitialAdType);

    }
}
