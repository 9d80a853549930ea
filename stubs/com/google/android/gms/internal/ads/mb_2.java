// Stand-in for the Runnable Volley's delivery runs after a response in Google Mobile Ads.
package com.google.android.gms.internal.ads;
public interface mb_2 extends Runnable {}
