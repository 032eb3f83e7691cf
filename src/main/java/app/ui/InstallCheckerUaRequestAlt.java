package app.ui;

import c.b.b.s;

import info.mobicornapp.yourule.InstallChecker;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class InstallCheckerUaRequestAlt extends c.b.b.a.i {

    public final InstallChecker checker;

    public InstallCheckerUaRequestAlt(InstallChecker checker, String url, JSONObject jsonObject, s.a_2 listener) {
        super(url,  jsonObject, listener);
        this.checker = checker;
    }

    /**
     * Same header as InstallCheckerUaRequest: User-agent from the "ua" preference, or empty when
     * nothing is stored.
     */
    @Override
    public Map<String, String> d() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-agent", Objects.requireNonNull(InstallChecker.getPrefs(checker).getString("ua", "")));
        return headers;
    }

}
