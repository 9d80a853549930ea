// Stand-in for Google Mobile Ads' byte source type.
package com.google.android.gms.internal.ads;
public interface b82 { byte[] bytes(); }
