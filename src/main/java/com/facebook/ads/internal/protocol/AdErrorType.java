/*
 * Error kinds carried by AdException: no ad returned, or a bid payload that doesn't fit the
 * request.
 */
package com.facebook.ads.internal.protocol;

public enum AdErrorType {
   NO_FILL,
   BID_PAYLOAD_ERROR
}
