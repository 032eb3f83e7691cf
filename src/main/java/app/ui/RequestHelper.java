/*
 * Holds a Volley request queue for one context. The queue is created on the first addRequest and
 * reused for every later request. Requests go through a HurlStack network with a disk cache in the
 * "volley" folder under the app's cache directory.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class RequestHelper {
    public SharedPreferences prefs;
    public RequestQueue queue;
    public Context context;

    public RequestHelper(Context context) {
        this.context = context;
    }

    public <T> void addRequest(Request<T> request) {
        if(queue==null){
            BasicNetwork network = new BasicNetwork(new HurlStack());
            File cacheDir = new File(context.getCacheDir(), "volley");

            RequestQueue newQueue = new RequestQueue(new DiskBasedCache(cacheDir), network);

            // Stop any running dispatchers before starting fresh ones
            newQueue.start();

            queue = newQueue;
        }
        queue.add(request);
    }
}
