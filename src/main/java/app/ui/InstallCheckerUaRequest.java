/*
 * Volley JSON request whose User-agent header comes from the "ua" value in InstallChecker's
 * preferences, or is empty when none is stored. No error listener is passed, so failures reach no
 * callback here.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import info.mobicornapp.yourule.InstallChecker;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class InstallCheckerUaRequest extends JsonObjectRequest {

    public final InstallChecker checker;

    public InstallCheckerUaRequest(InstallChecker checker, String url, JSONObject jsonObject, Response.Listener<JSONObject> listener) {
        super(url, jsonObject, listener, null);
        this.checker = checker;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on every call, so the header reflects the preference value at the
        // time Volley asks for it.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("User-agent", Objects.requireNonNull(InstallChecker.getPrefs(checker).getString("ua", "")));
        return headers;
    }

}
