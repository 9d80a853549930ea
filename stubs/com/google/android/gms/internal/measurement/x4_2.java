// Stand-in for the measurement SDK's flag content-provider loader: resolver a, Uri b, columns i.
package com.google.android.gms.internal.measurement;
import android.content.ContentResolver;
import android.net.Uri;
public final class x4_2 {
   public static final String[] i = {"key", "value"};
   public final ContentResolver a; public final Uri b;
   public x4_2(ContentResolver a, Uri b) { this.a = a; this.b = b; }
}
