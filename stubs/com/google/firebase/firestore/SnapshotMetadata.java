// Stand-in for the unserved Firestore library (in-memory, for this build): the in-memory store commits
// every write at once, so no snapshot has pending writes or comes from a cache.
package com.google.firebase.firestore;

public final class SnapshotMetadata {
    static final SnapshotMetadata COMMITTED = new SnapshotMetadata();

    private SnapshotMetadata() {
    }

    public boolean hasPendingWrites() {
        return false;
    }

    public boolean isFromCache() {
        return false;
    }
}
