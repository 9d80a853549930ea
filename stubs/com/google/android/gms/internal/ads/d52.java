// Stand-in for Google Mobile Ads' byte-array source.
package com.google.android.gms.internal.ads;
public final class d52 implements b82 {
   private final byte[] a;
   public d52(byte[] a) { this.a = a; }
   @Override public byte[] bytes() { return a; }
}
