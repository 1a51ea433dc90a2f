/*
 * Orders file names by String.compareTo reversed, which is by character and not by number:
 * "img2.jpg" comes before "img10.jpg".
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import java.util.Comparator;

final class FileNameComparator implements Comparator<String>
{
    final GalleryActivity activity;
    
    FileNameComparator(final GalleryActivity activity) {
        this.activity = activity;
    }
    
    // Descending order
    @Override
    public final int compare(final String s, final String s2) {
        return s2.compareTo(s);
    }
}
