/*
 * Opens a share chooser for the selected gallery image, sent as a JPEG file URI with read
 * permission granted to the receiver. Any exception, such as an out-of-range selection, is
 * silently dropped.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

final class ShareClickListener implements View.OnClickListener
{
    final GalleryActivity activity;
    
    ShareClickListener(final GalleryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        try {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The shared text is the store page link built from this app's package name.
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(this.activity.folder.getAbsolutePath() + "/" + this.activity.files.get(this.activity.selectedIndex))));
            intent.setType("image/jpeg");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivity(Intent.createChooser(intent, "send"));
        }
        catch (Exception ex) {}
    }
}
