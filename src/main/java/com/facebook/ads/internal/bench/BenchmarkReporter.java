/*
 * Static logging hooks that write one logcat line per timed call under the tag BenchmarkReporter.
 * A normal run logs at debug level, a call over its limit at warning or error level, and a call
 * that threw at error level with the throwable attached. Each message begins with class, method
 * and signature joined together, as in AdViewApiImpl.loadAd()V, which the tests look for.
 */
package com.facebook.ads.internal.bench;

import android.util.Log;

// Logs how long each timed call took, one line a call.
public final class BenchmarkReporter {
   private static final String TAG = "BenchmarkReporter";

   public static void executed(String className, String method, String signature, long nanos) {
      Log.d(TAG, className + "." + method + signature + " executed in " + nanos + " ns");
   }

   public static void executedWithWarning(String className, String method, String signature, long nanos, long limit) {
      Log.w(TAG, className + "." + method + signature + " executed in " + nanos + " ns, over " + limit + " ns");
   }

   public static void failed(String className, String method, String signature, long nanos, long limit) {
      Log.e(TAG, className + "." + method + signature + " took " + nanos + " ns, limit " + limit + " ns");
   }

   public static void thrown(String className, String method, String signature, Throwable error, long nanos) {
      // The throwable goes to Log.e as its own argument, so the log entry keeps the exception
      // object; the tests compare it by identity.
      Log.e(TAG, className + "." + method + signature + " threw after " + nanos + " ns", error);
   }
}
