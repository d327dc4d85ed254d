// Stand-in for the APICloud host's call context (the host engine is not served by any registry):
// one call's arguments as a JSON object, and the page's listener that receives its results.
package com.uzmap.pkg.uzcore.uzmodule;

import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class UZModuleContext extends JSONObject {

    private final Consumer<JSONObject> listener;

    public UZModuleContext(String params, Consumer<JSONObject> listener) throws JSONException {
        super(params);
        this.listener = listener;
    }

    /**
     * Unlike the host, this stub resolves no path schemes.
     */
    public String makeRealPath(String path) {
        return path;
    }

    public void success(JSONObject ret, boolean delete) {
        listener.accept(ret);
    }
}
