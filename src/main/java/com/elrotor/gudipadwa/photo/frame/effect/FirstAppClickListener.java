/*
 * On click, opens the URL of the first MainActivity.appList entry, index 0, with a VIEW intent; a
 * null or empty list does nothing, and any exception is caught and dropped.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FirstAppClickListener implements View.OnClickListener
{
	final MainActivity activity; 
	
	
	FirstAppClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View arg0) {
		try
		{
			if(MainActivity.appList != null && MainActivity.appList.size() > 0)
			{
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.appList.get(0).getAppUrl())));
			}
			
		}catch(Exception error)
		{
		}
	}
	
}
