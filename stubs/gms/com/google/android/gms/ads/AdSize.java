// Stand-in for the ads SDK's AdSize (not on the package registries): only the size the app names.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
