/*
 * Items live in one local text file that each call reads in full and each write rewrites, guarded
 * by a single lock within this JVM. The real client, by contrast, sends every request to the
 * remote SimpleDB service.
 */
package com.amazonaws.services.simpledb;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import unnamed.Attribute;
import unnamed.Credentials;
import unnamed.DeleteItemRequest;
import unnamed.Item;
import unnamed.ItemAttribute;
import unnamed.ItemAttributes;
import unnamed.LocalCloud;
import unnamed.SelectRequest;
import unnamed.SelectResult;
import unnamed.SimpleDb;

/**
 * Stand-in for the SimpleDB service: an item store kept in the file simpledb.txt of the local
 * cloud folder (one "domain, item, attribute, value" line per value), started from the seed file
 * unnamed/simpledb_seed.txt, with SimpleDB's replace rules and an interpreter for the select
 * expressions the app sends. Anything else it is sent fails with an IllegalArgumentException.
 */
public class AmazonSimpleDBClient implements SimpleDb {
    private static final String STORE_FILE = "simpledb.txt";
    private static final String SEED = "/unnamed/simpledb_seed.txt";
    private static final int DEFAULT_LIMIT = 100;
    private static final Object LOCK = new Object();

    /**
     * The credentials are ignored in this stub; the real client signs every request with them.
     */
    public AmazonSimpleDBClient(Credentials credentials) {
    }

    @Override
    public SelectResult select(SelectRequest request) {
        Query query = new Parser(request.selectExpression).parse();
        synchronized (LOCK) {
            // Every select sees all earlier writes in this stub, while real SimpleDB selects are
            // eventually consistent unless ConsistentRead is asked for.
            TreeMap<String, Map<String, Set<String>>> domain = load().get(query.domain);
            ArrayList<String[]> keys = new ArrayList<String[]>();
            if (domain != null) {
                for (Map.Entry<String, Map<String, Set<String>>> e : domain.entrySet()) {
                    if (query.where.test(e.getKey(), e.getValue())) {
                        keys.add(new String[] {sortKey(e.getValue(), query.orderBy), e.getKey()});
                    }
                }
            }
            ArrayList<Item> items = new ArrayList<Item>();
            if (query.output == Output.COUNT) {
                ArrayList<ItemAttribute> count = new ArrayList<ItemAttribute>();
                count.add(new ItemAttribute("Count", String.valueOf(keys.size())));
                items.add(new Item("Domain", count));
                return new SelectResult(items, null);
            }
            Comparator<String[]> order = new PageOrder(query.descending);
            Collections.sort(keys, order);
            int start = 0;
            if (request.nextToken != null) {
                // The token holds the sort key and name of the last item returned, so items
                // deleted in between shift nothing.
                String[] last = request.nextToken.split("\t", -1);
                if (last.length != 2) {
                    throw new IllegalArgumentException("SimpleDB: invalid nextToken " + request.nextToken);
                }
                last[0] = unescape(last[0]);
                last[1] = unescape(last[1]);
                while (start < keys.size() && order.compare(keys.get(start), last) <= 0) {
                    start++;
                }
            }
            int end = Math.min(keys.size(), start + query.limit);
            for (String[] key : keys.subList(start, end)) {
                ArrayList<ItemAttribute> attrs = new ArrayList<ItemAttribute>();
                if (query.output == Output.ALL) {
                    for (Map.Entry<String, Set<String>> a : domain.get(key[1]).entrySet()) {
                        for (String value : a.getValue()) {
                            attrs.add(new ItemAttribute(a.getKey(), value));
                        }
                    }
                }
                items.add(new Item(key[1], attrs));
            }
            String token = null;
            if (end < keys.size()) {
                token = escape(keys.get(end - 1)[0]) + "\t" + escape(keys.get(end - 1)[1]);
            }
            return new SelectResult(items, token);
        }
    }

    /**
     * The value an item sorts by: the smallest value of the sort attribute, compared as a string.
     */
    private static String sortKey(Map<String, Set<String>> item, String attr) {
        Set<String> values = attr == null ? null : item.get(attr);
        return values == null || values.isEmpty() ? "" : Collections.min(values);
    }

