// Stand-in for the unserved Cloud Storage library (in-memory, for this build): the buckets of the process,
// each a map of object path to the bytes put there, served over http on loopback for their download URLs.
package com.google.firebase.storage;

import androidx.annotation.NonNull;
import com.google.firebase.FirebaseApp;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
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

    private static HttpServer server;

    /**
     * The base of the download URLs ("http://127.0.0.1:port"): a server on loopback that answers GET /{bucket}/{path}
     * with the object's bytes, as the service's download URLs do over https (the app loads them with its http client).
     */
    static synchronized String downloadBase() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", exchange -> {
                String[] parts = exchange.getRequestURI().getPath().substring(1).split("/", 2);
                byte[] bytes = null;
                synchronized (buckets) {
                    Map<String, byte[]> objects = buckets.get(parts[0]);
                    if (objects != null && parts.length == 2) {
                        synchronized (objects) {
                            bytes = objects.get(parts[1]);
                        }
                    }
                }
                exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
                if (bytes != null) {
                    try (OutputStream body = exchange.getResponseBody()) {
                        body.write(bytes);
                    }
                }
                exchange.close();
            });
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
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
