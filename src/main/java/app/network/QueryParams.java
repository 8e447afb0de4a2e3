/*
 * Holds a request URL with per-key value lists for headers, form fields, flags, cookies and
 * extras, plus integer method and priority settings; only headers has a merge helper here.
 */
package app.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QueryParams {

    public final HashMap<String, List<String>> cookies;
    public final HashMap<String, List<String>> extras;
    public final HashMap<String, List<String>> flags;
    public final HashMap<String, List<String>> formFields;
    public final String url;
    public int method;
    /**
     * Defaults to 2, and method starts at 1.
     */
    public int priority = 2;
    public final HashMap<String, List<String>> headers;

    public QueryParams(String url) {
        this.method = 1;
        this.headers = new HashMap();
        this.formFields = new HashMap();
        this.flags = new HashMap();
        this.cookies = new HashMap();
        this.extras = new HashMap();
        this.url = url;
        this.method = 1;
    }

    /**
     * Merges into headers, keeping first-seen order per key and skipping a value already listed for
     * that key. Non-String keys or values throw ClassCastException.
     */
    public final void addHeaders(HashMap hashMap) {
        // Each value is appended to its key's list only if not yet present, so merging {Accept:
        // json} twice leaves Accept -> [json], while a later {Accept: xml} gives [json, xml]. A
        // null value is stored once like any other value.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            List list = (List) this.headers.get(key);
            if (list == null) {
                list = new ArrayList();
                this.headers.put(key, list);
            }
            if (!list.contains(value)) {
                list.add(value);
            }
        }
    }
}
