/*
 * Fills the size dialog's list with one row for each SecondActivity.fontSizes entry, showing the
 * string unchanged.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class TextSizeListAdapter extends BaseAdapter {

  final SecondActivity activity;

  TextSizeListAdapter(SecondActivity secondActivity) {
    activity = secondActivity;
  }

  public final int getCount() {
    return activity.fontSizes.length;
  }

  public final Object getItem(int i) {
    // No item object is returned; TextSizeItemClickListener uses the row index to read fontSizes.
    return null;
  }

  public final long getItemId(int i) {
    return i;
  }

  public final View getView(int i, View view, ViewGroup viewgroup) {
    // Each row is newly inflated; passing false makes the row take its layout params from the list
    // without being attached, since the list adds it itself.
    View itemView = activity.getLayoutInflater().inflate(R.layout.list, viewgroup, false);
    TextView textview = (TextView) itemView.findViewById(R.id.title);
    textview.setText(activity.fontSizes[i]);
    return itemView;
  }
}
