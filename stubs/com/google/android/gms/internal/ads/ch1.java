// Stand-in for Google Mobile Ads' callback consumer interface.
package com.google.android.gms.internal.ads;
public interface ch1 { void d(Object value); }
