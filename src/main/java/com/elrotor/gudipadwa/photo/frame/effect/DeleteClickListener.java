/*
 * Deletes the gallery's selected file from its folder. Only if the delete succeeds does it remove
 * the name from the list and refresh the adapter; any exception, such as an invalid selection, is
 * ignored.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;

import java.io.File;

final class DeleteClickListener implements View.OnClickListener
{
    final GalleryActivity activity;
    
    DeleteClickListener(final GalleryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        try {
            if (new File(this.activity.folder.getAbsolutePath() + "/" + this.activity.files.get(this.activity.selectedIndex)).delete()) {
                this.activity.files.remove(this.activity.selectedIndex);
                this.activity.adapter.notifyDataSetChanged();
            }
        }
        catch (Exception ex) {}
    }
}
