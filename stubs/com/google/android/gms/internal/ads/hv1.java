// Stand-in for the ad SDK's shrunk class of this name: not the SDK, only what ProviderWrapper calls.
package com.google.android.gms.internal.ads;

public class hv1 {
    public static void j(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
