// Stand-in for the app set ID service's descriptor.
package appset;
public final class ServiceConstants {
   public static final String DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetService";
}
