package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.server.AdServer;

// The ad controller: loads one ad at a time and hands it to its listener.
public final class _2u {
   private static final long A = DateUtils.HOUR_IN_MILLIS;
   private final Context B;
   private final _2p C;
   @Nullable
   private _7w D;
   // When the loaded ad expires, in elapsedRealtime; 0 before a load.
   private long E;
   private boolean F;

   public _2u(Context context, _2p adRequest) {
      this.B = context;
      this.C = adRequest;
   }

   public void N(_7w listener) {
      this.D = listener;
   }

   public void G(@Nullable String bidPayload) {
      if(this.D == null) {
         return;
      }
      if(bidPayload != null && HP.B(bidPayload) != this.C.B) {
         this.D.B(new AdException(AdErrorType.BID_PAYLOAD_ERROR, "The bid's template is not the request's"));
         return;
      }
      String text = AdServer.requestAd(this.C.A, this.C.B.A, bidPayload);
      if(text == null) {
         this.D.B(new AdException(AdErrorType.NO_FILL, "No fill"));
         return;
      }
      TextView ad = new TextView(this.B);
      ad.setText(text);
      this.E = SystemClock.elapsedRealtime() + A;
      this.D.A(ad);
   }

   public boolean H() {
      return this.F || (this.E != 0 && SystemClock.elapsedRealtime() >= this.E);
   }

   public void R(boolean invalidate) {
      this.D = null;
      this.F = invalidate;
   }
}
