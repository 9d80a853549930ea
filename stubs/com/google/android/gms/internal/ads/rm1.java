// Stand-in for ExoPlayer's ParsableByteArray: a byte reader, b the position.
package com.google.android.gms.internal.ads;
import java.nio.charset.Charset;
public final class rm1 {
   private final byte[] a; public int b;
   public rm1(byte[] a) { this.a = a; }
   public int n() { return a.length - b; }
   public int v() { return a[b++] & 0xFF; }
   public String a(int length, Charset cs) { String s = new String(a, b, length, cs); b += length; return s; }
   public void j(int count) { i(b + count); }
   public void i(int position) { if (position < 0 || position > a.length) throw new IllegalArgumentException("position " + position); b = position; }
}
