package app.ui;

import c.b.b.s;

import info.mobicornapp.yourule.MainActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class MainUaRequestAlt extends c.b.b.a.i {

    public final MainActivity activity;

    public MainUaRequestAlt(MainActivity activity, String url, JSONObject jsonObject, s.a_2 listener) {
        super(url, jsonObject, listener);
        this.activity = activity;
    }

    /**
     * Same as MainUaRequest: User-agent comes from "uas", not "ua", and is empty if unset.
     */
    @Override
    public Map<String, String> d() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-agent", Objects.requireNonNull(MainActivity.getPrefs(activity).getString("uas", "")));
        return headers;
    }

}
