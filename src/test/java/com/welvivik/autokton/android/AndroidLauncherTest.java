/*
 * Builds AndroidLauncher under Robolectric, with ShadowAndroidGraphics so the GL probe passes. It
 * inspects the RelativeLayout placed as the first child of the content view: its child order, the
 * banner's layout rules and the fullscreen window flag. It then drives showAds and
 * showOrLoadInterstital and checks their effects on that banner and on the launcher's
 * interstitialAd field.
 */
package com.welvivik.autokton.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welvivik.Harness;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class AndroidLauncherTest {

	private AndroidLauncher launcher;
	private RelativeLayout layout;

	@Before
	public void start() {
		launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		// The cast fails unless the launcher puts a RelativeLayout as the content root.
		layout = (RelativeLayout) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void theGameViewRunsFullScreenUnderTheBanner() {
		// RelativeLayout draws later children on top, so the banner at index 1 lies over the game
		// view at index 0.
		assertEquals(2, layout.getChildCount());
		assertFalse(layout.getChildAt(0) instanceof AdView);
		View banner = layout.getChildAt(1);
		assertTrue(banner instanceof AdView);
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertNotEquals(0, launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Test
	public void adsShowAndHideOnTheUiThreadAndTheInterstitialLoadsThenShows() {
		View banner = layout.getChildAt(1);
		launcher.showAds(false);
		// Still visible before the main looper idles: showAds posts its change rather than making
		// it on the calling thread.
		assertEquals(View.VISIBLE, banner.getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, banner.getVisibility());
		launcher.showAds(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, banner.getVisibility());

		InterstitialAd interstitial = Harness.field(launcher, "interstitialAd");
		// With nothing loaded, the first call must leave an ad loaded; with one loaded, the second
		// must consume it.
		launcher.showOrLoadInterstital();
		assertTrue(interstitial.isLoaded());
		launcher.showOrLoadInterstital();
		assertFalse(interstitial.isLoaded());
	}
}