    @Override
    public void putAttributes(ItemAttributes request) {
        checkName(request.domain);
        checkName(request.itemName);
        synchronized (LOCK) {
            TreeMap<String, TreeMap<String, Map<String, Set<String>>>> store = load();
            Map<String, Set<String>> item = item(store, request.domain, request.itemName);
            // Every name with a replacing value loses its old values before the new ones are added.
            for (Object o : request.attributes) {
                Attribute attr = (Attribute) o;
                checkName(attr.name);
                // There are no length checks in this stub; real SimpleDB refuses names and values
                // longer than 1024 bytes.
                checkName(attr.value);
                if (attr.replace) {
                    item.remove(attr.name);
                }
            }
            for (Object o : request.attributes) {
                Attribute attr = (Attribute) o;
                values(item, attr.name).add(attr.value);
            }
            if (item.isEmpty()) {
                store.get(request.domain).remove(request.itemName);
            }
            save(store);
        }
    }

    @Override
    public void deleteAttributes(DeleteItemRequest request) {
        checkName(request.domain);
        checkName(request.itemName);
        synchronized (LOCK) {
            TreeMap<String, TreeMap<String, Map<String, Set<String>>>> store = load();
            TreeMap<String, Map<String, Set<String>>> domain = store.get(request.domain);
            Map<String, Set<String>> item = domain == null ? null : domain.get(request.itemName);
            if (item == null) {
                return;
            }
            if (request.attributes == null) {
                domain.remove(request.itemName);
            } else {
                for (ItemAttribute attr : request.attributes) {
                    Set<String> values = item.get(attr.name);
                    // A pair without a value deletes every value of that name.
                    if (values != null && (attr.value == null || values.remove(attr.value) && values.isEmpty())) {
                        item.remove(attr.name);
                    }
                }
                if (item.isEmpty()) {
                    domain.remove(request.itemName);
                }
            }
            save(store);
        }
    }

    private static void checkName(String s) {
        if (s == null) {
            throw new IllegalArgumentException("SimpleDB: a domain, item, attribute name or value is null");
        }
    }

    private static File storeFile() {
        return new File(LocalCloud.dir(), STORE_FILE);
    }

