/*
 * Backs a banner AdView by building a banner request for one placement and driving an AdController
 * that loads it, with the controller's listener reading and writing this object's fields through
 * the static accessors below. The public calls loadAd, loadAdFromBid, destroy, setExtraHints,
 * isAdInvalidated and getPlacementId each run a private do* method inside a System.nanoTime timer
 * and report the result to BenchmarkReporter. After destroy the controller is null, so loads do
 * nothing and isAdInvalidated returns true. onConfigurationChanged and setAdListener are not
 * timed.
 */
package com.facebook.ads.internal.apiimp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.ExtraHints;
import com.facebook.ads.internal.api.AdViewApi;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.facebook.ads.internal.bench.BenchmarkReporter;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.redexgen.X.AdController;
import com.facebook.ads.redexgen.X.AdControllerListener;
import com.facebook.ads.redexgen.X.AdException;
import com.facebook.ads.redexgen.X.AdSizeHelper;
import com.facebook.ads.redexgen.X.AdTemplate;
import com.facebook.ads.redexgen.X.BidPayloadParser;
import com.facebook.ads.redexgen.X.DebugSettings;
import com.facebook.ads.redexgen.X.HJ;
import com.facebook.ads.redexgen.X.HT;
import com.facebook.ads.redexgen.X.NB;
import com.facebook.ads.redexgen.X.Na;
import com.facebook.ads.redexgen.X.O0;
import com.facebook.ads.redexgen.X._2p;

import java.util.Locale;

public final class AdViewApiImpl implements AdViewApi {
   private final AdView adView;
   @Nullable
   private AdListener adListener;
   private final DisplayMetrics displayMetrics;
   /**
    * Set only through setOverlayDrawable; destroy detaches it from the visible ad view's overlay
    * on debuggable builds but does not clear this field.
    */
   private O0 overlayDrawable;
   private final String placementId;
   @Nullable
   private String mediationData;
   /**
    * Null once destroy has run, which makes every later load a no-op and marks the ad as
    * invalidated.
    */
   @Nullable
   private AdController adController;
   private final HJ internalAdSize;
   /**
    * Set through setVisibleAdView; onConfigurationChanged resizes it, and destroy clears it.
    */
   @Nullable
   private View visibleAdView;
   @Nullable
   private String extraHints;
   private final AdViewParentApi parentApi;

   @SuppressLint({"ConstructorMayLeakThis"})
   public AdViewApiImpl(Context context, String placementId, AdSize adSize, AdViewParentApi parentApi, AdView adView) {
      // A null or interstitial size is rejected before any field is assigned, so a failed
      // construction leaves no half-built controller.
      if(adSize != null && adSize != AdSize.INTERSTITIAL) {
         this.displayMetrics = adView.getContext().getResources().getDisplayMetrics();
         this.internalAdSize = HJ.B(adSize);
         this.placementId = placementId;
         this.parentApi = parentApi;
         this.adView = adView;
         AdTemplate template = AdSizeHelper.templateFor(this.internalAdSize);
         _2p adRequest = new _2p(placementId, template, AdPlacementType.BANNER, HJ.B(adSize), 1);
         adRequest.E(this.extraHints);
         adRequest.H(this.mediationData);
         this.adController = new AdController(context, adRequest);
         // The listener is given this object, the AdView and the placement id, and reaches back
         // into the fields through the static accessors.
         this.adController.setListener(new AdControllerListener(this, adView, placementId));
      } else {
         throw new IllegalArgumentException("adSize");
      }
   }

   @SuppressLint({"ConstructorMayLeakThis"})
   public AdViewApiImpl(Context context, String placementId, String bidPayload, AdViewParentApi parentApi, AdView adView) throws AdException {
      // The size comes from the bid's template, so an unknown template throws AdException before the main
      // constructor runs.
      this(context, placementId, adSizeFromBid(bidPayload), parentApi, adView);
   }

   // Static accessors used by the ad listener.
   public static AdListener getAdListener(AdViewApiImpl impl) {
      return impl.adListener;
   }

   public static AdController getAdController(AdViewApiImpl impl) {
      return impl.adController;
   }

   public static View getVisibleAdView(AdViewApiImpl impl) {
      return impl.visibleAdView;
   }

   /**
    * Returns the view it stored, so a caller can assign and use it in one expression.
    */
   public static View setVisibleAdView(AdViewApiImpl impl, View view) {
      impl.visibleAdView = view;
      return view;
   }

