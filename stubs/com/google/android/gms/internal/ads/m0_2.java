// Stand-in for the ad SDK's shrunk class of this name: not the SDK, only what ProviderWrapper calls.
package com.google.android.gms.internal.ads;

public class m0_2 {
    public final String message;
    public final int kind;
    public final int code;

    public m0_2(String message, int kind, int code) {
        this.message = message;
        this.kind = kind;
        this.code = code;
    }
}
