// Stand-in for the ad SDK's shrunk class of this name: not the SDK, only what ProviderWrapper calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class qg {
    public static void n(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
