// Stand-in for Firebase Crashlytics' BreadcrumbSource.
package breadcrumbs;
public interface BreadcrumbSource { void register(BreadcrumbHandler handler); }
