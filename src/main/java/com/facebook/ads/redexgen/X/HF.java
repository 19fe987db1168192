package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.protocol.AdErrorType;

// An ad error with its type.
public final class HF extends Exception {
   private final AdErrorType B;

   public HF(AdErrorType type, String message) {
      super(message);
      this.B = type;
   }

   public AdErrorType A() {
      return this.B;
   }
}
