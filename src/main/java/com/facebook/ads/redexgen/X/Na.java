package com.facebook.ads.redexgen.X;

import android.content.Context;

import androidx.annotation.Nullable;

public final class Na {
   // The mediation view, or null for blank data.
   @Nullable
   public static NB C(Context context, String mediationData) {
      // Whitespace-only data such as " " gives null. Null data throws.
      return mediationData.trim().isEmpty() ? null : new NB(context, mediationData);
   }
}
