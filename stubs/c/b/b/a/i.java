package c.b.b.a;

import c.b.b.q;
import c.b.b.s;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for Volley's JsonObjectRequest under its shrunk name; hands on to
 * com.android.volley.toolbox.JsonObjectRequest, with the headers from d().
 */
public class i extends q<JSONObject> {

    @SuppressWarnings("unchecked")
    public i(String url, JSONObject jsonRequest, s.a_2 listener) {
        request = new JsonObjectRequest(url, jsonRequest, response -> listener.a(response), null) {
            @Override
            public Map<String, String> getHeaders() {
                return d();
            }
        };
    }
}
