/*
 * Stores the gallery's current position in the activity's selectedIndex, where the share and
 * delete listeners read it; when nothing is selected, the last index is kept.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;
import android.widget.AdapterView;

final class GallerySelectionListener implements AdapterView.OnItemSelectedListener
{
    final GalleryActivity activity;
    
    GallerySelectionListener(final GalleryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemSelected(final AdapterView<?> adapterView, final View view, final int selectedIndex, final long id) {
        this.activity.selectedIndex = selectedIndex;
    }
    
    @Override
    public final void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
