// Stand-in for the ad SDK's shrunk class of this name: not the SDK, only what ProviderWrapper calls.
package com.google.android.gms.internal.ads;

public class m30 {
    public final int kind;
    public final Object value;

    public m30(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
