/*
 * Fills a container with a Google Mobile Ads native ad or a Facebook native ad, inflating a fresh
 * layout each time and replacing whatever the container held. The AdMob path binds each asset view
 * to a NativeAdView, hides views whose asset is missing and hands the ad to the view last. The
 * Facebook path unregisters old views, adds the ad choices control, sets the texts and registers
 * the clickable views. Both paths tint the call-to-action button with AdManager.buttonColor when
 * it is non-empty. The activity given at construction serves as the Context for inflation and the
 * options view.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import java.util.ArrayList;

public final class NativeAdRenderer {
    public final Context context;

    /**
     * The renderer keeps a reference to this activity for as long as the renderer lives.
     */
    public NativeAdRenderer(Activity activity) {
        context = activity;
    }

    /**
     * The ads_nativ_admob_test layout must contain a NativeAdView with id uadview and every asset
     * view looked up below. A missing id makes a later cast or call throw.
     */
    public final void renderAdMobNativeAd(
            NativeAd nativeAd, ViewGroup nativeAdLayout) {
        nativeAdLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent drops the root's layout attributes, so addView attaches the
        // view with the container's default layout params.
        View adView = inflater.inflate(R.layout.ads_nativ_admob_test, null);

        // Clearing first keeps exactly one ad view in the container when the same container is
        // rendered again.
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);

        NativeAdView ua = adView.findViewById(R.id.uadview);

        MediaView mediaView = ua.findViewById(R.id.ad_media);
        // Registering each asset view with the NativeAdView lets the SDK tie clicks and
        // impressions to those views.
        ua.setMediaView(mediaView);
        ua.setHeadlineView(ua.findViewById(R.id.ad_headline));
        ua.setBodyView(ua.findViewById(R.id.ad_body));
        ua.setCallToActionView(ua.findViewById(R.id.ad_call_to_action));
        ua.setIconView(ua.findViewById(R.id.ad_app_icon));
        ua.setPriceView(ua.findViewById(R.id.ad_price));
        ua.setStarRatingView(ua.findViewById(R.id.ad_stars));
        ua.setStoreView(ua.findViewById(R.id.ad_store));
        ua.setAdvertiserView(ua.findViewById(R.id.ad_advertiser));

        // Headline and media are set with no null check, unlike the optional assets below.
        TextView headline = (TextView) ua.getHeadlineView();
        headline.setText(nativeAd.getHeadline());
        ua.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing body becomes INVISIBLE, which keeps its space in the layout, whereas a missing
        // icon below becomes GONE and frees its space.
        if (nativeAd.getBody() == null) {
            ua.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ua.getBodyView().setVisibility(View.VISIBLE);
            TextView body = (TextView) ua.getBodyView();
            body.setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            ua.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ua.getCallToActionView().setVisibility(View.VISIBLE);
            TextView callToAction = (TextView) ua.getCallToActionView();
            callToAction.setText(nativeAd.getCallToAction());
            try {
                // An empty buttonColor keeps the layout's own tint, while a value such as
                // "#FF0000" is parsed and applied. A value parseColor cannot read throws and is
                // caught, so the ad still renders untinted. A null buttonColor fails on equals
                // inside the same try and is skipped the same way.
                if (!AdManager.buttonColor.equals("")){
                    int color = Color.parseColor(AdManager.buttonColor);
                    ua.getCallToActionView().setBackgroundTintList(ColorStateList.valueOf(color));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        if (nativeAd.getIcon() == null) {
            ua.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) ua.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            ua.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            ua.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) ua.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            ua.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            ua.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) ua.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            ua.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes last, after every asset view above has been registered and filled.
        ua.setNativeAd(nativeAd);
    }

    /**
     * The ads_nativ_fb layout must hold a NativeAdLayout with id nativview, the ad choices
     * container, and the MediaViews and TextViews looked up below.
     */
    public final void renderFacebookNativeAd(
            com.facebook.ads.NativeAd nativeAd,
            ViewGroup nativeAdLayout){
            // The ad is unbound from any earlier views before the old layout is removed, so
            // rendering it again does not leave it registered on views that are no longer shown.
            nativeAdLayout.setVisibility(View.VISIBLE);
            // Unregister previously registered views
            nativeAd.unregisterView();

            LayoutInflater inflater = LayoutInflater.from(context);
            View adView = inflater.inflate(R.layout.ads_nativ_fb, null);

            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);

            NativeAdLayout nativeAdLayoutCustom = adView.findViewById(R.id.nativview);
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            // AdOptionsView needs both the ad and its NativeAdLayout. It is inserted into a
            // cleared container, so only one options control exists.
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayoutCustom);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // Visibility follows hasCallToAction, but the text is set either way; INVISIBLE keeps
            // the button's space.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            try {
                if (!AdManager.buttonColor.equals("")){
                    int color = Color.parseColor(AdManager.buttonColor);
                    nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(color));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // The sponsored label takes its text from the ad's translated string, not from an app
            // resource.
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Register the views that respond to clicks.
            ArrayList<View> clickableViews = new ArrayList<>();
            // Only these five views respond to clicks. sponsoredLabel and the options view are
            // left out, and the media view is passed separately below.
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdBody);
            clickableViews.add(nativeAdCallToAction);
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdSocialContext);
            // adView is the root of the ad, nativeAdMedia shows its media and nativeAdIcon its
            // icon. The icon is also in the clickable list.
            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
