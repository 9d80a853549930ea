// Stand-in for Firebase Crashlytics' BreadcrumbHandler.
package breadcrumbs;
public interface BreadcrumbHandler { void handleBreadcrumb(String breadcrumb); }
