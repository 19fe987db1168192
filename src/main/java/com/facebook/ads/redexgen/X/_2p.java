/*
 * Holds one ad request. Placement id, template, placement type, size and ad count are fixed at
 * construction; extra hints and mediation data are optional and set later through E and H.
 */
package com.facebook.ads.redexgen.X;

import androidx.annotation.Nullable;

import com.facebook.ads.internal.protocol.AdPlacementType;

// The ad request.
public final class _2p {
   public final String placementId;
   /**
    * AdController compares a bid's parsed template against this one before requesting.
    */
   public final AdTemplate template;
   public final AdPlacementType placementType;
   public final HJ size;
   public final int adsCount;
   @Nullable
   public String extraHints;
   @Nullable
   public String mediationData;

   public _2p(String placementId, AdTemplate template, AdPlacementType placementType, HJ size, int adsCount) {
      this.placementId = placementId;
      this.template = template;
      this.placementType = placementType;
      this.size = size;
      this.adsCount = adsCount;
   }

   public void E(@Nullable String extraHints) {
      this.extraHints = extraHints;
   }

   public void H(@Nullable String mediationData) {
      this.mediationData = mediationData;
   }
}
