package app.metrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QueryParams {

    /**
     * Each map holds a name mapped to its list of values.
     */
    public final HashMap<String, List<String>> cookies;
    public final HashMap<String, List<String>> extras;
    public final HashMap<String, List<String>> flags;
    public final HashMap<String, List<String>> headers;
    public final String name;
    public int state;
    /**
     * Defaults to 2, and state starts at 1.
     */
    public int version = 2;
    public final HashMap<String, List<String>> values;

    public QueryParams(String name) {
        this.state = 1;
        this.values = new HashMap();
        this.headers = new HashMap();
        this.flags = new HashMap();
        this.cookies = new HashMap();
        this.extras = new HashMap();
        this.name = name;
        this.state = 1;
    }

    /**
     * Merges into values, keeping first-seen order per key and skipping a value already listed for
     * that key. Non-String keys or values throw ClassCastException.
     */
    public final void addValues(HashMap hashMap) {
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            List list = (List) this.values.get(key);
            if (list == null) {
                list = new ArrayList();
                this.values.put(key, list);
            }
            if (!list.contains(value)) {
                list.add(value);
            }
        }
    }
}
