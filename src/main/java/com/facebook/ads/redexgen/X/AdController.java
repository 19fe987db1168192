/*
 * Runs ad requests for one request object. loadAd checks an optional bid against the request's
 * template, asks AdServer for the ad text, wraps that text in a TextView and hands it to the
 * listener, or reports an AdException instead. A loaded ad counts as invalid one hour after
 * loading, or once release was called with true. release also drops the listener, so each later
 * loadAd does nothing.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.server.AdServer;

// The ad controller: loads one ad at a time and hands it to its listener.
public final class AdController {
   /**
    * One hour: on each successful load, expiresAt is set this far past elapsedRealtime.
    */
   private static final long AD_LIFETIME_MS = DateUtils.HOUR_IN_MILLIS;
   private final Context context;
   private final _2p adRequest;
   @Nullable
   private AdControllerListener listener;
   // When the loaded ad expires, in elapsedRealtime; 0 before a load.
   private long expiresAt;
   private boolean invalidated;

   public AdController(Context context, _2p adRequest) {
      this.context = context;
      this.adRequest = adRequest;
   }

   public void setListener(AdControllerListener listener) {
      this.listener = listener;
   }

   /**
    * Returns at once when there is no listener, so no request is made before setListener or after
    * release. A bid whose parsed template differs from the request's fails with BID_PAYLOAD_ERROR
    * before any request. That includes an unreadable bid, which parses to null. For example, a
    * request built for template 2 and given {"template":1} gets this error. A null bid skips the
    * check.
    */
   public void loadAd(@Nullable String bidPayload) {
      if(this.listener == null) {
         return;
      }
      if(bidPayload != null && BidPayloadParser.parseTemplate(bidPayload) != this.adRequest.template) {
         this.listener.onError(new AdException(AdErrorType.BID_PAYLOAD_ERROR, "The bid's template is not the request's"));
         return;
      }
      String text = AdServer.requestAd(this.adRequest.placementId, this.adRequest.template.id, bidPayload);
      // A null reply means no fill; AdServer returns null for an empty placement id.
      if(text == null) {
         this.listener.onError(new AdException(AdErrorType.NO_FILL, "No fill"));
         return;
      }
      TextView ad = new TextView(this.context);
      ad.setText(text);
      // elapsedRealtime ignores wall-clock changes and keeps counting during deep sleep, so the
      // hour is real elapsed time.
      this.expiresAt = SystemClock.elapsedRealtime() + AD_LIFETIME_MS;
      this.listener.onAdViewLoaded(ad);
   }

   public boolean isAdInvalidated() {
      // expiresAt stays 0 until the first load, so an ad that was never loaded is not expired. The
      // check is >=, so exactly one hour after loading already counts as expired.
      return this.invalidated || (this.expiresAt != 0 && SystemClock.elapsedRealtime() >= this.expiresAt);
   }

   public void release(boolean invalidate) {
      // With the listener gone, every later loadAd returns at its first check.
      this.listener = null;
      // Stored as given, so release(false) clears an earlier invalidation.
      this.invalidated = invalidate;
   }
}
