package app.ui;

import c.b.b.s;

import info.mobicornapp.yourule.InstallChecker;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class InstallCheckerUaRequest extends c.b.b.a.i {

    public final InstallChecker checker;

    public InstallCheckerUaRequest(InstallChecker checker, String url, JSONObject jsonObject, s.a_2 listener) {
        super(url, jsonObject, listener);
        this.checker = checker;
    }

    /**
     * The stored "ua" preference is sent as the only header, User-agent. If it was never stored,
     * the value is empty.
     */
    @Override
    public Map<String, String> d() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("User-agent", Objects.requireNonNull(InstallChecker.getPrefs(checker).getString("ua", "")));
        return headers;
    }

}
