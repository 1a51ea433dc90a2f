/*
 * Handles the picker's cancel button by calling the listener's onCancel, the same callback a
 * dialog cancel triggers; with no listener it does nothing.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.DialogInterface;

final class NegativeClickListener implements DialogInterface.OnClickListener
{
    final ColorPicker owner;
    
    NegativeClickListener(final ColorPicker owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        if (this.owner.listener != null) {
            this.owner.listener.onCancel(this.owner);
        }
    }
}
