/*
 * Holds one Context for helpers the screens call: a banner view added into a layout they pass, an
 * interstitial that shows itself from its own load callback, and a short scale pulse for a tapped
 * view.
 */
package com.example.openads.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import standin.ads.AdView;
import standin.ads.InterstitialAd;

/**
 * Ads and the tap animation shared by the screens.
 */
public class Methods {

    private final Context context;

    public Methods(Context context) {
        this.context = context;
    }

    public void showBannerAd(RelativeLayout layout) {
        layout.addView(new AdView(context));
    }

    /**
     * Loads an interstitial and shows it once it has loaded.
     */
    public void loadInterstitials() {
        // Nothing is cached: each call creates and loads a new interstitial, and it is shown as
        // soon as onLoaded fires.
        new InterstitialAd(context).load(new InterstitialAd.Listener() {
            @Override
            public void onLoaded(InterstitialAd ad) {
                ad.show();
            }
        });
    }

    /**
     * Scales the tapped view up and back, around its centre.
     */
    public void animateHeartButton(View view) {
        // Scales both axes from 1.0 to 1.2, with the pivot at half the view's own width and
        // height.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(150);
        // A repeat count of 1 with REVERSE plays the scale up for 150 ms and then back down for
        // 150 ms, so the whole pulse takes 300 ms and ends at normal size.
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }
}
