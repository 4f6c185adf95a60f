// Stand-in for the ad SDK's shrunk class of this name: not the SDK, only what ProviderWrapper calls.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class ji1 {
    public final List<Object> updates = new ArrayList<>();

    public void p1(Object update) {
        updates.add(update);
    }
}
