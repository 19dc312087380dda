package org.json.alipay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a class of the old Alipay SDK jar (obfuscated there, not served by any registry):
 * its JSON object, here org.json's, with b(String) = has(key) and bb(String) = get(key), as
 * com.alipay.a.a.g reads it.
 */
public class b extends JSONObject {
    public b() {
    }

    public b(String json) throws JSONException {
        super(json);
    }

    public boolean b(String key) {
        return has(key);
    }

    public Object bb(String key) throws JSONException {
        return get(key);
    }
}
