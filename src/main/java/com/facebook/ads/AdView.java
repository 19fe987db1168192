/*
 * Banner view that an app puts in its layout. Every public call is forwarded to an AdViewApi built
 * in the constructor, which loads the ad and places its views inside this RelativeLayout.
 * onConfigurationChanged is overridden to forward to that implementation, and parentApi gives the
 * implementation a way back to RelativeLayout's own handling.
 */
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.api.AdViewApi;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.facebook.ads.internal.apiimp.AdViewApiImpl;
import com.facebook.ads.redexgen.X.AdException;

// The start of the library: a banner that an app puts in its layout.
public class AdView extends RelativeLayout {
   /**
    * AdView.super reaches RelativeLayout's version, past the override at the bottom of this class,
    * which forwards to adViewApi instead.
    */
   private final AdViewParentApi parentApi = new AdViewParentApi() {
      @Override
      public void onConfigurationChanged(Configuration newConfig) {
         AdView.super.onConfigurationChanged(newConfig);
      }
   };
   /**
    * Package-private, so code in this package, such as the tests, can reach the implementation
    * behind the view.
    */
   final AdViewApi adViewApi;

   public AdView(Context context, String placementId, AdSize adSize) {
      super(context);
      // Both constructors pass this view and parentApi, so the implementation has the layout to
      // add children to and the superclass hook.
      this.adViewApi = new AdViewApiImpl(context, placementId, adSize, this.parentApi, this);
   }

   /**
    * Builds a view for a bid and can throw AdException; the tests expect BID_PAYLOAD_ERROR for
    * unreadable bids, unknown template ids and interstitial bids.
    */
   public AdView(Context context, String placementId, String bidPayload) throws AdException {
      super(context);
      this.adViewApi = new AdViewApiImpl(context, placementId, bidPayload, this.parentApi, this);
   }

   public void loadAd() {
      this.adViewApi.loadAd();
   }

   public void loadAdFromBid(String bidPayload) {
      this.adViewApi.loadAdFromBid(bidPayload);
   }

   public void destroy() {
      this.adViewApi.destroy();
   }

   public boolean isAdInvalidated() {
      return this.adViewApi.isAdInvalidated();
   }

   public String getPlacementId() {
      return this.adViewApi.getPlacementId();
   }

   public void setAdListener(AdListener listener) {
      this.adViewApi.setAdListener(listener);
   }

   public void setExtraHints(ExtraHints hints) {
      this.adViewApi.setExtraHints(hints);
   }

   @Override
   protected void onConfigurationChanged(Configuration newConfig) {
      // super is not called here; parentApi is what exposes the superclass handling to adViewApi.
      this.adViewApi.onConfigurationChanged(newConfig);
   }
}
