package com.facebook.ads.redexgen.X;

import androidx.annotation.Nullable;

import com.facebook.ads.internal.protocol.AdPlacementType;

// The ad request.
public final class _2p {
   public final String A;
   public final AdTemplate B;
   public final AdPlacementType C;
   public final HJ D;
   public final int F;
   @Nullable
   public String G;
   @Nullable
   public String I;

   public _2p(String placementId, AdTemplate template, AdPlacementType placementType, HJ size, int adsCount) {
      this.A = placementId;
      this.B = template;
      this.C = placementType;
      this.D = size;
      this.F = adsCount;
   }

   public void E(@Nullable String extraHints) {
      this.G = extraHints;
   }

   public void H(@Nullable String mediationData) {
      this.I = mediationData;
   }
}
