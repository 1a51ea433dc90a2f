/*
 * Holds one promoted app: its icon bitmap, display name, URL and numeric id. Values come in
 * through the setters; the id can be set but has no getter here.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.graphics.Bitmap;

public final class AppItem {
	private Bitmap image;
	private String appName;
	private String appUrl;
	private int appId;
	
	public final String getAppName()
	{
		return appName;
	}
	
	public final String getAppUrl()
	{
		return appUrl;
	}
	
	public final Bitmap getImage()
	{
		return image;
	}
	
	public final void setAppName(String name)
	{
		appName = name;
	}
	
	public final void setAppUrl(String url)
	{
		appUrl = url;
	}
	
	public final void setId(int id)
	{
		appId = id;
	}
	
	public final void setImage(Bitmap image)
	{
		this.image = image;
	}

}
