// Stand-in for Google Mobile Ads' ad error type and its factory.
package com.google.android.gms.internal.ads;
public final class aj1 {
   public final int code; public final String message; public final Throwable cause;
   aj1(int code, String message, Throwable cause) { this.code = code; this.message = message; this.cause = cause; }
   public static aj1 d(int code, String message, Throwable cause) { return new aj1(code, message, cause); }
}
