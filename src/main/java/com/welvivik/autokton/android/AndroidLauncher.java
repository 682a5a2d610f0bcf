/*
 * Android entry point that hosts the game full-screen with a banner ad over it and serves as the
 * game's ActionResolver, so game code can show or hide the banner and request interstitials.
 * onCreate builds the window, the game view and both ad views. Banner visibility changes go
 * through a Handler because the game calls showAds from its render thread, and Android lets only
 * the UI thread change views.
 */
package com.welvivik.autokton.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welvivik.autokton.AutoktonGame;
import com.welvivik.ghelpers.ActionResolver;

public class AndroidLauncher extends AndroidApplication implements
		ActionResolver {
	private AdView adView;
	private InterstitialAd interstitialAd;
	private AdRequest adRequest;
	/**
	 * Message codes for the handler; showAds maps true to SHOW_ADS and false to HIDE_ADS.
	 */
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	protected Handler handler;

	public AndroidLauncher() {
		// A Handler built with no Looper binds to the constructing thread's, which for an activity
		// is the UI thread, so handleMessage may touch adView.
		this.handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case HIDE_ADS: {
					adView.setVisibility(View.GONE);
					break;
				}
				case SHOW_ADS: {
					adView.setVisibility(View.VISIBLE);
					break;
				}
				}
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
		// requestWindowFeature has to run before setContentView, which comes last in this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// initializeForView returns the game as a plain View, so it can share the RelativeLayout
		// with the banner.
		View gameView = initializeForView(new AutoktonGame(this),
				new AndroidApplicationConfiguration());

		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

			}

			@Override
			public void onAdClosed() {

			}

		});

		adView = new AdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				// Each failure immediately starts another load with the same request.
				adView.loadAd(adRequest);
			}
		});

		adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("YOUR_TEST_DEVICE_ID").build();

		adView.loadAd(adRequest);

		layout.addView(gameView);

		// Add the AdMob view
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		// Added after the game view so the banner draws on top of it, anchored to the top-right
		// corner.
		layout.addView(adView, adParams);

		setContentView(layout);
	}

	@Override
	public void showOrLoadInterstital() {
		try {
			// Ad calls run on the UI thread; if nothing is loaded yet this call only starts a
			// load, so an interstitial appears on a later call once loading has finished.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					} else {
						AdRequest interstitialRequest = new AdRequest.Builder().build();
						interstitialAd.loadAd(interstitialRequest);
					}
				}
			});
		} catch (Exception e) {

		}
	}

	@Override
	public void showAds(boolean show) {
		// Posts a message instead of touching adView, since this is called from the game thread.
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}
}
