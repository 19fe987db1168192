package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

// The mediation view: its data at the bottom right.
public final class NB extends TextView {
   public NB(Context context, String mediationData) {
      super(context);
      this.setText(mediationData);
      // Only the text position is set here, and its size comes from the caller.
      this.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
   }
}
