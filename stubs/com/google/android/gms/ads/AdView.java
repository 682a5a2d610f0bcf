// Stand-in for Google's ad SDK (not served here): only what AndroidLauncher calls; it shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner's place in the layout; its load always succeeds at once. */
public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) adListener.onAdLoaded();
    }
}
