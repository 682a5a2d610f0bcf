package com.welvivik.ghelpers;

/**
 * Platform hook through which game code shows, hides or loads ads.
 */
public interface ActionResolver {
    public void showAds(boolean show); // Show or hide ads
    public void showOrLoadInterstital(); // Show interstitial ads
}
