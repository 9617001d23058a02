// Stand-in for the unserved Cloud Storage library (in-memory, for this build): an upload or download, done
// at once in memory, seen through the Task that holds its outcome.
package com.google.firebase.storage;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

/**
 * Only the Task methods are offered, each passed to the wrapped outcome; unlike the library's
 * StorageTask, there are no snapshot, progress or pause listeners, and the task cannot be paused,
 * resumed or cancelled.
 */
public abstract class StorageTask<ResultT> extends Task<ResultT> {
    private final Task<ResultT> outcome;

    StorageTask(Task<ResultT> outcome) {
        this.outcome = outcome;
    }

    @Override public boolean isComplete() { return outcome.isComplete(); }
    @Override public boolean isSuccessful() { return outcome.isSuccessful(); }
    @Override public boolean isCanceled() { return outcome.isCanceled(); }
    @Override public ResultT getResult() { return outcome.getResult(); }
    @Override public <X extends Throwable> ResultT getResult(@NonNull Class<X> exceptionType) throws X { return outcome.getResult(exceptionType); }
    @Nullable @Override public Exception getException() { return outcome.getException(); }

    /**
     * The add...Listener methods return the wrapped Task rather than this StorageTask, unlike the
     * library, where they return the StorageTask itself, so a chained call loses the storage type.
     */
    @NonNull @Override public Task<ResultT> addOnSuccessListener(@NonNull OnSuccessListener<? super ResultT> listener) { return outcome.addOnSuccessListener(listener); }
    @NonNull @Override public Task<ResultT> addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super ResultT> listener) { return outcome.addOnSuccessListener(activity, listener); }
    @NonNull @Override public Task<ResultT> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super ResultT> listener) { return outcome.addOnSuccessListener(executor, listener); }
    @NonNull @Override public Task<ResultT> addOnFailureListener(@NonNull OnFailureListener listener) { return outcome.addOnFailureListener(listener); }
    @NonNull @Override public Task<ResultT> addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) { return outcome.addOnFailureListener(activity, listener); }
    @NonNull @Override public Task<ResultT> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) { return outcome.addOnFailureListener(executor, listener); }
    @NonNull @Override public Task<ResultT> addOnCompleteListener(@NonNull OnCompleteListener<ResultT> listener) { return outcome.addOnCompleteListener(listener); }
    @NonNull @Override public Task<ResultT> addOnCompleteListener(@NonNull Activity activity, @NonNull OnCompleteListener<ResultT> listener) { return outcome.addOnCompleteListener(activity, listener); }
    @NonNull @Override public Task<ResultT> addOnCompleteListener(@NonNull Executor executor, @NonNull OnCompleteListener<ResultT> listener) { return outcome.addOnCompleteListener(executor, listener); }
    @NonNull @Override public Task<ResultT> addOnCanceledListener(@NonNull OnCanceledListener listener) { return outcome.addOnCanceledListener(listener); }
    @NonNull @Override public Task<ResultT> addOnCanceledListener(@NonNull Activity activity, @NonNull OnCanceledListener listener) { return outcome.addOnCanceledListener(activity, listener); }
    @NonNull @Override public Task<ResultT> addOnCanceledListener(@NonNull Executor executor, @NonNull OnCanceledListener listener) { return outcome.addOnCanceledListener(executor, listener); }
    @NonNull @Override public <R> Task<R> continueWith(@NonNull Continuation<ResultT, R> continuation) { return outcome.continueWith(continuation); }
    @NonNull @Override public <R> Task<R> continueWith(@NonNull Executor executor, @NonNull Continuation<ResultT, R> continuation) { return outcome.continueWith(executor, continuation); }
    @NonNull @Override public <R> Task<R> continueWithTask(@NonNull Continuation<ResultT, Task<R>> continuation) { return outcome.continueWithTask(continuation); }
    @NonNull @Override public <R> Task<R> continueWithTask(@NonNull Executor executor, @NonNull Continuation<ResultT, Task<R>> continuation) { return outcome.continueWithTask(executor, continuation); }
    @NonNull @Override public <R> Task<R> onSuccessTask(@NonNull SuccessContinuation<ResultT, R> continuation) { return outcome.onSuccessTask(continuation); }
    @NonNull @Override public <R> Task<R> onSuccessTask(@NonNull Executor executor, @NonNull SuccessContinuation<ResultT, R> continuation) { return outcome.onSuccessTask(executor, continuation); }
}
