// Stand-in for Google Mobile Ads' byte-source supplier interface.
package com.google.android.gms.internal.ads;
public interface fs1 { b82 a_7(); }
