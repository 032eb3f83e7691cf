package app.ui;

import c.b.b.s;

import info.mobicornapp.yourule.MainActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class MainUaRequest extends c.b.b.a.i {

    public final MainActivity activity;

    public MainUaRequest(MainActivity activity, String url, JSONObject jsonObject, s.a_2 listener) {
        super(url, jsonObject, listener);
        this.activity = activity;
    }

    /**
     * Reads the "uas" key, not "ua" like the installer requests. An unset key sends an empty
     * User-agent.
     */
    @Override
    public Map<String, String> d() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-agent", Objects.requireNonNull(MainActivity.getPrefs(activity).getString("uas", "")));
        return headers;
    }

}
