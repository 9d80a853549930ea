// Stand-in for the measurement SDK's service state (logger, checkInitialized).
package tracking;
public class ServiceState {
   public final ServiceLogger logger;
   public ServiceState(ServiceLogger logger) { this.logger = logger; }
   public static void checkInitialized(Object component) { if (component == null) throw new IllegalStateException("Component not created"); }
}
