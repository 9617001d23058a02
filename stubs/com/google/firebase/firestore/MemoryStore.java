// Stand-in for the unserved Firestore library (in-memory, for this build): the documents of one app by
// path, the writes that change them and the snapshot listeners told of every change.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class MemoryStore {
    /** Turns a document's current data (a copy, null when missing) into its new data (null deletes it). */
    interface Mutation {
        @Nullable
        Map<String, Object> apply(String path, @Nullable Map<String, Object> current, Timestamp now) throws FirebaseFirestoreException;
    }

    static final Mutation DELETE = (path, current, now) -> null;

    static Mutation set(Object data, SetOptions options) {
        if (!(data instanceof Map)) {
            // Only maps are accepted here, while the library also maps custom objects to document
            // fields.
            throw new IllegalArgumentException("Only maps can be stored as documents, not " + data.getClass().getName());
        }
        return (path, current, now) -> Values.write(
                options.merge && current != null ? current : new LinkedHashMap<>(), (Map<?, ?>) data, options.merge, now);
    }

    static Mutation update(Map<String, Object> fields) {
        return (path, current, now) -> {
            if (current == null) {
                throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND);
            }
            return Values.update(current, fields, now);
        };
    }

    private final FirebaseFirestore firestore;
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Watch> watches = new ArrayList<>();
    /** Listeners hear of changes in commit order, one at a time, off the writer's thread. */
    private final ExecutorService events = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "firestore-events");
        thread.setDaemon(true);
        return thread;
    });

    MemoryStore(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    synchronized DocumentSnapshot read(DocumentReference reference) {
        return new DocumentSnapshot(reference, documents.get(reference.getPath()));
    }

    Task<DocumentSnapshot> get(DocumentReference reference) {
        // The task returned here is already complete, while the library's get() completes later,
        // after a read from cache or server.
        return Tasks.forResult(read(reference));
    }

    Task<QuerySnapshot> get(Query query) {
        List<QueryDocumentSnapshot> documents = run(query);
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
        }
        return Tasks.forResult(new QuerySnapshot(documents, changes));
    }

    Task<Void> write(String path, Mutation mutation) {
        try {
            commit(Collections.singletonList(new AbstractMap.SimpleEntry<>(path, mutation)));
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    /** Applies every write or none, then tells each listener whose results changed. */
    synchronized void commit(List<Map.Entry<String, Mutation>> writes) throws FirebaseFirestoreException {
        Timestamp now = Timestamp.now();
        Map<String, Map<String, Object>> staged = new LinkedHashMap<>();
        for (Map.Entry<String, Mutation> write : writes) {
            String path = write.getKey();
            Map<String, Object> current = staged.containsKey(path) ? staged.get(path) : documents.get(path);
            staged.put(path, write.getValue().apply(path, current == null ? null : Values.copyMap(current), now));
        }
        for (Map.Entry<String, Map<String, Object>> entry : staged.entrySet()) {
            if (entry.getValue() == null) {
                documents.remove(entry.getKey());
            } else {
                documents.put(entry.getKey(), entry.getValue());
            }
        }
        for (Watch watch : new ArrayList<>(watches)) {
            watch.refresh(false);
        }
    }

    synchronized <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> function) {
        Transaction transaction = new Transaction(this);
        try {
            // The function runs once, on the caller's thread and with the store locked, while the
            // library runs it on a background thread and retries it when a document it read
            // changes before the commit.
            TResult result = function.apply(transaction);
            commit(transaction.writes);
            return Tasks.forResult(result);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    synchronized List<QueryDocumentSnapshot> run(Query query) {
        List<Map.Entry<String, Map<String, Object>>> matched = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            if (query.matches(entry.getKey(), entry.getValue())) {
                matched.add(entry);
            }
        }
        matched.sort((a, b) -> query.compare(a.getKey(), a.getValue(), b.getKey(), b.getValue()));
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : matched) {
            if (query.limit() > 0 && result.size() >= query.limit()) {
                break;
            }
            if (query.withinCursors(entry.getValue())) {
                result.add(new QueryDocumentSnapshot(new DocumentReference(firestore, entry.getKey()), entry.getValue()));
            }
        }
        return result;
    }

    synchronized ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        return add(new QueryWatch(query, listener));
    }

    synchronized ListenerRegistration listen(DocumentReference reference, EventListener<DocumentSnapshot> listener) {
        return add(new DocumentWatch(reference, listener));
    }

    private Watch add(Watch watch) {
        watches.add(watch);
        watch.refresh(true);
        return watch;
    }

    private abstract class Watch implements ListenerRegistration {
        private volatile boolean active = true;

        /** Called with the store locked: compares the store with the last snapshot sent and sends a new one. */
        abstract void refresh(boolean initial);

        void send(Runnable delivery) {
            events.execute(() -> {
                if (active) {
                    delivery.run();
                }
            });
        }

        @Override
        public void remove() {
            active = false;
            synchronized (MemoryStore.this) {
                watches.remove(this);
            }
        }
    }

    private final class QueryWatch extends Watch {
        private final Query query;
        private final EventListener<QuerySnapshot> listener;
        private List<QueryDocumentSnapshot> last = Collections.emptyList();

        QueryWatch(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        @Override
        void refresh(boolean initial) {
            List<QueryDocumentSnapshot> current = run(query);
            Map<String, QueryDocumentSnapshot> previous = new HashMap<>();
            for (QueryDocumentSnapshot document : last) {
                previous.put(document.getReference().getPath(), document);
            }
            List<DocumentChange> removed = new ArrayList<>(previous.size());
            List<DocumentChange> added = new ArrayList<>();
            List<DocumentChange> modified = new ArrayList<>();
            for (QueryDocumentSnapshot document : current) {
                QueryDocumentSnapshot before = previous.remove(document.getReference().getPath());
                if (before == null) {
                    added.add(new DocumentChange(DocumentChange.Type.ADDED, document));
                } else if (!before.stored.equals(document.stored)) {
                    modified.add(new DocumentChange(DocumentChange.Type.MODIFIED, document));
                }
            }
            for (QueryDocumentSnapshot document : last) {
                if (previous.containsKey(document.getReference().getPath())) {
                    removed.add(new DocumentChange(DocumentChange.Type.REMOVED, document));
                }
            }
            if (!initial && removed.isEmpty() && added.isEmpty() && modified.isEmpty()) {
                return;
            }
            removed.addAll(added);
            removed.addAll(modified);
            last = current;
            QuerySnapshot snapshot = new QuerySnapshot(current, removed);
            send(() -> listener.onEvent(snapshot, null));
        }
    }

    private final class DocumentWatch extends Watch {
        private final DocumentReference reference;
        private final EventListener<DocumentSnapshot> listener;
        private Map<String, Object> last;

        DocumentWatch(DocumentReference reference, EventListener<DocumentSnapshot> listener) {
            this.reference = reference;
            this.listener = listener;
        }

        @Override
        void refresh(boolean initial) {
            Map<String, Object> current = documents.get(reference.getPath());
            if (!initial && Objects.equals(last, current)) {
                return;
            }
            last = current;
            DocumentSnapshot snapshot = new DocumentSnapshot(reference, current);
            send(() -> listener.onEvent(snapshot, null));
        }
    }
}
