package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the third entry of appList. It does nothing unless the list holds at least 3 items.
 */
final class ThirdAppClickListener implements View.OnClickListener
{
	final MainActivity activity; 
	
	
	ThirdAppClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View arg0) {
		try
		{
			if(MainActivity.appList != null && MainActivity.appList.size() >= 3)
			{
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.appList.get(2).getAppUrl())));
			}
			
		}catch(Exception error)
		{
		}
	}
	
}
