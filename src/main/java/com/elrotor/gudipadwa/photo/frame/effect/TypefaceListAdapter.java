/*
 * Fills the typeface list with one row for each fontNames entry, each drawn in the fontList
 * typeface at the same index, so every row previews its font.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class TypefaceListAdapter extends BaseAdapter {

  final SecondActivity activity;

  TypefaceListAdapter(SecondActivity secondActivity) {
    activity = secondActivity;
  }

  public final int getCount() {
    // The count comes from fontNames, so fontList needs at least as many entries for getView to
    // find a typeface.
    return activity.fontNames.length;
  }

  public final Object getItem(int i) {
    // No item object is returned; the row index is the key into fontNames and fontList.
    return null;
  }

  public final long getItemId(int i) {
    return i;
  }

  public final View getView(int i, View view, ViewGroup viewgroup) {
    View itemView = activity.getLayoutInflater().inflate(R.layout.list, viewgroup, false);
    TextView textview = (TextView) itemView.findViewById(R.id.title);
    textview.setText(activity.fontNames[i]);
    textview.setTypeface(activity.fontList.get(i));
    return itemView;
  }
}
