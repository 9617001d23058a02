// Stand-in for the unserved Firestore library (in-memory, for this build): one condition a query puts on a
// field, checked against each stored document.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import java.util.List;
import java.util.Map;

public class Filter {
    /**
     * Only these five operators exist in this stub, while the library also offers lessThan,
     * notEqualTo, arrayContains and notInArray filters.
     */
    enum Operator { EQUAL, GREATER_THAN, GREATER_THAN_OR_EQUAL, LESS_THAN_OR_EQUAL, IN }

    final String field;
    final Operator operator;
    final Object value;

    Filter(String field, Operator operator, Object value) {
        this.field = field;
        this.operator = operator;
        this.value = Values.normalize(value);
    }

    @NonNull
    public static Filter inArray(@NonNull String field, @NonNull List<?> values) {
        // An empty list is kept here as is, while the library rejects an empty list when the
        // filter is added to a query.
        return new Filter(field, Operator.IN, values);
    }

    @NonNull
    public static Filter greaterThanOrEqualTo(@NonNull String field, Object value) {
        return new Filter(field, Operator.GREATER_THAN_OR_EQUAL, value);
    }

    @NonNull
    public static Filter lessThanOrEqualTo(@NonNull String field, Object value) {
        return new Filter(field, Operator.LESS_THAN_OR_EQUAL, value);
    }

    boolean isInequality() {
        return operator == Operator.GREATER_THAN || operator == Operator.GREATER_THAN_OR_EQUAL
                || operator == Operator.LESS_THAN_OR_EQUAL;
    }

    /** A document without the field never matches; ranges only match values of the same type. */
    boolean matches(Map<String, Object> data) {
        if (!Values.has(data, field)) {
            return false;
        }
        Object fieldValue = Values.field(data, field);
        switch (operator) {
            case EQUAL:
                return Values.same(fieldValue, value);
            case IN:
                for (Object candidate : (List<?>) value) {
                    if (Values.same(fieldValue, candidate)) return true;
                }
                return false;
            case GREATER_THAN:
                return Values.sameType(fieldValue, value) && Values.compare(fieldValue, value) > 0;
            case GREATER_THAN_OR_EQUAL:
                return Values.sameType(fieldValue, value) && Values.compare(fieldValue, value) >= 0;
            default:
                return Values.sameType(fieldValue, value) && Values.compare(fieldValue, value) <= 0;
        }
    }

    @NonNull
    @Override
    public String toString() {
        return field + " " + operator + " " + value;
    }
}
