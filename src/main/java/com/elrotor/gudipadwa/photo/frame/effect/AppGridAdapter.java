/*
 * Fills a grid with one cell for each entry of the shared static MainActivity.moreAppList, each
 * cell showing that entry's bitmap above its name. getCount, getItem and getView all read the list
 * when they are called, so a redrawn grid shows whatever the list holds at that moment. Every cell
 * gets a click listener built from this adapter and the cell's position.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class AppGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * One holder is shared by all cells and points only at the views of the cell built last;
	 * getView refills it on each call.
	 */
	private AppViewHolder viewHolder;
	final MainActivity activity; 
	
	
	
	public AppGridAdapter(MainActivity activity, Context context)
	{
		this.activity = activity;
    	
    	inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	viewHolder = new AppViewHolder(this.activity);
    }
	
	public final int getCount() {
		
		return MainActivity.moreAppList.size();
	}

	public final Object getItem(int position) {
		
		return MainActivity.moreAppList.get(position);
	}

	public final long getItemId(int position) {
		
		return position;
	}

	public final View getView(int position, View view, ViewGroup viewGroup) {
		// A new layout is inflated on every call and the passed-in view is not reused, so each
		// cell is built from scratch.
		view = inflater.inflate(R.layout.app_item, null);
    	viewHolder.icon = (ImageView) view.findViewById(R.id.icon);
    	viewHolder.title = (TextView) view.findViewById(R.id.name);
    	
    	viewHolder.icon.setAnimation(activity.pulseAnimation);
    	
    	// The icon is a square one third of the screen width, e.g. 1080 px gives 360 x 360, pinned
    	// to the top centre of the cell; the title is centred below it.
    	RelativeLayout.LayoutParams layParams = new RelativeLayout.LayoutParams(MainActivity.screenWidth/3, MainActivity.screenWidth/3);
    	layParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    	layParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
    	viewHolder.icon.setLayoutParams(layParams);
    	
    	RelativeLayout.LayoutParams layParams2 = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    	layParams2.addRule(RelativeLayout.BELOW, R.id.icon);
    	layParams2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    	viewHolder.title.setLayoutParams(layParams2);
    	
    	viewHolder.icon.setImageBitmap(MainActivity.moreAppList.get(position).getImage());
    	viewHolder.title.setText(MainActivity.moreAppList.get(position).getAppName());
    	view.setOnClickListener(new AppLinkClickListener(this, position));
        return view;
    }

}