    private static TreeMap<String, TreeMap<String, Map<String, Set<String>>>> load() {
        TreeMap<String, TreeMap<String, Map<String, Set<String>>>> store =
                new TreeMap<String, TreeMap<String, Map<String, Set<String>>>>();
        File file = storeFile();
        try {
            InputStream in = file.exists() ? new FileInputStream(file) : AmazonSimpleDBClient.class.getResourceAsStream(SEED);
            if (in == null) {
                throw new IllegalStateException("SimpleDB: seed data " + SEED + " is not on the class path");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            try {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (line.length() == 0 || line.startsWith("#")) {
                        continue;
                    }
                    String[] f = line.split("\t", -1);
                    if (f.length != 4) {
                        throw new IllegalStateException("SimpleDB: bad line in " + file + ": " + line);
                    }
                    values(item(store, unescape(f[0]), unescape(f[1])), unescape(f[2])).add(unescape(f[3]));
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("SimpleDB: cannot read " + file, e);
        }
        return store;
    }

    /**
     * The item, made (with its domain) where missing.
     */
    private static Map<String, Set<String>> item(TreeMap<String, TreeMap<String, Map<String, Set<String>>>> store,
            String domainName, String itemName) {
        TreeMap<String, Map<String, Set<String>>> domain = store.get(domainName);
        if (domain == null) {
            domain = new TreeMap<String, Map<String, Set<String>>>();
            store.put(domainName, domain);
        }
        Map<String, Set<String>> item = domain.get(itemName);
        if (item == null) {
            item = new LinkedHashMap<String, Set<String>>();
            domain.put(itemName, item);
        }
        return item;
    }

    /**
     * The values of the item's attribute, made where missing.
     */
    private static Set<String> values(Map<String, Set<String>> item, String name) {
        Set<String> values = item.get(name);
        if (values == null) {
            values = new LinkedHashSet<String>();
            item.put(name, values);
        }
        return values;
    }

    private static void save(TreeMap<String, TreeMap<String, Map<String, Set<String>>>> store) {
        File file = storeFile();
        File tmp = new File(file.getPath() + ".tmp");
        try {
            file.getParentFile().mkdirs();
            Writer out = new OutputStreamWriter(new FileOutputStream(tmp), "UTF-8");
            try {
                for (Map.Entry<String, TreeMap<String, Map<String, Set<String>>>> d : store.entrySet()) {
                    for (Map.Entry<String, Map<String, Set<String>>> i : d.getValue().entrySet()) {
                        for (Map.Entry<String, Set<String>> a : i.getValue().entrySet()) {
                            for (String value : a.getValue()) {
                                out.write(escape(d.getKey()) + "\t" + escape(i.getKey()) + "\t" + escape(a.getKey())
                                        + "\t" + escape(value) + "\n");
                            }
                        }
                    }
                }
            } finally {
                out.close();
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("rename failed");
            }
        } catch (IOException e) {
            throw new IllegalStateException("SimpleDB: cannot write " + file, e);
        }
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r");
    }

    private static String unescape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                c = s.charAt(++i);
                c = c == 't' ? '\t' : c == 'n' ? '\n' : c == 'r' ? '\r' : c;
            }
            sb.append(c);
        }
        return sb.toString();
    }

    private enum Output {
        ALL, NAMES, COUNT
    }

    private static final class Query {
        Output output;
        String domain;
        Cond where;
        String orderBy;
        boolean descending;
        int limit = DEFAULT_LIMIT;
    }

    /**
     * Items in page order: by sort key, then by name; the whole order turns round for "desc".
     */
    private static final class PageOrder implements Comparator<String[]> {
        private final boolean descending;

        PageOrder(boolean descending) {
            this.descending = descending;
        }

        @Override
        public int compare(String[] a, String[] b) {
            int c = a[0].compareTo(b[0]);
            if (c == 0) {
                c = a[1].compareTo(b[1]);
            }
            return descending ? -c : c;
        }
    }

    /**
     * One condition of a where clause; "and" holds its parts, the others test an attribute (or the
     * item name) against their literals. A multi-valued attribute passes when any value does,
     * except under every(), where all values must.
     */
    private static final class Cond {
        final String op;
        final String attr;
        final List<String> args = new ArrayList<String>();
        final List<Cond> parts = new ArrayList<Cond>();

        Cond(String op, String attr) {
            this.op = op;
            this.attr = attr;
        }

        boolean test(String name, Map<String, Set<String>> item) {
            if (op.equals("and")) {
                for (Cond c : parts) {
                    if (!c.test(name, item)) {
                        return false;
                    }
                }
                return true;
            }
            Set<String> values = attr == null ? Collections.singleton(name) : item.get(attr);
            if (values == null || values.isEmpty()) {
                return false;
            }
            if (op.equals("every")) {
                return args.containsAll(values);
            }
            for (String v : values) {
                // This stub supports only these tests; real SimpleDB also has <, <=, >, >=, not
                // like, is null, or, not and intersection.
                if (op.equals("not null")
                        || op.equals("=") && v.equals(args.get(0))
                        || op.equals("!=") && !v.equals(args.get(0))
                        || op.equals("between") && v.compareTo(args.get(0)) >= 0 && v.compareTo(args.get(1)) <= 0
                        || op.equals("like") && like(args.get(0), v)
                        || op.equals("in") && args.contains(v)) {
                    return true;
                }
            }
            return false;
        }

        private static boolean like(String pattern, String value) {
            StringBuilder regex = new StringBuilder();
            String[] parts = pattern.split("%", -1);
            for (int i = 0; i < parts.length; i++) {
                regex.append(i > 0 ? ".*" : "").append(Pattern.quote(parts[i]));
            }
            return Pattern.compile(regex.toString(), Pattern.DOTALL).matcher(value).matches();
        }
    }

    /**
     * Reads exactly: select (* | itemName() | count(*)) from domain where conditions joined by
     * "and", with parentheses [order by attribute (asc | desc)] [limit n]. Conditions: name is
     * not null, name = 'x', name != 'x', name between 'x' and 'y', name like 'x', name in('x', ...),
     * every(name) in('x', ...), itemName() = 'x'.
     */
    private static final class Parser {
        private final String text;
        private final List<String> tokens = new ArrayList<String>();
        private final Set<String> whereAttrs = new HashSet<String>();
        private int pos;

        Parser(String text) {
            this.text = text;
            int i = 0;
            while (i < text.length()) {
                char c = text.charAt(i);
                if (Character.isWhitespace(c)) {
                    i++;
                } else if (c == '\'') {
                    // A literal keeps its opening quote as a marker; '' stands for one quote.
                    StringBuilder sb = new StringBuilder("'");
                    for (i++; ; i++) {
                        if (i >= text.length()) {
                            throw fail("unterminated literal");
                        }
                        if (text.charAt(i) == '\'') {
                            if (i + 1 < text.length() && text.charAt(i + 1) == '\'') {
                                i++;
                            } else {
                                break;
                            }
                        }
                        sb.append(text.charAt(i));
                    }
                    tokens.add(sb.toString());
                    i++;
                } else if (Character.isLetterOrDigit(c) || c == '_') {
                    int start = i;
                    while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '_')) {
                        i++;
                    }
                    tokens.add(text.substring(start, i));
                } else if (text.startsWith("!=", i)) {
                    tokens.add("!=");
                    i += 2;
                } else if ("()*,=".indexOf(c) >= 0) {
                    tokens.add(String.valueOf(c));
                    i++;
                } else {
                    // Backticks around names and double-quoted values are rejected here, though
                    // real SimpleDB select accepts both.
                    throw fail("unexpected '" + c + "'");
                }
            }
        }

        Query parse() {
            Query q = new Query();
            expect("select");
            if (accept("*")) {
                q.output = Output.ALL;
            } else if (accept("itemName")) {
                expect("(");
                expect(")");
                q.output = Output.NAMES;
            } else {
                expect("count");
                expect("(");
                expect("*");
                expect(")");
                q.output = Output.COUNT;
            }
            expect("from");
            q.domain = name();
            // The where clause is required in this stub; real SimpleDB also runs a select without
            // one.
            expect("where");
            q.where = conditions();
            if (accept("order")) {
                expect("by");
                q.orderBy = name();
                if (!whereAttrs.contains(q.orderBy)) {
                    throw fail("the sort attribute must be in the where clause");
                }
                q.descending = accept("desc");
                // This stub needs asc written out; real SimpleDB sorts ascending when the
                // direction is left off.
                if (!q.descending) {
                    expect("asc");
                }
            }
            if (accept("limit")) {
                try {
                    q.limit = Integer.parseInt(next());
                } catch (NumberFormatException e) {
                    throw fail("bad limit");
                }
                if (q.limit < 1 || q.limit > 2500) {
                    throw fail("the limit must be 1 to 2500");
                }
            }
            if (pos < tokens.size()) {
                throw fail("unexpected '" + tokens.get(pos) + "'");
            }
            return q;
        }

        private Cond conditions() {
            Cond and = new Cond("and", null);
            do {
                and.parts.add(condition());
            } while (accept("and"));
            return and;
        }

        private Cond condition() {
            if (accept("(")) {
                Cond c = conditions();
                expect(")");
                return c;
            }
            if (accept("every")) {
                expect("(");
                Cond c = new Cond("every", name());
                whereAttrs.add(c.attr);
                expect(")");
                expect("in");
                literalList(c);
                return c;
            }
            String attr = null;
            // itemName() works only in an equality test here; real SimpleDB also compares it with
            // the other operators and sorts by it.
            if (accept("itemName")) {
                expect("(");
                expect(")");
                expect("=");
            } else {
                attr = name();
                whereAttrs.add(attr);
            }
            Cond c;
            if (attr == null || accept("=")) {
                c = new Cond("=", attr);
                c.args.add(literal());
            } else if (accept("!=")) {
                c = new Cond("!=", attr);
                c.args.add(literal());
            } else if (accept("is")) {
                expect("not");
                expect("null");
                c = new Cond("not null", attr);
            } else if (accept("between")) {
                c = new Cond("between", attr);
                c.args.add(literal());
                expect("and");
                c.args.add(literal());
            } else if (accept("like")) {
                c = new Cond("like", attr);
                c.args.add(literal());
            } else {
                expect("in");
                c = new Cond("in", attr);
                literalList(c);
            }
            return c;
        }

        private void literalList(Cond c) {
            expect("(");
            do {
                c.args.add(literal());
            } while (accept(","));
            expect(")");
        }

        private String name() {
            String t = next();
            if (!Character.isLetter(t.charAt(0)) && t.charAt(0) != '_') {
                throw fail("a name was expected, not '" + t + "'");
            }
            if (t.equalsIgnoreCase("itemName")) {
                throw fail("itemName() is allowed only in itemName() = 'x'");
            }
            return t;
        }

        private String literal() {
            String t = next();
            if (!t.startsWith("'")) {
                throw fail("a quoted value was expected, not '" + t + "'");
            }
            return t.substring(1);
        }

        private String next() {
            if (pos >= tokens.size()) {
                throw fail("unexpected end");
            }
            return tokens.get(pos++);
        }

        private boolean accept(String word) {
            if (pos < tokens.size() && tokens.get(pos).equalsIgnoreCase(word)) {
                pos++;
                return true;
            }
            return false;
        }

        private void expect(String word) {
            if (!accept(word)) {
                throw fail("'" + word + "' was expected");
            }
        }

        private IllegalArgumentException fail(String why) {
            return new IllegalArgumentException("SimpleDB: unsupported select (" + why + "): " + text);
        }
    }
}
