package com.elrotor.gudipadwa.photo.frame.effect;

public interface ColorPickerListener
{
    void onOk(final ColorPicker p0, final int p1);
    
    void onCancel(final ColorPicker p0);
}
