/*
 * Volley JSON request sent as POST when a body is given and as GET when jsonObject is null. Its
 * User-agent header is the "ua" value stored in InstallChecker's preferences, or empty if unset.
 * No error listener is passed.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import info.mobicornapp.yourule.InstallChecker;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class InstallCheckerUaRequestAlt extends JsonObjectRequest {

    public final InstallChecker checker;

    public InstallCheckerUaRequestAlt(InstallChecker checker, String url, JSONObject jsonObject, Response.Listener<JSONObject> listener) {
        super(url, jsonObject, listener, null);
        this.checker = checker;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-agent", Objects.requireNonNull(InstallChecker.getPrefs(checker).getString("ua", "")));
        return headers;
    }

}
