// Stand-in for the unserved Firestore library (in-memory, for this build): a query over one collection or
// a collection group, run by the in-memory store with Firestore's filter, order, cursor and limit rules.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    /** The collection whose documents are searched, or null for a collection group. */
    final String collectionPath;
    /** The id of every collection searched when collectionPath is null. */
    final String collectionId;
    private List<Filter> filters = new ArrayList<>();
    private List<String> orderFields = new ArrayList<>();
    private List<Direction> orderDirections = new ArrayList<>();
    private long limit = -1;
    private Object[] startValues;
    private boolean startInclusive;
    private Object[] endValues;

    Query(FirebaseFirestore firestore, String collectionPath, String collectionId) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.collectionId = collectionId;
    }

    private Query copy() {
        Query query = new Query(firestore, collectionPath, collectionId);
        query.filters = new ArrayList<>(filters);
        query.orderFields = new ArrayList<>(orderFields);
        query.orderDirections = new ArrayList<>(orderDirections);
        query.limit = limit;
        query.startValues = startValues;
        query.startInclusive = startInclusive;
        query.endValues = endValues;
        return query;
    }

    @NonNull
    public Query whereEqualTo(@NonNull String field, Object value) {
        return where(new Filter(field, Filter.Operator.EQUAL, value));
    }

    @NonNull
    public Query whereGreaterThan(@NonNull String field, @NonNull Object value) {
        return where(new Filter(field, Filter.Operator.GREATER_THAN, value));
    }

    @NonNull
    public Query where(@NonNull Filter filter) {
        Query query = copy();
        query.filters.add(filter);
        return query;
    }

    @NonNull
    public Query orderBy(@NonNull String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    @NonNull
    public Query orderBy(@NonNull String field, @NonNull Direction direction) {
        Query query = copy();
        query.orderFields.add(field);
        query.orderDirections.add(direction);
        return query;
    }

    @NonNull
    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        Query query = copy();
        query.limit = limit;
        return query;
    }

    @NonNull
    public Query startAt(Object... fieldValues) {
        return start(fieldValues, true);
    }

    @NonNull
    public Query startAfter(Object... fieldValues) {
        return start(fieldValues, false);
    }

    private Query start(Object[] fieldValues, boolean inclusive) {
        Query query = copy();
        query.startValues = normalized(fieldValues);
        query.startInclusive = inclusive;
        return query;
    }

    @NonNull
    public Query endAt(Object... fieldValues) {
        Query query = copy();
        query.endValues = normalized(fieldValues);
        return query;
    }

    private Object[] normalized(Object[] fieldValues) {
        if (fieldValues.length > orderFields.size()) {
            throw new IllegalArgumentException("Too many arguments provided to a cursor: the query has " + orderFields.size() + " orderBy()");
        }
        Object[] values = new Object[fieldValues.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = Values.normalize(fieldValues[i]);
        }
        return values;
    }

    @NonNull
    public Task<QuerySnapshot> get() {
        // Any mix of filters and orders runs here, while the library fails a query with
        // FAILED_PRECONDITION when the composite index it needs has not been created.
        return firestore.store.get(this);
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<QuerySnapshot> listener) {
        return firestore.store.listen(this, listener);
    }

    /** The explicit orders, then every inequality field not ordered yet (ascending), as Firestore orders. */
    private List<String> effectiveFields() {
        List<String> fields = new ArrayList<>(orderFields);
        for (Filter filter : filters) {
            if (filter.isInequality() && !fields.contains(filter.field)) {
                fields.add(filter.field);
            }
        }
        return fields;
    }

    private Direction direction(int index) {
        return index < orderDirections.size() ? orderDirections.get(index) : Direction.ASCENDING;
    }

    boolean matches(String documentPath, Map<String, Object> data) {
        String parent = documentPath.substring(0, documentPath.lastIndexOf('/'));
        boolean inCollection = collectionPath != null
                ? parent.equals(collectionPath)
                : parent.substring(parent.lastIndexOf('/') + 1).equals(collectionId);
        if (!inCollection) {
            return false;
        }
        for (Filter filter : filters) {
            if (!filter.matches(data)) return false;
        }
        for (String field : effectiveFields()) {
            if (!Values.has(data, field)) return false;
        }
        return true;
    }

    /** Orders by the query's fields, then by document path in the direction of the last order. */
    int compare(String pathA, Map<String, Object> a, String pathB, Map<String, Object> b) {
        List<String> fields = effectiveFields();
        for (int i = 0; i < fields.size(); i++) {
            int result = Values.compare(Values.field(a, fields.get(i)), Values.field(b, fields.get(i)));
            if (result != 0) {
                return direction(i) == Direction.DESCENDING ? -result : result;
            }
        }
        Direction last = orderDirections.isEmpty() ? Direction.ASCENDING : orderDirections.get(orderDirections.size() - 1);
        int result = Values.comparePaths(pathA, pathB);
        return last == Direction.DESCENDING ? -result : result;
    }

    /** Whether an ordered document lies between the start and end cursors. */
    boolean withinCursors(Map<String, Object> data) {
        if (startValues != null) {
            int position = cursorPosition(data, startValues);
            if (startInclusive ? position < 0 : position <= 0) return false;
        }
        return endValues == null || cursorPosition(data, endValues) <= 0;
    }

    private int cursorPosition(Map<String, Object> data, Object[] cursor) {
        for (int i = 0; i < cursor.length; i++) {
            int result = Values.compare(Values.field(data, orderFields.get(i)), cursor[i]);
            if (result != 0) {
                return direction(i) == Direction.DESCENDING ? -result : result;
            }
        }
        return 0;
    }

    long limit() {
        return limit;
    }

    @NonNull
    @Override
    public String toString() {
        return "Query(" + (collectionPath != null ? collectionPath : "group " + collectionId)
                + " where " + filters + " orderBy " + orderFields + orderDirections
                + (limit > 0 ? " limit " + limit : "") + ")";
    }
}
