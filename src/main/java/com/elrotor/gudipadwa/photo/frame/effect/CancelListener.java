/*
 * Passes a dialog cancel, such as a back press or a touch outside the dialog, to the picker's
 * listener as onCancel, but only when a listener was given.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener
{
    final ColorPicker owner;
    
    CancelListener(final ColorPicker owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        if (this.owner.listener != null) {
            this.owner.listener.onCancel(this.owner);
        }
    }
}
