// Stand-in for the ad SDK's shrunk class of this name: not the SDK, only what ProviderWrapper calls.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class bx0 {
    public final Map<String, xw0> c = new HashMap<>();

    public static void a(bx0 sessions, String adSessionId) {
        sessions.c.put(adSessionId, new xw0());
    }
}
