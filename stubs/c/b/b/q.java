package c.b.b;

import com.android.volley.Request;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for Volley's Request under its shrunk name; carries the com.android.volley.Request that
 * the queue really sends, which asks d() for its headers.
 */
public abstract class q<T> {
    protected Request<T> request;

    /** The headers; subclasses override it. */
    public Map<String, String> d() {
        return Collections.emptyMap();
    }
}
