/*
 * Fills SecondActivity's frame grid with one cell for each entry in AppState.frameDrawables. Each
 * cell shows the thumbnail at the same position in AppState.drawables, sized from the screen
 * width. A FrameItemClickListener on each cell applies the matching frame and closes the dialog.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Frame Grid Adapter
 */
public final class FrameGridAdapter extends BaseAdapter {
    final SecondActivity activity;
    private LayoutInflater inflater;
    /**
     * A single holder for all cells; every getView call overwrites its image field, so it only
     * refers to the most recent cell.
     */
    private FrameViewHolder viewHolder;

    public FrameGridAdapter(SecondActivity secondActivity,
                            Context context) {
        activity = secondActivity;
        inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        viewHolder = new FrameViewHolder(activity);
    }

    public final int getCount() {
        return AppState.frameDrawables.length;
    }

    public final Object getItem(int position) {
        return AppState.frameDrawables[position];
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        try {
            // A new cell is inflated on every call; if inflation fails, convertView, which may be
            // null, is returned unchanged.
            vi = inflater.inflate(R.layout.griditem, null);
        } catch (Exception e) {
            return vi;
        }
        try {
            viewHolder.image = (ImageView) vi.findViewById(R.id.image);
            // thumbnail sized relative to the screen width
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                (int) (MainActivity.screenWidth / 2.2),
                (int) (MainActivity.screenWidth / 3.2));
            // The thumbnail size is truncated to int: a screen width of 1080 gives 490 by 337
            // pixels (1080/2.2 and 1080/3.2).
            param.leftMargin = 5;
            param.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            viewHolder.image.setLayoutParams(param);
            // The count comes from frameDrawables but the image comes from drawables, so drawables
            // needs an entry for every position that frameDrawables counts.
            viewHolder.image.setImageResource(AppState.drawables[position]);
            // Each cell gets its own listener holding its position, so a tap picks that cell's
            // frame.
            vi.setOnClickListener(new FrameItemClickListener(this, position));
        } catch (Exception ex) {

        }
        return vi;
    }
}
