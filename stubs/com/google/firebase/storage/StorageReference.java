// Stand-in for the unserved Cloud Storage library (in-memory, for this build): one object path of an
// in-memory bucket; its download URL is an http URL on loopback that serves the bytes (FirebaseStorage.downloadBase).
package com.google.firebase.storage;

import android.net.Uri;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public class StorageReference {
    private final FirebaseStorage storage;
    /** The object path without a leading slash; empty for the bucket's root. */
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    @NonNull
    public StorageReference child(@NonNull String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new StorageReference(storage, joined.toString());
    }

    @NonNull
    public UploadTask putBytes(@NonNull byte[] bytes) {
        synchronized (storage.objects) {
            storage.objects.put(path, bytes.clone());
        }
        // The bytes are stored before this returns and the task is already finished, unlike the
        // library, whose upload runs in the background and can be paused or cancelled.
        return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
    }

    @NonNull
    public UploadTask putFile(@NonNull Uri uri) {
        try (InputStream input = "file".equals(uri.getScheme())
                ? Files.newInputStream(new File(uri.getPath()).toPath())
                : storage.app.getApplicationContext().getContentResolver().openInputStream(uri)) {
            if (input == null) {
                throw new FileNotFoundException("Cannot open " + uri);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int count = input.read(buffer); count >= 0; count = input.read(buffer)) {
                bytes.write(buffer, 0, count);
            }
            return putBytes(bytes.toByteArray());
        } catch (IOException | SecurityException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    @NonNull
    public FileDownloadTask getFile(@NonNull File destinationFile) {
        try {
            write(destinationFile);
            // The file is written before this returns, so the task is already finished, unlike the
            // library's download, which runs in the background.
            return new FileDownloadTask(Tasks.forResult(new FileDownloadTask.TaskSnapshot()));
        } catch (IOException e) {
            return new FileDownloadTask(Tasks.forException(e));
        }
    }

    @NonNull
    public Task<Uri> getDownloadUrl() {
        synchronized (storage.objects) {
            if (!storage.objects.containsKey(path)) {
                return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + this));
            }
        }
        return Tasks.forResult(Uri.parse(FirebaseStorage.downloadBase() + "/" + storage.bucket + "/" + path));
    }

    @NonNull
    public Task<Void> delete() {
        synchronized (storage.objects) {
            if (storage.objects.remove(path) == null) {
                return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + this));
            }
        }
        return Tasks.forResult(null);
    }

    private void write(File file) throws IOException {
        byte[] bytes;
        synchronized (storage.objects) {
            bytes = storage.objects.get(path);
        }
        if (bytes == null) {
            throw new FileNotFoundException("Object does not exist at location: " + this);
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (OutputStream output = new FileOutputStream(file)) {
            output.write(bytes);
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "gs://" + storage.bucket + "/" + path;
    }
}
