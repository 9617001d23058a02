// Stand-in for the unserved Cloud Storage library (in-memory, for this build): the buckets of the process,
// each a map of object path to the bytes put there.
package com.google.firebase.storage;

import androidx.annotation.NonNull;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final Map<String, Map<String, byte[]>> buckets = new HashMap<>();

    final FirebaseApp app;
    final String bucket;
    final Map<String, byte[]> objects;

    private FirebaseStorage(FirebaseApp app, String bucket) {
        this.app = app;
        this.bucket = bucket;
        synchronized (buckets) {
            this.objects = buckets.computeIfAbsent(bucket, name -> new HashMap<>());
        }
    }

    /** The app's default bucket, from its options. */
    @NonNull
    public static FirebaseStorage getInstance(@NonNull FirebaseApp app) {
        String bucket = app.getOptions().getStorageBucket();
        if (bucket == null || bucket.isEmpty()) {
            throw new IllegalStateException("No default bucket found. Did you configure Firebase Storage properly?");
        }
        return new FirebaseStorage(app, bucket);
    }

    /** The bucket a "gs://bucket" url names. */
    @NonNull
    public static FirebaseStorage getInstance(@NonNull FirebaseApp app, @NonNull String url) {
        if (!url.startsWith("gs://") || url.length() <= 5) {
            throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
        }
        String bucket = url.substring(5);
        int slash = bucket.indexOf('/');
        return new FirebaseStorage(app, slash < 0 ? bucket : bucket.substring(0, slash));
    }

    @NonNull
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    @NonNull
    public StorageReference getReference(@NonNull String location) {
        return getReference().child(location);
    }
}
