/*
 * Example app screen that makes a 50 dp banner its whole content view, logs each load result under
 * the tag BannerActivity, and destroys the banner along with the activity.
 */
package com.facebook.ads.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.redexgen.X.AdException;

// An app's Activity that shows a banner for the placement id in its intent extra "placement".
public class BannerActivity extends Activity {
   private static final String TAG = "BannerActivity";
   private AdView adView;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      String placementId = getIntent().getStringExtra("placement");
      // Falls back to 123_456 when the intent has no placement extra.
      adView = new AdView(this, placementId == null ? "123_456" : placementId, AdSize.BANNER_HEIGHT_50);
      setContentView(adView);
      // The listener is set before loadAd, so the first result is logged.
      adView.setAdListener(new AdListener() {
         @Override
         public void onAdLoaded(AdView ad) {
            Log.i(TAG, "Loaded " + ad.getPlacementId());
         }

         @Override
         public void onError(AdView ad, AdException error) {
            Log.i(TAG, "Error " + error.getAdErrorType() + ": " + error.getMessage());
         }
      });
      adView.loadAd();
   }

   @Override
   protected void onDestroy() {
      // Ties the banner's lifetime to the activity's; the tests show that after destroy, loadAd
      // adds nothing and calls no listener.
      adView.destroy();
      super.onDestroy();
   }
}
