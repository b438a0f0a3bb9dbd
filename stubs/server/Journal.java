package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the business server (not reachable here): the journal of every request that
 * BusinessServer received, in order of arrival. Thread-safe; readers get copies.
 */
public class Journal {

    /** One request as received. */
    public static class Entry {
        public final String path;
        public final String method;
        /** form field "interface"; null for token, upload and path requests */
        public final String interfaceCode;
        /** form field "biz" as sent (raw JSON text), or the raw body of a JSON request */
        public final String biz;
        /** query and form fields; for multipart, its text parts, and each file part's name -> its URL */
        public final Map<String, String> params;
        /** form field "token" */
        public final String token;

        Entry(String path, String method, Map<String, String> params, String biz) {
            this.path = path;
            this.method = method;
            this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
            this.interfaceCode = params.get("interface");
            this.token = params.get("token");
            this.biz = biz != null ? biz : params.get("biz");
        }

        @Override
        public String toString() {
            return method + " " + path + (interfaceCode != null ? " " + interfaceCode : "")
                    + (biz != null ? " biz=" + biz : "") + " " + params;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    synchronized void add(Entry entry) {
        entries.add(entry);
    }

    /** Every entry, in order. */
    public synchronized List<Entry> all() {
        return new ArrayList<>(entries);
    }

    /** The entries for one interface code, in order. */
    public synchronized List<Entry> calls(String interfaceCode) {
        List<Entry> list = new ArrayList<>();
        for (Entry e : entries) {
            if (interfaceCode.equals(e.interfaceCode)) {
                list.add(e);
            }
        }
        return list;
    }
}
