// Stand-in for Volley's Request in Google Mobile Ads: w lock, A delivered, q marker.
package com.google.android.gms.internal.ads;
import java.util.*;
public class yb_2 {
   public final Object w = new Object(); public boolean A;
   public final List<String> markers = new ArrayList<>(); public Object result;
   public void q(String marker) { markers.add(marker); }
   public void a(Object response) { result = response; }
}
