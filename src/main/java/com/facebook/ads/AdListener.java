/*
 * Callback pair through which an AdView reports either a loaded ad or a failed load with its
 * AdException.
 */
package com.facebook.ads;

import com.facebook.ads.redexgen.X.AdException;

public interface AdListener {
   void onAdLoaded(AdView ad);

   void onError(AdView ad, AdException error);
}
