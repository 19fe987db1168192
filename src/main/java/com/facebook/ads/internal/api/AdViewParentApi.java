/*
 * Lets the implementation reach AdView's superclass configuration handling, which AdView's own
 * override bypasses.
 */
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
   void onConfigurationChanged(Configuration newConfig);
}
