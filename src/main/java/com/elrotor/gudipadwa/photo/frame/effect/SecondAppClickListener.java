/*
 * On click, opens the URL of MainActivity.appList entry 1, the second, with a VIEW intent; a null
 * list or fewer than two entries does nothing, and any exception is caught and dropped.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SecondAppClickListener implements View.OnClickListener
{
	final MainActivity activity; 
	
	
	SecondAppClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View arg0) {
		try
		{
			if(MainActivity.appList != null && MainActivity.appList.size() >= 2)
			{
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.appList.get(1).getAppUrl())));
			}
			
		}catch(Exception error)
		{
		}
	}
	
}
