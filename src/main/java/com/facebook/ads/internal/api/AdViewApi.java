/*
 * Contract behind AdView: each public AdView method forwards one-to-one to a method here, so
 * AdView itself keeps no loading state.
 */
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

import com.facebook.ads.AdListener;
import com.facebook.ads.ExtraHints;

public interface AdViewApi {
   void destroy();

   String getPlacementId();

   boolean isAdInvalidated();

   void loadAd();

   void loadAdFromBid(String bidPayload);

   void onConfigurationChanged(Configuration newConfig);

   void setAdListener(AdListener listener);

   void setExtraHints(ExtraHints hints);
}
