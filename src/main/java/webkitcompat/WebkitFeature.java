/*
 * Names one webkit feature and checks it against the static providerFeatures array through the
 * boundary reflection helper. Every call reads whatever array was last assigned, so with the
 * default empty array no feature counts as enabled.
 */
package webkitcompat;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class WebkitFeature {
    public static final WebkitFeature PAYLOAD = new WebkitFeature("WEB_MESSAGE_ARRAY_BUFFER");

    /** The WebView provider's features; the caller sets them from getFeatureNames(). */
    public static String[] providerFeatures = new String[0];

    private final String name;

    public WebkitFeature(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return BoundaryInterfaceReflectionUtil.containsFeature(providerFeatures, name);
    }
}
