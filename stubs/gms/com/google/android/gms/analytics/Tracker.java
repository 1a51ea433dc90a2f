// Stand-in for the analytics SDK's Tracker (not on the package registries): it sends nothing.
package com.google.android.gms.analytics;

public class Tracker {
}
