/*
 * Handles the OK button by converting the picker's current hsv to a colour with Color.HSVToColor
 * and passing it to the listener's onOk; without a listener nothing happens.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.DialogInterface;
import android.graphics.Color;

final class PositiveClickListener implements DialogInterface.OnClickListener
{
    final ColorPicker owner;
    
    PositiveClickListener(final ColorPicker owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        if (this.owner.listener != null) {
            this.owner.listener.onOk(this.owner, Color.HSVToColor(this.owner.hsv));
        }
    }
}
