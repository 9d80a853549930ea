// Stand-in for Google Mobile Ads' ad web view context (its adListener).
package adview;
import com.google.android.gms.internal.ads.ea0;
public class AdContext { public ea0 adListener; }
