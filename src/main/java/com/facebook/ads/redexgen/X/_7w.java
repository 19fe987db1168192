package com.facebook.ads.redexgen.X;

import android.view.View;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.apiimp.AdViewApiImpl;

// The controller's listener: shows the ad in the AdView and tells the app.
public final class _7w {
   private final AdViewApiImpl C;
   private final AdView D;
   private final String E;

   public _7w(AdViewApiImpl impl, AdView adView, String placementId) {
      this.C = impl;
      this.D = adView;
      this.E = placementId;
   }

   public void A(View view) {
      this.D.removeAllViews();
      AdViewApiImpl.setVisibleAdView(this.C, view);
      HM.E(AdViewApiImpl.getDisplayMetrics(this.C), view, AdViewApiImpl.getInternalAdSize(this.C));
      this.D.addView(view);
      AdViewApiImpl.addMediationView(this.C, this.D, view);
      if(DebugSettings.isDebuggable(this.D.getContext())) {
         O0 overlay = new O0(this.E);
         view.getOverlay().add(overlay);
         AdViewApiImpl.setOverlayDrawable(this.C, overlay);
      }
      AdListener listener = AdViewApiImpl.getAdListener(this.C);
      if(listener != null) {
         listener.onAdLoaded(this.D);
      }
   }

   public void B(AdException error) {
      AdListener listener = AdViewApiImpl.getAdListener(this.C);
      if(listener != null) {
         listener.onError(this.D, error);
      }
   }
}
