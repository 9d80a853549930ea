// Stand-in for Google Mobile Ads' database work interface.
package com.google.android.gms.internal.ads;
public interface ek1 { Object d_4(Object database); }
