/*
 * On click, opens the URL of MainActivity.appList entry 3, the fourth, with a VIEW intent; a null
 * list or fewer than four entries does nothing, and any exception is caught and dropped.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FourthAppClickListener implements View.OnClickListener
{
	final MainActivity activity; 
	
	
	FourthAppClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View arg0) {
		try
		{
			if(MainActivity.appList != null && MainActivity.appList.size() >= 4)
			{
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.appList.get(3).getAppUrl())));
			}
			
		}catch(Exception error)
		{
		}
	}
	
}
