/*
 * Volley JSON request tied to MainActivity whose User-agent header is the stored "uas" preference,
 * or empty if unset. A null body makes it a GET, otherwise a POST.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import info.mobicornapp.yourule.MainActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class MainUaRequestAlt extends JsonObjectRequest {

    public final MainActivity activity;

    public MainUaRequestAlt(MainActivity activity, String url, JSONObject jsonObject, Response.Listener<JSONObject> listener) {
        super(url, jsonObject, listener, null);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Rebuilt on each call, so the header follows the current preference value; no error
        // listener was given to the constructor.
        Map<String, String> headers = new HashMap<>();
        headers.put("User-agent", Objects.requireNonNull(MainActivity.getPrefs(activity).getString("uas", "")));
        return headers;
    }

}
