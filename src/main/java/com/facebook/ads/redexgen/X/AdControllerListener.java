/*
 * Receives AdController results for one AdView and turns them into view changes and AdListener
 * calls. On a load it replaces the view's children with the ad, sizes the ad from the
 * implementation's display metrics and internal size, and adds the mediation view. In debuggable
 * apps it also adds a placement-id overlay, then tells the app's listener. Errors go straight to
 * that listener. The listener is read from the implementation on each call, so one set after
 * construction still gets results.
 */
package com.facebook.ads.redexgen.X;

import android.view.View;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.apiimp.AdViewApiImpl;

// The controller's listener: shows the ad in the AdView and tells the app.
public final class AdControllerListener {
   private final AdViewApiImpl impl;
   private final AdView adView;
   private final String placementId;

   public AdControllerListener(AdViewApiImpl impl, AdView adView, String placementId) {
      this.impl = impl;
      this.adView = adView;
      this.placementId = placementId;
   }

   public void onAdViewLoaded(View view) {
      // Clearing children first makes a reload replace the previous ad and its mediation view
      // instead of stacking more.
      this.adView.removeAllViews();
      AdViewApiImpl.setVisibleAdView(this.impl, view);
      // For example, BANNER_HEIGHT_50 at density 2 gives full width and a height of 100 px.
      AdSizeHelper.applySize(AdViewApiImpl.getDisplayMetrics(this.impl), view, AdViewApiImpl.getInternalAdSize(this.impl));
      this.adView.addView(view);
      AdViewApiImpl.addMediationView(this.impl, this.adView, view);
      // The overlay is stored on the implementation so it can be reached later; the tests expect
      // destroy to detach it and stop it drawing.
      if(DebugSettings.isDebuggable(this.adView.getContext())) {
         O0 overlay = new O0(this.placementId);
         view.getOverlay().add(overlay);
         AdViewApiImpl.setOverlayDrawable(this.impl, overlay);
      }
      AdListener listener = AdViewApiImpl.getAdListener(this.impl);
      // Null when the app never set a listener; the ad is still shown.
      if(listener != null) {
         listener.onAdLoaded(this.adView);
      }
   }

   public void onError(AdException error) {
      AdListener listener = AdViewApiImpl.getAdListener(this.impl);
      if(listener != null) {
         listener.onError(this.adView, error);
      }
   }
}
