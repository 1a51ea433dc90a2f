/*
 * Callbacks from ColorPicker: onOk receives the chosen colour, and onCancel reports that the
 * dialog was dismissed.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

public interface ColorPickerListener
{
    void onOk(final ColorPicker picker, final int color);
    
    void onCancel(final ColorPicker picker);
}
