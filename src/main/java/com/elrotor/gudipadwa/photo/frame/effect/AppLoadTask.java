/*
 * Background task that fills both app lists in turn, first parseXmlData1 and then parseXmlData2,
 * using the loader's stored context; it yields false only when an exception escapes either call.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.os.AsyncTask;

final class AppLoadTask extends AsyncTask<String, Void, Boolean>
{
    final AppLoader loader;
    
    AppLoadTask(final AppLoader loader) {
        super();
        this.loader = loader;
    }
    
    @Override
    protected final Boolean doInBackground(final String... params) {
        try {
            this.loader.parseXmlData1(this.loader.context, "http://moreapps.example/list/apps1.php");
            this.loader.parseXmlData2(this.loader.context, "http://moreapps.example/list/apps2.php");
        }
        catch (Exception ex) {
            return false;
        }
        return true;
    }
}
