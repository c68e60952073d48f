/*
 * Loads two Audience Network native formats into a layout the caller supplies. It also keeps one
 * Audience Network interstitial and one AdMob interstitial in static fields, so each init call
 * must come before its matching show call. Native ads add their view only from onAdLoaded, after
 * clearing the layout, so a failed load leaves the layout as it was. Each show call does nothing
 * unless its interstitial exists and reports loaded.
 */
package com.aldevan.livecricket.thoptv.utils;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdRequest;

// Creates, loads and shows the app's Audience Network and AdMob ads
public class AdManager {

    private static final String FB_INTERSTITIAL = "thoptv_fb_interstitial";
    private static final String FB_NATIVE = "thoptv_fb_native";
    private static final String FB_NATIVE_BANNER = "thoptv_fb_native_banner";
    private static final String G_INTERSTITIAL = "thoptv_admob_interstitial";

    /**
     * Shared across calls and replaced by every init call; the show methods read whichever
     * instance the last init created.
     */
    private static InterstitialAd interstitialAd;
    private static com.google.android.gms.ads.InterstitialAd gInterstitialAd;

    public static void initNativeBanner(Activity activity, NativeAdLayout nativeAdLayout) {
        NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, FB_NATIVE_BANNER);
        nativeBannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Clearing first keeps a single ad view in the layout when the same layout is
                // loaded more than once.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100));
            }
        });
        nativeBannerAd.loadAd();
    }

    public static void initNative(Activity activity, NativeAdLayout nativeAdLayout) {
        NativeAd nativeAd = new NativeAd(activity, FB_NATIVE);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(NativeAdView.render(activity, nativeAd));
            }
        });
        nativeAd.loadAd();
    }

    public static void initInter(Context context) {
        interstitialAd = new InterstitialAd(context, FB_INTERSTITIAL);
        interstitialAd.loadAd();
    }

    public static void showInter() {
        // loadAd returns before the ad arrives, so a show call made right after initInter finds
        // the ad not loaded and does nothing.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    public static void initGInter(Context context) {
        gInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        gInterstitialAd.setAdUnitId(G_INTERSTITIAL);
        loadGInterstitial();
    }

    /**
     * Requests another ad into the same instance; before initGInter the field is null and the call
     * does nothing.
     */
    public static void loadGInterstitial() {
        if (gInterstitialAd != null) {
            gInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public static void showGInterstitial() {
        if (gInterstitialAd != null && gInterstitialAd.isLoaded()) {
            gInterstitialAd.show();
        }
    }
}
