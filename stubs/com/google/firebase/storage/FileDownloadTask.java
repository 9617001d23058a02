// Stand-in for the unserved Cloud Storage library (in-memory, for this build): a finished download to a
// local file.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }

    FileDownloadTask(Task<TaskSnapshot> outcome) {
        super(outcome);
    }
}
