/*
 * Downloads XML lists of other apps and turns each app element into an AppItem held in a static
 * list on MainActivity. loadApps checks the network through AppState and, when it is available,
 * starts AppLoadTask, which calls parseXmlData1 and then parseXmlData2 on a worker thread. The
 * first call fills MainActivity.appList and the second fills MainActivity.moreAppList. Both
 * parsers use this object's fields (parser, reader, cache, current item, tag names and finished
 * flag), so they must run one after the other and never at the same time. Icons come through
 * loadBitmap, which keeps downloaded files in an ImageCache keyed by the hash of each URL.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class AppLoader
{
    /**
     * Set by loadApps and read by AppLoadTask, which passes it to both parsers, so it must be set
     * before the task starts.
     */
    Context context;
    /**
     * Set at the closing apps tag so the loop stops even before END_DOCUMENT; each parse resets it
     * to false first.
     */
    private boolean finished;
    private int eventType;
    private URL url;
    private URLConnection connection;
    private ImageCache cache;
    /**
     * Overwritten by every loadBitmap call, so it holds only the most recently decoded icon.
     */
    private Bitmap bitmap;
    /**
     * Name of the most recent element, used by the catch block to decide which field needs its
     * fallback value.
     */
    private String tagName;
    /**
     * The item being built between an app start tag and its end tag; it is null after each item
     * has been added.
     */
    private AppItem currentApp;
    private InputStreamReader reader;
    private XmlPullParserFactory parserFactory;
    private XmlPullParser parser;
    /**
     * Result of the latest network check in loadApps; the background load is started only when
     * this is true.
     */
    private Boolean networkAvailable;
    /**
     * Tag names are compared without regard to case and are set again at the start of each parse.
     */
    private String tagApps;
    private String tagApp;
    private String tagIconUrl;
    private String tagAppName;
    private String tagPackageName;
    private String tagId;
    
    public AppLoader() {
        this.finished = false;
        this.networkAvailable = false;
    }
    
    // Returns the cached icon, downloading it into the cache first when missing; a failed download
    // is passed on, so the parser falls back to this app's icon
    private Bitmap loadBitmap(final String iconUrl) throws Exception {
        try {
            // The cache file is named after the URL's hashCode, so an earlier download of the same
            // URL that decodes to an image is reused with no network access.
            final File file = this.cache.getFile(iconUrl);
            this.bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            // decodeFile returns null for a missing or unreadable file, and that leads to a fresh
            // download below.
            if (this.bitmap != null) {
                return this.bitmap;
            }
            final HttpURLConnection httpURLConnection = (HttpURLConnection)new URL(iconUrl).openConnection();
            final InputStream inputStream = httpURLConnection.getInputStream();
            final OutputStream outputStream = new FileOutputStream(file);
            try {
                AppState.CopyStream(inputStream, outputStream);
            }
            catch (Exception ex) {
                // Deleting the partial file makes the next call download again instead of decoding
                // a truncated image.
                file.delete();
                throw ex;
            }
            finally {
                // The streams and the connection are closed whether the copy succeeds or fails.
                inputStream.close();
                outputStream.close();
                httpURLConnection.disconnect();
            }
            // The result is decoded from the file just written, so it can still be null if the
            // download is not an image.
            this.bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            return this.bitmap;
        }
        catch (Exception ex) {
            throw ex;
        }
    }
    
    /**
     * Stores the context for the background task and starts the task only when AppState reports a
     * network; otherwise neither list is touched and no error is raised.
     */
    public final void loadApps(final Context context) {
        this.context = context;
        this.networkAvailable = AppState.isNetworkAvailable(context);
        if (this.networkAvailable) {
            // doInBackground never reads its arguments, so the single empty string carries no
            // data.
            new AppLoadTask(this).execute(new String[] { "" });
        }
    }
    
    /**
     * Streams the XML at listUrl with a pull parser and rebuilds MainActivity.appList from it.
     * Each app element becomes one AppItem, added at its end tag; its iconurl, appname,
     * packagename and id children fill the item's fields. Parsing stops at the closing apps tag or
     * at the end of the document. A failure outside the per-tag handling is only logged, and the
     * list keeps the items added before it.
     */
    public final void parseXmlData1(final Context context, final String listUrl) {
        try {
            this.finished = false;
            this.tagApps = "apps";
            this.tagApp = "app";
            this.tagIconUrl = "iconurl";
            this.tagAppName = "appname";
            this.tagPackageName = "packagename";
            this.tagId = "id";
            Log.i("Parsing:", "Connecting to website");
            this.parserFactory = XmlPullParserFactory.newInstance();
            // With namespace awareness on, getName returns the local name without any prefix,
            // which is what the tag comparisons expect.
            this.parserFactory.setNamespaceAware(true);
            this.parser = this.parserFactory.newPullParser();
            // A new cache object is made for each parse; its constructor creates the app's cache
            // directory if it is missing.
            this.cache = new ImageCache(context);
            this.url = new URL(listUrl);
            this.connection = this.url.openConnection();
            // Turning caches off requests a fresh list each time; the 30000 ms timeout covers only
            // making the connection, not reading from it.
            this.connection.setUseCaches(false);
            this.connection.setConnectTimeout(30000);
            this.reader = new InputStreamReader(this.connection.getInputStream());
            this.parser.setInput(this.reader);
            Log.i("Parsing:", "start parsing");
            this.eventType = this.parser.getEventType();
            // The finished flag lets the loop end at the closing apps tag without reading any
            // content that follows it.
            while (this.eventType != XmlPullParser.END_DOCUMENT && !this.finished) {
                switch (this.eventType) {
                    case XmlPullParser.START_TAG: {
                        try {
                            this.tagName = this.parser.getName();
                            // The apps start tag replaces the list with a new empty one, so items
                            // from an earlier load are dropped.
                            if (this.tagName.equalsIgnoreCase(this.tagApps)) {
                                MainActivity.appList = new ArrayList<AppItem>();
                                break;
                            }
                            if (this.tagName.equalsIgnoreCase(this.tagApp)) {
                                this.currentApp = new AppItem();
                                break;
                            }
                            if (this.tagName.equalsIgnoreCase(this.tagIconUrl)) {
                                // nextText reads the element's text and leaves the parser on its
                                // end tag; for an iconurl element with text U this calls
                                // loadBitmap with U, and a failed download goes to the catch,
                                // which sets the bundled icon instead.
                                this.currentApp.setImage(this.loadBitmap(this.parser.nextText()));
                                break;
                            }
                            if (this.tagName.equalsIgnoreCase(this.tagAppName)) {
                                this.currentApp.setAppName(this.parser.nextText());
                                break;
                            }
                            if (this.tagName.equalsIgnoreCase(this.tagPackageName)) {
                                // A package name p becomes the store details URI ending in id=p,
                                // stored as the item's link.
                                this.currentApp.setAppUrl("market://details?id=" + this.parser.nextText());
                                break;
                            }
                            if (this.tagName.equalsIgnoreCase(this.tagId)) {
                                // A non-numeric id makes parseInt throw NumberFormatException,
                                // which the catch turns into id 1.
                                this.currentApp.setId(Integer.parseInt(this.parser.nextText()));
                            }
                            break;
                        }
                        catch (Exception ex) {
                            // Fall back to this app's own icon, name and package
                            if (this.tagName.equalsIgnoreCase(this.tagApps)) {
                            	MainActivity.appList = new ArrayList<AppItem>();
                                break;
                            }
                            // The tag name saved before the failure picks which field gets its
                            // fallback; the error is then logged and parsing goes on with the next
                            // event.
                            if (this.tagName.equalsIgnoreCase(this.tagApp)) {
                                this.currentApp = new AppItem();
                            }
                            else if (this.tagName.equalsIgnoreCase(this.tagIconUrl)) {
                                this.currentApp.setImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.appicon));
                            }
                            else if (this.tagName.equalsIgnoreCase(this.tagAppName)) {
                                this.currentApp.setAppName(context.getResources().getString(R.string.app_name));
                            }
                            else if (this.tagName.equalsIgnoreCase(this.tagPackageName)) {
                                this.currentApp.setAppUrl("market://details?id=" + context.getPackageName());
                            }
                            else if (this.tagName.equalsIgnoreCase(this.tagId)) {
                                // A failed id read gives the item id 1.
                                this.currentApp.setId(1);
                            }
                            Log.e("Exception in parsing data", String.valueOf(ex.getMessage()));
                            break;
                        }
                    }
                    case XmlPullParser.END_TAG: {
                        if (this.parser.getName() != null) {
                            this.tagName = this.parser.getName();
                        }
                        // Children read with nextText leave the parser on their own end tag, and
                        // the loop's next() steps past it, so the end tags handled here are mainly
                        // app and apps.
                        if (this.tagName.equalsIgnoreCase(this.tagApp)) {
                            // The finished item is appended at its end tag; an app element that
                            // lacks some children is still added, with those fields left unset.
                            MainActivity.appList.add(this.currentApp);
                            this.currentApp = null;
                            break;
                        }
                        if (this.tagName.equalsIgnoreCase(this.tagApps)) {
                            // The loop condition ends parsing after this event.
                            this.finished = true;
                        }
                        break;
                    }
                }
                this.eventType = this.parser.next();
            }
        }
        catch (Exception ex2) {
            Log.i("Parsing:", "exception in parsing");
            Log.e("in XMLDataParse", String.valueOf(ex2.getMessage()));
        }
        finally {
            try {
                // Any error raised while closing is ignored.
                this.reader.close();
            }
            catch (Exception ex3) {}
        }
    }
    
    /**
     * Does the same steps as parseXmlData1 but fills MainActivity.moreAppList. It reuses the same
     * shared fields, so AppLoadTask runs it only after parseXmlData1 has returned.
     */
    public final void parseXmlData2(final Context context, final String listUrl) {
        try {
            this.finished = false;
            this.tagApps = "apps";
            this.tagApp = "app";
            this.tagIconUrl = "iconurl";
            this.tagAppName = "appname";
            this.tagPackageName = "packagename";
            this.tagId = "id";
            Log.i("Parsing:", "Connecting to website");
            this.parserFactory = XmlPullParserFactory.newInstance();
            this.parserFactory.setNamespaceAware(true);
            this.parser = this.parserFactory.newPullParser();
            this.cache = new ImageCache(context);
            this.url = new URL(listUrl);
            this.connection = this.url.openConnection();
            this.connection.setUseCaches(false);
            this.connection.setConnectTimeout(30000);
            this.reader = new InputStreamReader(this.connection.getInputStream());
            this.parser.setInput(this.reader);
            Log.i("Parsing:", "start parsing");
            this.eventType = this.parser.getEventType();
            while (this.eventType != XmlPullParser.END_DOCUMENT && !this.finished) {
                switch (this.eventType) {
                    case XmlPullParser.START_TAG: {
                        try {
                            this.tagName = this.parser.getName();
                            if (this.tagName.equalsIgnoreCase(this.tagApps)) {
                                // The apps start tag starts a new, empty moreAppList.
                                MainActivity.moreAppList = new ArrayList<AppItem>();
                                break;
                            }
                            if (this.tagName.equalsIgnoreCase(this.tagApp)) {
                                this.currentApp = new AppItem();
                                break;
                            }
                            if (this.tagName.equalsIgnoreCase(this.tagIconUrl)) {
                                this.currentApp.setImage(this.loadBitmap(this.parser.nextText()));
                                break;
                            }
                            if (this.tagName.equalsIgnoreCase(this.tagAppName)) {
                                this.currentApp.setAppName(this.parser.nextText());
                                break;
                            }
                            if (this.tagName.equalsIgnoreCase(this.tagPackageName)) {
                                // A package name p becomes the store details URI ending in id=p.
                                this.currentApp.setAppUrl("market://details?id=" + this.parser.nextText());
                                break;
                            }
                            if (this.tagName.equalsIgnoreCase(this.tagId)) {
                                this.currentApp.setId(Integer.parseInt(this.parser.nextText()));
                            }
                            break;
                        }
                        catch (Exception ex) {
                            // Fall back to this app's own icon, name and package
                            if (this.tagName.equalsIgnoreCase(this.tagApps)) {
                            	MainActivity.moreAppList = new ArrayList<AppItem>();
                                break;
                            }
                            if (this.tagName.equalsIgnoreCase(this.tagApp)) {
                                this.currentApp = new AppItem();
                            }
                            else if (this.tagName.equalsIgnoreCase(this.tagIconUrl)) {
                                this.currentApp.setImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.appicon));
                            }
                            else if (this.tagName.equalsIgnoreCase(this.tagAppName)) {
                                this.currentApp.setAppName(context.getResources().getString(R.string.app_name));
                            }
                            else if (this.tagName.equalsIgnoreCase(this.tagPackageName)) {
                                this.currentApp.setAppUrl("market://details?id=" + context.getPackageName());
                            }
                            else if (this.tagName.equalsIgnoreCase(this.tagId)) {
                                this.currentApp.setId(1);
                            }
                            Log.e("Exception in parsing data", String.valueOf(ex.getMessage()));
                            break;
                        }
                    }
                    case XmlPullParser.END_TAG: {
                        if (this.parser.getName() != null) {
                            this.tagName = this.parser.getName();
                        }
                        if (this.tagName.equalsIgnoreCase(this.tagApp)) {
                        	// Completed items go to moreAppList rather than appList.
                        	MainActivity.moreAppList.add(this.currentApp);
                            this.currentApp = null;
                            break;
                        }
                        if (this.tagName.equalsIgnoreCase(this.tagApps)) {
                            this.finished = true;
                        }
                        break;
                    }
                }
                this.eventType = this.parser.next();
            }
        }
        catch (Exception ex2) {
            Log.i("Parsing:", "exception in parsing");
            Log.e("in XMLDataParse", String.valueOf(ex2.getMessage()));
        }
        finally {
            try {
                this.reader.close();
            }
            catch (Exception ex3) {}
        }
    }
}
