// Stand-in for Google's ad SDK (not served here): only what AndroidLauncher calls; it shows no ads.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
