package com.facebook.ads.redexgen.X;

import android.content.Context;

public final class Na {
   // The mediation view, or null for blank data.
   @_0W
   public static NB C(Context context, String mediationData) {
      return mediationData.trim().isEmpty() ? null : new NB(context, mediationData);
   }
}
