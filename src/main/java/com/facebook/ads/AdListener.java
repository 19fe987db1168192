package com.facebook.ads;

import com.facebook.ads.redexgen.X.HF;

public interface AdListener {
   void onAdLoaded(AdView ad);

   void onError(AdView ad, HF error);
}