   public static AdView getAdView(AdViewApiImpl impl) {
      return impl.adView;
   }

   public static DisplayMetrics getDisplayMetrics(AdViewApiImpl impl) {
      return impl.displayMetrics;
   }

   public static HJ getInternalAdSize(AdViewApiImpl impl) {
      return impl.internalAdSize;
   }

   /**
    * Lets the listener add the mediation view without access to the private method.
    */
   public static void addMediationView(AdViewApiImpl impl, RelativeLayout container, View visibleAdView) {
      impl.attachMediationView(container, visibleAdView);
   }

   public static O0 getOverlayDrawable(AdViewApiImpl impl) {
      return impl.overlayDrawable;
   }

   public static O0 setOverlayDrawable(AdViewApiImpl impl, O0 drawable) {
      impl.overlayDrawable = drawable;
      return drawable;
   }

   private final void doDestroy() {
      HT.C("$_facebook_benchmark_destroy", "Banner ad destroyed", "16a58368");
      // Releasing and nulling the controller makes a second destroy skip this block, and it sends
      // later loadAd calls to the null check in loadAdInternal.
      if(this.adController != null) {
         this.adController.release(true);
         this.adController = null;
      }

      // getOverlay exists only from API 18, so older devices skip the overlay cleanup; it also
      // runs only when the app is debuggable and a drawable was set.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && this.overlayDrawable != null && DebugSettings.isDebuggable(this.adView.getContext())) {
         this.overlayDrawable.B();
         if(this.visibleAdView != null) {
            this.visibleAdView.getOverlay().remove(this.overlayDrawable);
         }
      }

