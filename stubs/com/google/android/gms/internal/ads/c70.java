// Stand-in for Google Mobile Ads' lazy value provider interface.
package com.google.android.gms.internal.ads;
public interface c70 { Object b(); }
