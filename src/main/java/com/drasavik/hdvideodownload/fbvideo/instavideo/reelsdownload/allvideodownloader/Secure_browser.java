/*
 * Lists video and social sites that can be opened in an in-app browser. Each public load_ or goto_
 * method passes a fixed URL and a localized title to openSite, which wraps them in a SiteLoader
 * and hands that to an interstitial ad request using the browser ad id. onCreate also shows an
 * optional grid of extra sites taken from AdManager's shared list, wires the back icon, and may
 * request a banner. The system back press is likewise routed through an interstitial ad.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import app.common.DeferredAction;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import browser.SiteLoader;

import compat.ClickHandler;

import app.ads.AdManager;

import app.handlers.DownloadListAdapter;
import app.handlers.LocalizedApplication;

public class Secure_browser extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    public RecyclerView browserList;

    /**
     * The View parameter is unused; a public void method taking one View is the signature a layout
     * onClick attribute needs.
     */
    public void goto_twitter(View v) {
        openSite("https://twitter.com/", getString(R.string.twitter));
    }

    /**
     * Every site opener ends up here, so each site visit triggers a browser interstitial request,
     * with the fixed argument 5 passed to SiteLoader.
     */
    public final void openSite(String url, String title) {
        AdManager.getInstance(this).showInterstitialAd(new SiteLoader(this, title,url,5), AdManager.browserInterstitialId, AdManager.interstitialAdNetwork, AdManager.interstitialBackupId);
    }

    public void load_bitchute(View v) {
        openSite("https://www.bitchute.com/", getString(R.string.bitchute));
    }

    public void load_bittube(View v) {
        openSite("https://www.coinbase.com/price/bit-tube", getString(R.string.bittube));
    }

    public void load_dailymotion(View v) {
        openSite("https://www.dailymotion.com/in", getString(R.string.dailymotion));
    }

    public void load_facebook(View v) {
        openSite("https://www.facebook.com/", getString(R.string.facebook));
    }

    public void load_fansubs(View v) {
        openSite("https://www.animenewsnetwork.com/encyclopedia/lexicon.php?id=63", getString(R.string.fansubs));
    }

    public void load_flickr(View v) {
        openSite("https://www.flickr.com/", getString(R.string.flickr));
    }

    public void load_ifunny(View v) {
        openSite("https://ifunny.co/", getString(R.string.ifunny));
    }

    public void load_imdb(View v) {
        openSite("https://www.imdb.com/", getString(R.string.imdb));
    }

    public void load_imgur(View v) {
        openSite("https://imgur.com/", getString(R.string.imgur));
    }

    public void load_instagram(View v) {
        openSite("https://www.instagram.com/", getString(R.string.instagram));
    }

    public void load_izlesene(View v) {
        openSite("https://www.izlesene.com/", getString(R.string.izlesene));
    }

    public void load_linkedin(View v) {
        // The query string carries a percent-encoded referer and is passed on exactly as written.
        openSite("https://in.linkedin.com/?original_referer=https%3A%2F%2Fwww.google.com%2F", getString(R.string.linkedin));
    }

    public void load_metacafe(View v) {
        openSite("https://metacafe.metacube.com/", getString(R.string.metacafe));
    }

    public void load_onetv(View v) {
        openSite("https://www.1tv.ru/", getString(R.string.onetvru));
    }

    public void load_pinterest(View v) {
        openSite( "https://in.pinterest.com/", getString(R.string.pinterest));
    }

    public void load_reddit(View v) {
        openSite("https://www.reddit.com/", getString(R.string.reddit));
    }

    public void load_rumble(View v) {
        openSite("https://rumble.com/", getString(R.string.rumble));
    }

    public void load_sharechat(View v) {
        openSite("https://sharechat.com/", getString(R.string.sharechat));
    }

    public void load_tumblr(View v) {
        openSite("https://www.tumblr.com/", getString(R.string.tumblr));
    }

    public void load_twitch(View v) {
        openSite("https://www.twitch.tv/", getString(R.string.twitch));
    }

    public void load_vlipsy(View v) {
        openSite("https://vlipsy.com/", getString(R.string.vlipsy));
    }

    @Override
    public final void onBackPressed() {
        // Default back handling is bypassed, so leaving the screen depends on the DeferredAction
        // given to AdManager.
        AdManager.getInstance(this).showInterstitialAd(new DeferredAction(this, 19), AdManager.backInterstitialId, AdManager.interstitialAdNetwork, AdManager.interstitialBackupId);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_secure_browser);
        browserList = (RecyclerView) findViewById(R.id.rcvBrowser);
        // This is AdManager's shared static list, handed to the adapter directly rather than
        // copied.
        ArrayList arrayList = AdManager.browserSites;
        // The grid is shown only when browserListStatus is exactly 1 and the list has entries;
        // status 1 with zero sites hides it, and status 1 with three sites shows it. Because of
        // short-circuiting, the size is read only when the status is 1.
        if (AdManager.browserListStatus != 1 || arrayList.size() <= 0) {
            browserList.setVisibility(View.GONE);
        } else {
            browserList.setVisibility(View.VISIBLE);
            // Four columns per row, so ten sites fill three rows, the last of them holding two.
            browserList.setLayoutManager(new GridLayoutManager(this, 4));
            DownloadListAdapter adapter = new DownloadListAdapter(this, arrayList);
            browserList.setAdapter(adapter);
        }
        // The back icon uses ClickHandler with code 19, the same number given to DeferredAction
        // for the system back press.
        findViewById(R.id.back).setOnClickListener(new ClickHandler(this, 19));
        // This screen requests a banner only while bannerAdState is below 3, a lower cutoff than
        // the 4 used on the preview screen.
        if (AdManager.bannerAdState < 3) {
            AdManager.getInstance(this).showBannerAd((ViewGroup) findViewById(R.id.rlBannerAdLayout), (TextView) findViewById(R.id.tvBannerSpaceForAds), AdManager.bannerAdId, AdManager.bannerBackupId);
        }
    }
}
