/*
 * On click, opens the URL of MainActivity.appList entry 4, the fifth, with a VIEW intent; a null
 * list or fewer than five entries does nothing, and any exception is caught and dropped.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FifthAppClickListener implements View.OnClickListener
{
	final MainActivity activity; 
	
	
	FifthAppClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View arg0) {
		try
		{
			if(MainActivity.appList != null && MainActivity.appList.size() >= 5)
			{
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.appList.get(4).getAppUrl())));
			}
			
		}catch(Exception error)
		{
		}
	}
	
}
