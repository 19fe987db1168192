/*
 * Robolectric tests that drive AdView through its public API. They check the children it adds,
 * their layout sizes in dp, the events a shared listener records, the debug overlay, the expiry
 * clock and the log lines. JUnit makes a fresh instance for each test, so heard starts empty every
 * time.
 */
package com.facebook.ads;

import static com.facebook.ads.internal.protocol.AdErrorType.BID_PAYLOAD_ERROR;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.example.BannerActivity;
import com.facebook.ads.internal.apiimp.AdViewApiImpl;
import com.facebook.ads.redexgen.X.AdException;
import com.facebook.ads.redexgen.X.O0;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class AdViewTest {
   private final Context context = RuntimeEnvironment.getApplication();
   /**
    * Records each listener call in order: "loaded", or the error type's name.
    */
   private final List<String> heard = new ArrayList<>();
   private final AdListener listener = new AdListener() {
      @Override
      public void onAdLoaded(AdView ad) {
         heard.add("loaded");
      }

      @Override
      public void onError(AdView ad, AdException error) {
         heard.add(error.getAdErrorType().name());
      }
   };

   /**
    * Sets the listener before loadAd, as an app would, so the load's result reaches heard.
    */
   private AdView load(String placementId, AdSize size, ExtraHints hints) {
      AdView adView = new AdView(context, placementId, size);
      adView.setAdListener(listener);
      if(hints != null) {
         adView.setExtraHints(hints);
      }
      adView.loadAd();
      return adView;
   }

   private int dp(int value) {
      // Converts dp to px the same way applySize does, so expected sizes hold at any density; for
      // example, 50 dp at density 2 is 100.
      return Math.round(value * context.getResources().getDisplayMetrics().density);
   }

   @Test
   public void bannerActivityShowsBanner() {
      // Launches the example activity with a placement extra, then inspects the banner it put in
      // the content view.
      Intent intent = new Intent(context, BannerActivity.class).putExtra("placement", "123_456");
      BannerActivity activity = Robolectric.buildActivity(BannerActivity.class, intent).setup().get();
      AdView adView = (AdView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
      assertEquals(1, adView.getChildCount());
      TextView banner = (TextView) adView.getChildAt(0);
      assertTrue(banner.getText().toString().contains("123_456"));
      assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, banner.getLayoutParams().width);
      assertEquals(dp(50), banner.getLayoutParams().height);
      // The listener's log line is already present after setup, because the load finishes within
      // onCreate.
      assertEquals("Loaded 123_456", ShadowLog.getLogsForTag("BannerActivity").get(0).msg);
   }

   @Test
   public void sizesFollowAdSizeAndNoBannerSizeIsRefused() {
      ViewGroup.LayoutParams params = load("1", AdSize.RECTANGLE_HEIGHT_250, null).getChildAt(0).getLayoutParams();
      assertEquals(dp(300), params.width);
      assertEquals(dp(250), params.height);
      // Both null and INTERSTITIAL must be refused when the view is built, with the message
      // "adSize".
      for(AdSize size : new AdSize[]{null, AdSize.INTERSTITIAL}) {
         try {
            new AdView(context, "1", size);
            fail();
         } catch (IllegalArgumentException e) {
            assertEquals("adSize", e.getMessage());
         }
      }
   }

   @Test
   public void bidLoadsItsTemplateOnly() throws AdException {
      AdView adView = new AdView(context, "123_456", "{\"template\":2}");
      adView.setAdListener(listener);
      adView.loadAdFromBid("{\"template\":2}");
      assertEquals(dp(90), adView.getChildAt(0).getLayoutParams().height);
      // This bid names template 1 while the view was built for template 2, so heard ends with one
      // load followed by one bid error.
      adView.loadAdFromBid("{\"template\":1}");
      assertEquals(Arrays.asList("loaded", BID_PAYLOAD_ERROR.name()), heard);
   }

   @Test
   public void unreadableOrNoBannerBidIsRefused() {
      // An unknown id, non-JSON text, a missing field and null all parse to no template; id 4
      // parses to INTERSTITIAL, which checkBannerTemplate refuses.
      for(String bid : new String[]{"{\"template\":9}", "not json", "{}", null, "{\"template\":4}"}) {
         try {
            new AdView(context, "1", bid);
            fail(bid);
         } catch (AdException e) {
            assertEquals(BID_PAYLOAD_ERROR, e.getAdErrorType());
         }
      }
   }

   @Test
   public void emptyPlacementIsNoFill() {
      // AdServer returns null for an empty placement id, so no child is added and NO_FILL is
      // recorded.
      assertEquals(0, load("", AdSize.BANNER_HEIGHT_50, null).getChildCount());
      assertEquals(Arrays.asList("NO_FILL"), heard);
   }

   @Test
   public void mediationDataAddsMediationViewUnlessBlank() {
      AdView adView = load("1", AdSize.BANNER_HEIGHT_50, new ExtraHints("hints", "mediation"));
      // Non-blank mediation data adds a second child after the ad, with the banner's height.
      assertEquals(2, adView.getChildCount());
      TextView mediationView = (TextView) adView.getChildAt(1);
      assertEquals("mediation", mediationView.getText().toString());
      assertEquals(dp(50), mediationView.getLayoutParams().height);
      // Whitespace-only data is empty after trim, so Na returns null and only the ad is added.
      assertEquals(1, load("1", AdSize.BANNER_HEIGHT_50, new ExtraHints("hints", " ")).getChildCount());
   }

   @Test
   public void debuggableAppShowsPlacementOverlayUntilDestroy() {
      // The flag is set on the shared application info before loading, because the debug check
      // runs at load time; it is cleared again for the second half of the test.
      context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
      AdView adView = load("123_456", AdSize.BANNER_HEIGHT_50, null);
      O0 overlay = AdViewApiImpl.getOverlayDrawable((AdViewApiImpl) adView.adViewApi);
      List<String> drawn = new ArrayList<>();
      Canvas canvas = new Canvas() {
         @Override
         public void drawText(String text, float x, float y, Paint paint) {
            drawn.add(text + " " + (paint.getColor() == Color.RED));
         }
      };
      overlay.draw(canvas);
      // A non-null callback shows the overlay was attached; after destroy, the second draw records
      // nothing and the callback is null.
      assertNotNull(overlay.getCallback());
      adView.destroy();
      overlay.draw(canvas);
      assertEquals(Arrays.asList("123_456 true"), drawn);
      assertNull(overlay.getCallback());

      context.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
      adView = load("123_456", AdSize.BANNER_HEIGHT_50, null);
      assertNull(AdViewApiImpl.getOverlayDrawable((AdViewApiImpl) adView.adViewApi));
   }

   @Test
   public void adIsInvalidatedAfterAnHourOrDestroy() {
      AdView adView = load("1", AdSize.BANNER_HEIGHT_50, null);
      assertFalse(adView.isAdInvalidated());
      // ShadowSystemClock moves elapsedRealtime forward; at exactly one hour, the >= check in
      // AdController already reports expiry.
      ShadowSystemClock.advanceBy(Duration.ofHours(1));
      assertTrue(adView.isAdInvalidated());
      // A fresh, unexpired ad checks the other path, where destroy alone invalidates it.
      adView = load("1", AdSize.BANNER_HEIGHT_50, null);
      adView.destroy();
      assertTrue(adView.isAdInvalidated());
   }

   @Test
   public void destroyEmptiesViewAndStopsLoads() {
      AdView adView = load("1", AdSize.BANNER_HEIGHT_50, null);
      adView.destroy();
      assertEquals(0, adView.getChildCount());
      // After destroy, loadAd adds no child and calls no listener, so heard keeps only the first
      // load.
      adView.loadAd();
      adView.destroy();
      assertEquals(0, adView.getChildCount());
      assertEquals(Arrays.asList("loaded"), heard);
   }

   @Test
   public void placementIdAndConfigurationChangeResizesBanner() {
      AdView adView = load("123_456", AdSize.BANNER_HEIGHT_50, null);
      assertEquals("123_456", adView.getPlacementId());
      // Density is doubled before the configuration change, so dp(50) is computed with the new
      // density and the banner must be resized to match.
      context.getResources().getDisplayMetrics().density *= 2;
      adView.dispatchConfigurationChanged(new Configuration());
      assertEquals(dp(50), adView.getChildAt(0).getLayoutParams().height);
   }

   @Test
   public void timedCallsReportToBenchmarkReporter() {
      AdView adView = load("1", AdSize.BANNER_HEIGHT_50, null);
      // The first BenchmarkReporter line is the timed loadAd, named with its JVM signature ()V.
      assertTrue(ShadowLog.getLogsForTag("BenchmarkReporter").get(0).msg.contains("AdViewApiImpl.loadAd()V"));
      try {
         // Null hints throw NullPointerException inside a timed call, and the reporter's last log
         // line must hold that same exception object.
         adView.setExtraHints(null);
         fail();
      } catch (NullPointerException e) {
         List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("BenchmarkReporter");
         assertSame(e, logs.get(logs.size() - 1).throwable);
      }
   }
}
