/*
 * Shows a small ad in the given container, trying three sources in turn: a Facebook native banner,
 * then an AdMob large banner when that errors, then an in-house design when AdMob fails. Each step
 * runs inside the previous source's failure callback, so the chain starts in the constructor and
 * continues asynchronously. Whenever an ad is placed, the placeholder image is hidden.
 */
package com.splunk.fakevideocallgirlfriendfakecall.Ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.adsmanager.moreappadsp.NativeAdsDesigns.NativeAdsDesign;
import com.adsmanager.moreappadsp.adapter.OurAppDatabaseAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SmallNativeCommon {

    /**
     * Constructing the object starts the load, and no further call is needed.
     */
    public SmallNativeCommon(final Context activity, final ViewGroup relativeLayout, final ImageView banner) {

        final NativeBannerAd nativeAd = new NativeBannerAd(activity, "YOUR_FACEBOOK_PLACEMENT_ID");
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to an AdMob banner
                loadAdMobBanner(activity, relativeLayout, banner);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    // Rendering comes first so that, if it throws, the placeholder stays visible
                    // and the container keeps its old content.
                    View adView = NativeBannerAdView.render(activity, nativeAd, NativeBannerAdView.Type.HEIGHT_120);
                    Log.e("Native Ad", "Loaded");
                    banner.setVisibility(View.GONE);
                    // Clearing first leaves the rendered ad as the container's only child.
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // The listener is attached before loading so every load outcome reaches it.
        nativeAd.setAdListener(listener);
        nativeAd.loadAd();
    }

    /**
     * Called only from the Facebook error callback, and its own failure hands off to the in-house
     * design.
     */
    private void loadAdMobBanner(final Context activity, final ViewGroup relativeLayout, final ImageView banner) {

        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // Fall back to the in-house ad design
                showOurAppBanner(activity, relativeLayout, banner);
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {
                // Same swap as the Facebook path: hide the placeholder, then make the AdMob view
                // the container's sole child.
                banner.setVisibility(View.GONE);
                relativeLayout.removeAllViews();
                relativeLayout.addView(adView);
            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    private void showOurAppBanner(Context context, ViewGroup bannerContainer, ImageView nativeImageView) {

        OurAppDatabaseAdapter ourAppDatabaseAdapter = new OurAppDatabaseAdapter(context);
        // The in-house design is shown only when the adapter reports a nonzero value; on zero the
        // placeholder stays and no ad is added.
        if (ourAppDatabaseAdapter.getRecordFoundOrNot() != 0) {

            NativeAdsDesign ourAppAdsDesign = new NativeAdsDesign();
            nativeImageView.setVisibility(View.GONE);
            bannerContainer.addView(ourAppAdsDesign.NativeBannerAdsDesign(context));
        }
    }
}
