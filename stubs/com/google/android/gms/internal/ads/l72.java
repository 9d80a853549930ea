// Stand-in for Google Mobile Ads' value consumer interface.
package com.google.android.gms.internal.ads;
public interface l72 { void d(Object value); }
