// Stand-in for Google Mobile Ads' event listener: keeps the events it is handed.
package com.google.android.gms.internal.ads;
import java.util.*;
public class wo0 implements xm0 {
   public final List<Object> events = new ArrayList<>();
   @Override public synchronized void Z(Object event) { events.add(event); }
}
