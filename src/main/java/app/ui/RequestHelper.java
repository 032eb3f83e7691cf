package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import c.b.b.a.b_2;
import c.b.b.a.e;
import c.b.b.d_2;
import c.b.b.q;
import c.b.b.r;

import java.io.File;

public class RequestHelper {
    public SharedPreferences prefs;
    public r queue;
    public Context context;

    public RequestHelper(Context context) {
        this.context = context;
    }

    /**
     * The first call builds the queue with a disk cache in a "volley" folder under the app cache
     * dir. Later calls reuse it.
     */
    public <T> void addRequest(q<T> request) {
        if(queue==null){
            Context context = this.context;
            int sdkVersion = Build.VERSION.SDK_INT;
            b_2 network = new b_2(new c.b.b.a.h());
            File cacheDir = new File(context.getCacheDir(), "volley");

            r newQueue = new r(new e(cacheDir), network);

            // Stop any running dispatchers before starting fresh ones
            d_2 cacheDispatcher = newQueue.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.b();
            }
            c.b.b.k[] dispatchers = newQueue.h;
            int index = 0;
            for (c.b.b.k dispatcher : dispatchers) {
                if (dispatcher != null) {
                    dispatcher.e = true;
                    dispatcher.interrupt();
                }
            }

            newQueue.i = new d_2(newQueue.c, newQueue.d, newQueue.e, newQueue.g);
            newQueue.i.start();
            // Every slot of h gets a new, started dispatcher, so the array length sets the thread
            // count.
            for (; index < newQueue.h.length; index++) {
                c.b.b.k dispatcher = new c.b.b.k(newQueue.d, newQueue.f, newQueue.e, newQueue.g);
                newQueue.h[index] = dispatcher;
                dispatcher.start();
            }

            // Stored only after its threads are running.
            queue = newQueue;
        }
        queue.a(request);
    }
}
