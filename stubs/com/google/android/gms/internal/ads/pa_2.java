// Stand-in for ExoPlayer's descriptor payload holder; c holds the bytes.
package com.google.android.gms.internal.ads;
public final class pa_2 {
   public final byte[] c;
   public pa_2(byte[] c) { this.c = c; }
}
