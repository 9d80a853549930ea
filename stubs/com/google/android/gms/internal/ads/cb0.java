// Stand-in for Google Mobile Ads' future callback interface.
package com.google.android.gms.internal.ads;
public interface cb0 { void f(Object result); void s(Throwable error); }
