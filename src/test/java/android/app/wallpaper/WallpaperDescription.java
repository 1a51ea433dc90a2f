// Test-only placeholder: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 (SDK 36)
// class, which the SDK 35 android-all lacks, so WallpaperManager could not load under SDK 35.
package android.app.wallpaper;

/**
 * Needs no members; the class only has to exist for loading to work.
 */
public final class WallpaperDescription {
}
