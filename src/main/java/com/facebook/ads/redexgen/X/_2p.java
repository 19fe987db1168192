package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.protocol.AdPlacementType;

// The ad request.
public final class _2p {
   public final String A;
   public final HK B;
   public final AdPlacementType C;
   public final HJ D;
   public final int F;
   @_0W
   public String G;
   @_0W
   public String I;

   public _2p(String placementId, HK template, AdPlacementType placementType, HJ size, int adsCount) {
      this.A = placementId;
      this.B = template;
      this.C = placementType;
      this.D = size;
      this.F = adsCount;
   }

   public void E(@_0W String extraHints) {
      this.G = extraHints;
   }

   public void H(@_0W String mediationData) {
      this.I = mediationData;
   }
}