      // Clearing visibleAdView here stops onConfigurationChanged from resizing a view that is no
      // longer attached.
      this.adView.removeAllViews();
      this.visibleAdView = null;
      this.adListener = null;
   }

   private final boolean doIsAdInvalidated() {
      // A destroyed impl, with no controller, counts as invalidated without asking anything else.
      return this.adController == null || this.adController.isAdInvalidated();
   }

   private final void doLoadAd() {
      HT.C("$_facebook_benchmark_loadAd", "Banner ad load requested", "27b3e5ed");
      this.loadAdInternal(null);
   }

   private final String doGetPlacementId() {
      return this.placementId;
   }

   private final void doLoadAdFromBid(String bidPayload) {
      HT.C("$_facebook_benchmark_loadAdFromBid", "Banner ad load requested", "1463efcc");
      this.loadAdInternal(bidPayload);
   }

   private final void doSetExtraHints(ExtraHints hints) {
      // A null hints object throws NullPointerException here; the setExtraHints wrapper reports it
      // as thrown and rethrows it.
      this.extraHints = hints.getHints();
      this.mediationData = hints.getMediationData();
   }

   // Resolves the banner size from the template named in the bid payload.
   private static AdSize adSizeFromBid(String bidPayload) throws AdException {
      // A payload whose template cannot be found fails with BID_PAYLOAD_ERROR, and the message
      // quotes the payload; Locale.US keeps the formatting independent of the device locale.
      AdTemplate template = BidPayloadParser.parseTemplate(bidPayload);
      if(template == null) {
         throw new AdException(AdErrorType.BID_PAYLOAD_ERROR, String.format(Locale.US, "Cannot find a template that load bid '%s'", bidPayload));
      } else {
         BidPayloadParser.checkBannerTemplate(template);
         return AdSizeHelper.adSizeFor(template);
      }
   }

   // Adds the mediation view sized like the visible ad view, if mediation data is set.
   private void attachMediationView(RelativeLayout container, View visibleAdView) {
      // Without mediation data nothing is added. Data set after this call has no effect on a view
      // that is already attached.
      if(this.mediationData != null) {
         NB mediationView = Na.C(container.getContext(), this.mediationData);
         // A null result from Na.C is skipped, so the container is left unchanged.
         if(mediationView != null) {
            // The visible ad view must already have layout params; their raw width and height are
            // copied, so MATCH_PARENT (-1) stays MATCH_PARENT rather than becoming a pixel size.
            ViewGroup.LayoutParams visibleParams = visibleAdView.getLayoutParams();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(visibleParams.width, visibleParams.height);
            container.addView(mediationView, params);
         }
      }

   }

   private void loadAdInternal(@Nullable String bidPayload) {
      if(this.adController != null) {
         this.adController.loadAd(bidPayload);
      }

   }

   public final void destroy() {
      // Timing pattern shared by the timed public methods: the elapsed time is now minus start in
      // nanoseconds, any Throwable is reported with the time so far and rethrown unchanged, and a
      // normal return is classified against fixed limits.
      long startTime = System.nanoTime();

      long endTime;
      try {
         this.doDestroy();
      } catch (Throwable e) {
         long now = System.nanoTime();
         BenchmarkReporter.thrown("com.facebook.ads.internal.apiimp.AdViewApiImpl", "destroy", "()V", e, -(startTime - now));
         throw e;
      }

      endTime = System.nanoTime();
      startTime = -(startTime - endTime);
      // The limit here is far above any real destroy time, so in practice the call is reported as
      // executed; only a duration at or above it reaches failed.
      if(startTime < 2147483647000000L) {
         if(startTime < 2147483647000000L) {
            BenchmarkReporter.executed("com.facebook.ads.internal.apiimp.AdViewApiImpl", "destroy", "()V", startTime);
            return;
         }

         BenchmarkReporter.executedWithWarning("com.facebook.ads.internal.apiimp.AdViewApiImpl", "destroy", "()V", startTime, 2147483647000000L);
         return;
      }

      BenchmarkReporter.failed("com.facebook.ads.internal.apiimp.AdViewApiImpl", "destroy", "()V", startTime, 2147483647000000L);
   }

   public final String getPlacementId() {
      long startTime = System.nanoTime();

      String result;
      try {
         result = this.doGetPlacementId();
      } catch (Throwable e) {
         long now = System.nanoTime();
         BenchmarkReporter.thrown("com.facebook.ads.internal.apiimp.AdViewApiImpl", "getPlacementId", "()Ljava/lang/String;", e, -(startTime - now));
         throw e;
      }

      long endTime = System.nanoTime();
      long duration = -(startTime - endTime);
      // Thresholds are 1,000,000 ns (1 ms) and 5,000,000 ns (5 ms). For example, 2,500,000 ns
      // passes the first test, fails the second and is reported as executedWithWarning with limit
      // 1,000,000, while 6,000,000 ns is reported as failed with limit 5,000,000.
      if(duration < 5000000L) {
         if(duration < 1000000L) {
            BenchmarkReporter.executed("com.facebook.ads.internal.apiimp.AdViewApiImpl", "getPlacementId", "()Ljava/lang/String;", duration);
         } else {
            BenchmarkReporter.executedWithWarning("com.facebook.ads.internal.apiimp.AdViewApiImpl", "getPlacementId", "()Ljava/lang/String;", duration, 1000000L);
         }
      } else {
         BenchmarkReporter.failed("com.facebook.ads.internal.apiimp.AdViewApiImpl", "getPlacementId", "()Ljava/lang/String;", duration, 5000000L);
      }

      // The result is returned only after reporting, so the timer also covers the report branch
      // choice but not the reporting call itself.
      return result;
   }

   public final boolean isAdInvalidated() {
      long startTime = System.nanoTime();

      boolean result;
      try {
         result = this.doIsAdInvalidated();
      } catch (Throwable e) {
         long now = System.nanoTime();
         BenchmarkReporter.thrown("com.facebook.ads.internal.apiimp.AdViewApiImpl", "isAdInvalidated", "()Z", e, -(startTime - now));
         throw e;
      }

      long endTime = System.nanoTime();
      long duration = -(startTime - endTime);
      // Uses the same 1 ms and 5 ms limits as getPlacementId. A call made after destroy returns
      // true straight from the null check.
      if(duration < 5000000L) {
         if(duration < 1000000L) {
            BenchmarkReporter.executed("com.facebook.ads.internal.apiimp.AdViewApiImpl", "isAdInvalidated", "()Z", duration);
         } else {
            BenchmarkReporter.executedWithWarning("com.facebook.ads.internal.apiimp.AdViewApiImpl", "isAdInvalidated", "()Z", duration, 1000000L);
         }
      } else {
         BenchmarkReporter.failed("com.facebook.ads.internal.apiimp.AdViewApiImpl", "isAdInvalidated", "()Z", duration, 5000000L);
      }

      return result;
   }

   public final void loadAd() {
      long startTime = System.nanoTime();

      long endTime;
      try {
         this.doLoadAd();
      } catch (Throwable e) {
         long now = System.nanoTime();
         BenchmarkReporter.thrown("com.facebook.ads.internal.apiimp.AdViewApiImpl", "loadAd", "()V", e, -(startTime - now));
         throw e;
      }

      endTime = System.nanoTime();
      startTime = -(startTime - endTime);
      // Uses the same very high limit as destroy, so a finished load is in practice reported as
      // executed.
      if(startTime < 2147483647000000L) {
         if(startTime < 2147483647000000L) {
            BenchmarkReporter.executed("com.facebook.ads.internal.apiimp.AdViewApiImpl", "loadAd", "()V", startTime);
            return;
         }

         BenchmarkReporter.executedWithWarning("com.facebook.ads.internal.apiimp.AdViewApiImpl", "loadAd", "()V", startTime, 2147483647000000L);
         return;
      }

      BenchmarkReporter.failed("com.facebook.ads.internal.apiimp.AdViewApiImpl", "loadAd", "()V", startTime, 2147483647000000L);
   }

   public final void loadAdFromBid(String bidPayload) {
      long startTime = System.nanoTime();

      long endTime;
      try {
         this.doLoadAdFromBid(bidPayload);
      } catch (Throwable e) {
         long now = System.nanoTime();
         BenchmarkReporter.thrown("com.facebook.ads.internal.apiimp.AdViewApiImpl", "loadAdFromBid", "(Ljava/lang/String;)V", e, -(startTime - now));
         throw e;
      }

      endTime = System.nanoTime();
      startTime = -(startTime - endTime);
      // Same reporting as loadAd. An empty or malformed payload is passed on to the controller
      // unchanged.
      if(startTime < 2147483647000000L) {
         if(startTime < 2147483647000000L) {
            BenchmarkReporter.executed("com.facebook.ads.internal.apiimp.AdViewApiImpl", "loadAdFromBid", "(Ljava/lang/String;)V", startTime);
            return;
         }

         BenchmarkReporter.executedWithWarning("com.facebook.ads.internal.apiimp.AdViewApiImpl", "loadAdFromBid", "(Ljava/lang/String;)V", startTime, 2147483647000000L);
         return;
      }

      BenchmarkReporter.failed("com.facebook.ads.internal.apiimp.AdViewApiImpl", "loadAdFromBid", "(Ljava/lang/String;)V", startTime, 2147483647000000L);
   }

   public final void onConfigurationChanged(Configuration newConfig) {
      // The parent is told first; the visible ad view is then resized to the stored size using the
      // display metrics captured in the constructor. Before an ad is shown, or after destroy, only
      // the parent call runs.
      this.parentApi.onConfigurationChanged(newConfig);
      if(this.visibleAdView != null) {
         AdSizeHelper.applySize(this.displayMetrics, this.visibleAdView, this.internalAdSize);
      }

   }

   /**
    * Not timed. Null is allowed and clears the listener, and destroy also sets it to null.
    */
   public final void setAdListener(@Nullable AdListener listener) {
      this.adListener = listener;
   }

   public final void setExtraHints(ExtraHints hints) {
      long startTime = System.nanoTime();

      long endTime;
      try {
         this.doSetExtraHints(hints);
      } catch (Throwable e) {
         long now = System.nanoTime();
         BenchmarkReporter.thrown("com.facebook.ads.internal.apiimp.AdViewApiImpl", "setExtraHints", "(Lcom/facebook/ads/ExtraHints;)V", e, -(startTime - now));
         throw e;
      }

      endTime = System.nanoTime();
      startTime = -(startTime - endTime);
      // Limits are 1 ms and 5 ms. For example, 700,000 ns is reported as executed, and 5,000,000
      // ns exactly is not below 5,000,000, so it is reported as failed.
      if(startTime < 5000000L) {
         if(startTime < 1000000L) {
            BenchmarkReporter.executed("com.facebook.ads.internal.apiimp.AdViewApiImpl", "setExtraHints", "(Lcom/facebook/ads/ExtraHints;)V", startTime);
            return;
         }

         BenchmarkReporter.executedWithWarning("com.facebook.ads.internal.apiimp.AdViewApiImpl", "setExtraHints", "(Lcom/facebook/ads/ExtraHints;)V", startTime, 1000000L);
         return;
      }

      BenchmarkReporter.failed("com.facebook.ads.internal.apiimp.AdViewApiImpl", "setExtraHints", "(Lcom/facebook/ads/ExtraHints;)V", startTime, 5000000L);
   }
}
