// Stand-in for Google Mobile Ads' ad request handler interface.
package com.google.android.gms.internal.ads;
import response.AdResponse;
public interface tz0 { AdResponse i(e30 request); }
