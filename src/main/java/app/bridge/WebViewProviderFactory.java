/*
 * Declares three calls a WebView provider factory offers: listing supported features, creating a
 * provider per WebView, and reaching statics.
 */
package app.bridge;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewProviderFactory {

   String[] getSupportedFeatures();

   WebViewProviderBoundaryInterface createWebView(WebView view);

   StaticsBoundaryInterface getStatics();
}
