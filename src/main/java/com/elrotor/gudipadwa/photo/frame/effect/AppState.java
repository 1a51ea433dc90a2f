/*
 * Static state shared by the screens: the source bitmap and the captured canvas bitmap,
 * brightness, counters, the toolbar flag, and parallel thumbnail and frame drawable arrays. It
 * also has a stream copy helper and a check for an active network.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AppState {
    public static Bitmap sourceBitmap = null;
    public static Bitmap cachedBitmap = null;

    /**
     * Raw seek bar value; the brightness listener subtracts 255 before applying it, so the default
     * 30 gives -225.
     */
    public static int brightness = 30;
    public static int interstitialCounter = 1;
    /**
     * 0 when the color toolbar is gone, 1 when it is shown; the toggle listener flips it, and
     * listeners that hide the toolbar reset it to 0.
     */
    public static int toolbarVisible = 0;

    /**
     * Thumbnails for the frame grid, matched by position to frameDrawables, so both arrays must
     * keep the same order and length.
     */
    public static int[] drawables = {R.drawable.f1, R.drawable.f2,
        R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6,
        R.drawable.f7};
    public static int[] frameDrawables = {R.drawable.frame1,
        R.drawable.frame2, R.drawable.frame3, R.drawable.frame4,
        R.drawable.frame5, R.drawable.frame6, R.drawable.frame7};
    /**
     * Position in frameDrawables of the frame last picked in the grid.
     */
    public static int frameIndex = 0;

    /**
     * Copies in 1 KB chunks until end of stream. An error is passed to the caller, as the copy is
     * then partial, and neither stream is closed.
     */
    public static void CopyStream(InputStream is, OutputStream os) throws IOException {
        try {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer, 0, buffer.length)) != -1) {
                // Writes only the len bytes just read, since the last chunk is usually shorter
                // than the buffer.
                os.write(buffer, 0, len);
            }
        } catch (Exception ex) {
            throw ex;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo[] info = manager.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        // Returns on the first connected network of any type; a null manager, a
                        // null array or no connected entry ends in false.
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            // Any exception is reported as no network rather than passed on.
            return false;
        }
    }
}
