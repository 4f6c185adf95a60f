/*
 * Supplies WebView provider objects through the support library boundary interfaces. It gives a
 * provider for each WebView, the provider's feature names, its statics, and its converter from
 * platform webkit objects to compat objects.
 */
package webkitcompat;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface ProviderFactory {
    WebViewProviderBoundaryInterface createWebView(WebView webview);

    String[] getFeatureNames();

    StaticsBoundaryInterface getStatics();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
