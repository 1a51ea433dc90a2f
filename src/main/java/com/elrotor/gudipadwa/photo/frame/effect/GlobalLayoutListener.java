/*
 * Runs after the picker's view is laid out and sizes are measured, places the hue cursor and
 * colour target, then unregisters itself so later layouts leave them alone.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;
import android.view.ViewTreeObserver;

final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final ColorPicker owner;
    private final View view;
    
    GlobalLayoutListener(final ColorPicker owner, final View view) {
        this.owner = owner;
        this.view = view;
    }
    
    @Override
    public final void onGlobalLayout() {
        this.owner.moveCursor();
        this.owner.moveTarget();
        this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
