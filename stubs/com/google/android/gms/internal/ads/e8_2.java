// Stand-in for ExoPlayer's Format, built from a t6_2.
package com.google.android.gms.internal.ads;
import java.util.List;
public final class e8_2 {
   public final String mime, language; public final int channel; public final List<byte[]> initData;
   public e8_2(t6_2 b) { mime = b.l; language = b.c; channel = b.C; initData = b.m; }
}
