/*
 * When run, dismisses the progress dialog held by the given MainActivity, so it can be posted for
 * later.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

final class MainDismissTask implements Runnable
{
	final MainActivity activity; 
	
	
	MainDismissTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	public final void run()
	{
		activity.progressDialog.dismiss();
	}
}
