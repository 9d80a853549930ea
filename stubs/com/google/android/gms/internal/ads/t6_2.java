// Stand-in for ExoPlayer's Format.Builder: c language, C channel, m init data.
package com.google.android.gms.internal.ads;
import java.util.List;
public final class t6_2 {
   public String l, c; public int C = -1; public List m;
   public t6_2 f(String mimeType) { l = mimeType; return this; }
}
