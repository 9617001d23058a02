// Stand-in for the unserved Firebase Auth library (in-memory, for this build): signing in with a custom
// token gives the user whose uid the token names; auth-state listeners hear of it on the main looper.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth auth);
    }

    /** One instance a FirebaseApp object, as the library gives (an app made again after its deletion gets its own). */
    private static final Map<FirebaseApp, FirebaseAuth> instances = new IdentityHashMap<>();

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    @NonNull
    public static FirebaseAuth getInstance(@NonNull FirebaseApp app) {
        synchronized (instances) {
            return instances.computeIfAbsent(app, key -> new FirebaseAuth());
        }
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    @Nullable
    public String getUid() {
        FirebaseUser user = currentUser;
        return user == null ? null : user.getUid();
    }

    /**
     * A custom token is a JWT whose payload holds the user's "uid" claim; a token that is not a JWT is
     * taken as the uid itself.
     */
    @NonNull
    public Task<AuthResult> signInWithCustomToken(@NonNull String token) {
        String uid = token.trim();
        String[] parts = uid.split("\\.");
        if (parts.length == 3) {
            try {
                JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
                uid = claims.getString("uid");
            } catch (IllegalArgumentException | JSONException e) {
                return Tasks.forException(new FirebaseException("The custom token format is incorrect: " + e.getMessage()));
            }
        }
        if (uid.isEmpty()) {
            return Tasks.forException(new FirebaseException("The custom token format is incorrect: no uid"));
        }
        FirebaseUser user = new FirebaseUser(uid);
        currentUser = user;
        notifyListeners();
        return Tasks.forResult(() -> user);
    }

    public void signOut() {
        if (currentUser != null) {
            currentUser = null;
            notifyListeners();
        }
    }

    /** The listener also hears the current state once, right after it is added. */
    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.add(listener);
        mainHandler.post(() -> listener.onAuthStateChanged(this));
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            mainHandler.post(() -> listener.onAuthStateChanged(this));
        }
    }
}
