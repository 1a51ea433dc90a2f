/*
 * Maps a URL to a file in the app's cache directory named after the URL's hashCode, so a URL
 * always maps to the same file, and two URLs with equal hash codes share one file.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Context;

import java.io.File;

public final class ImageCache
{
    private File cacheDir;
    
    public ImageCache(final Context context) {
        try {
            this.cacheDir = new File(context.getCacheDir().getAbsolutePath());
            if (!this.cacheDir.exists()) {
                this.cacheDir.mkdirs();
            }
        }
        catch (Exception ex) {}
    }
    
    public final File getFile(final String url) {
        File file = null;
        try {
            file = new File(this.cacheDir, String.valueOf(url.hashCode()));
            return file;
        }
        catch (Exception ex) {
            return file;
        }
    }
}
