// Stand-in for Facebook Audience Network (an ad service, not served here): only what the project calls.
package com.facebook.ads;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new LinkedHashSet<>();

    public static void addTestDevices(Collection<String> deviceIds) {
        // Stored but never read here; the real one makes these devices receive test ads.
        testDevices.addAll(deviceIds);
    }
}
