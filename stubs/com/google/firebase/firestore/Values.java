// Stand-in for the unserved Firestore library (in-memory, for this build): how field values are stored,
// compared and changed by FieldValue operations.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class Values {
    private Values() {
    }

    /** The stored form of a value the app passes in: Long, Double, Boolean, String, Timestamp, lists and maps. */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp || value instanceof DocumentReference) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Map keys must be strings: " + entry.getKey());
                }
                if (entry.getValue() instanceof FieldValue) {
                    throw new IllegalArgumentException("FieldValue is only allowed where a write applies it");
                }
                map.put((String) entry.getKey(), normalize(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) {
                if (element instanceof FieldValue) {
                    throw new IllegalArgumentException("FieldValue is not supported inside arrays");
                }
                list.add(normalize(element));
            }
            return list;
        }
        // GeoPoint, Blob and custom objects reach this throw, though the library stores each of
        // them.
        throw new IllegalArgumentException("Unsupported field value type " + value.getClass().getName());
    }

    /** Writes data into base (a copy the caller owns): nested maps merge when merge is set, else replace. */
    static Map<String, Object> write(Map<String, Object> base, Map<?, ?> data, boolean merge, Timestamp now) {
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            if (!(entry.getKey() instanceof String)) {
                throw new IllegalArgumentException("Map keys must be strings: " + entry.getKey());
            }
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value instanceof FieldValue) {
                apply(base, key, (FieldValue) value, now);
            } else if (value instanceof Map) {
                Object existing = base.get(key);
                Map<String, Object> nested = merge && existing instanceof Map ? copyMap(existing) : new LinkedHashMap<>();
                base.put(key, write(nested, (Map<?, ?>) value, merge, now));
            } else {
                base.put(key, normalize(value));
            }
        }
        return base;
    }

    /** Applies an update of dotted field paths to base (a copy the caller owns); map values replace the field. */
    static Map<String, Object> update(Map<String, Object> base, Map<String, Object> fields, Timestamp now) {
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            String[] segments = entry.getKey().split("\\.");
            Map<String, Object> parent = base;
            for (int i = 0; i < segments.length - 1; i++) {
                Object child = parent.get(segments[i]);
                Map<String, Object> nested = child instanceof Map ? copyMap(child) : new LinkedHashMap<>();
                parent.put(segments[i], nested);
                parent = nested;
            }
            String last = segments[segments.length - 1];
            Object value = entry.getValue();
            if (value instanceof FieldValue) {
                apply(parent, last, (FieldValue) value, now);
            } else if (value instanceof Map) {
                parent.put(last, write(new LinkedHashMap<>(), (Map<?, ?>) value, false, now));
            } else {
                parent.put(last, normalize(value));
            }
        }
        return base;
    }

    /** A delete in a write that replaces the document leaves the field out. */
    private static void apply(Map<String, Object> map, String key, FieldValue fieldValue, Timestamp now) {
        Object existing = map.get(key);
        switch (fieldValue.kind) {
            case DELETE:
                // The library rejects FieldValue.delete() in a set without merge by throwing
                // IllegalArgumentException, while here the field is simply left out.
                map.remove(key);
                break;
            case SERVER_TIMESTAMP:
                // The commit time is stored at once, while the library's local snapshot shows null
                // for this field until the server assigns the time.
                map.put(key, now);
                break;
            case ARRAY_UNION: {
                List<Object> list = existing instanceof List ? new ArrayList<>((List<?>) existing) : new ArrayList<>();
                for (Object element : fieldValue.elements) {
                    Object normalized = normalize(element);
                    if (indexOf(list, normalized) < 0) {
                        list.add(normalized);
                    }
                }
                map.put(key, list);
                break;
            }
            case ARRAY_REMOVE: {
                List<Object> list = existing instanceof List ? new ArrayList<>((List<?>) existing) : new ArrayList<>();
                for (Object element : fieldValue.elements) {
                    Object normalized = normalize(element);
                    for (int i = indexOf(list, normalized); i >= 0; i = indexOf(list, normalized)) {
                        list.remove(i);
                    }
                }
                map.put(key, list);
                break;
            }
            case INCREMENT: {
                Object operand = normalize(fieldValue.operand);
                if (existing instanceof Long && operand instanceof Long) {
                    // Long addition here wraps on overflow, while the library's increment stops at
                    // the largest or smallest long.
                    map.put(key, (Long) existing + (Long) operand);
                } else if (existing instanceof Number) {
                    map.put(key, ((Number) existing).doubleValue() + ((Number) operand).doubleValue());
                } else {
                    map.put(key, operand);
                }
                break;
            }
        }
    }

    private static int indexOf(List<Object> list, Object value) {
        for (int i = 0; i < list.size(); i++) {
            if (same(list.get(i), value)) {
                return i;
            }
        }
        return -1;
    }

    /** The value at a dotted field path, or null when a segment is missing. */
    static Object field(Map<String, Object> data, String path) {
        Object current = data;
        for (String segment : path.split("\\.")) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(segment)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(segment);
        }
        return current;
    }

    static boolean has(Map<String, Object> data, String path) {
        Object current = data;
        for (String segment : path.split("\\.")) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(segment)) {
                return false;
            }
            current = ((Map<?, ?>) current).get(segment);
        }
        return true;
    }

    /** A fresh copy of a stored value, so callers may change what they get without touching the store. */
    static Object copy(Object value) {
        if (value instanceof Map) {
            return copyMap(value);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(copy(element));
            }
            return list;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copyMap(Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
            map.put(entry.getKey(), copy(entry.getValue()));
        }
        return map;
    }

    /** Firestore's order of types: null, booleans, numbers, timestamps, strings, references, arrays, maps. */
    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        if (value instanceof DocumentReference) return 5;
        if (value instanceof List) return 6;
        return 7;
    }

    static boolean sameType(Object a, Object b) {
        return rank(a) == rank(b);
    }

    static boolean same(Object a, Object b) {
        return sameType(a, b) && compare(a, b) == 0;
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        switch (rankA) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) {
                    return Long.compare((Long) a, (Long) b);
                }
                // Double.compare puts NaN above every number, while Firestore orders NaN below all
                // other numbers.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                // String.compareTo orders by UTF-16 code units, while Firestore orders strings by
                // their UTF-8 bytes. Characters outside the Basic Multilingual Plane can therefore
                // sort differently here against characters from U+E000 upward.
                return ((String) a).compareTo((String) b);
            case 5:
                return comparePaths(((DocumentReference) a).getPath(), ((DocumentReference) b).getPath());
            case 6: {
                List<Object> listA = (List<Object>) a;
                List<Object> listB = (List<Object>) b;
                for (int i = 0; i < Math.min(listA.size(), listB.size()); i++) {
                    int result = compare(listA.get(i), listB.get(i));
                    if (result != 0) return result;
                }
                return Integer.compare(listA.size(), listB.size());
            }
            default: {
                Map<String, Object> mapA = (Map<String, Object>) a;
                Map<String, Object> mapB = (Map<String, Object>) b;
                Iterator<String> keysA = new TreeSet<>(mapA.keySet()).iterator();
                Iterator<String> keysB = new TreeSet<>(mapB.keySet()).iterator();
                while (keysA.hasNext() && keysB.hasNext()) {
                    String keyA = keysA.next();
                    String keyB = keysB.next();
                    int result = keyA.compareTo(keyB);
                    if (result == 0) result = compare(mapA.get(keyA), mapB.get(keyB));
                    if (result != 0) return result;
                }
                return Boolean.compare(keysA.hasNext(), keysB.hasNext());
            }
        }
    }

    /** Document paths compare segment by segment. */
    static int comparePaths(String a, String b) {
        String[] segmentsA = a.split("/");
        String[] segmentsB = b.split("/");
        for (int i = 0; i < Math.min(segmentsA.length, segmentsB.length); i++) {
            int result = segmentsA[i].compareTo(segmentsB[i]);
            if (result != 0) return result;
        }
        return Integer.compare(segmentsA.length, segmentsB.length);
    }
}
