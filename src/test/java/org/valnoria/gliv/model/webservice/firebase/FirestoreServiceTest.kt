/*
 * Signs a new user in to Firebase through FirebaseManager, then writes a nested map through
 * FirestoreService.updateOrSet and reads the document back. The test expects the nested field and
 * the created and modified timestamps to be there. The shared scope and DevicePrefsRepo are handed
 * to both the manager and the service. Firestore tasks complete only while the main looper is
 * idled by hand, which resultOnMainLooper does.
 */
package org.valnoria.gliv.model.webservice.firebase

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.webservice.firebase.util.FirebaseLog
import org.valnoria.mobile.util.EncryptUtil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirestoreServiceTest {
    @Test
    fun signedInUserSavesDocument() = runBlocking {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // A default FirebaseApp with test options is set up before any of the Firebase objects
        // below are built.
        FirebaseApp.initializeApp(
            application,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("test-key").setProjectId("test").build(),
        )
        val scope = CoroutineScope(Dispatchers.Default)
        val prefs = DevicePrefsRepo(scope, DevicePreferenceDataSource(application, scope, Dispatchers.Default))
        val manager = FirebaseManager(scope, Dispatchers.IO, Clock.System, application, EncryptUtil(), FirebaseLog(application), prefs)
        val userId = Uuid()

        // The user's uuid string is the sign-in token, and the signed-in account user id must then
        // equal that same Uuid.
        assertTrue(manager.signInWithToken(userId.uuid))
        assertEquals(userId, manager.accountUserId)

        val service = FirestoreService(scope, Dispatchers.IO, manager.firebaseLog, manager, prefs)
        // The written document sits at laneRef/userData/<userId>, under the signed-in user's id.
        val tagsRef = service.laneRef.collection("userData").document(userId.uuid)
        service.updateOrSet(tagsRef, mapOf("collections" to mapOf("t1" to mapOf("name" to "Family", "position" to 1))))

        // updateOrSet does not wait for the write, so the document is read until it is there; the store answers on
        // the main looper, which this test runs by hand
        val end = System.currentTimeMillis() + 5_000
        // The first read happens before the loop, so a write that has already landed ends the wait
        // at once.
        var saved: DocumentSnapshot = tagsRef.get().resultOnMainLooper()
        while (!saved.exists() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            saved = tagsRef.get().resultOnMainLooper()
        }
        // The dotted path reads into the nested maps: collections → t1 → name.
        assertEquals("Family", saved.getString("collections.t1.name"))
        assertNotNull(saved.getTimestamp("created"))
        assertNotNull(saved.getTimestamp("modified"))
    }

    /**
     * Idles the main looper and sleeps 5 ms in turns until the task is complete. There is no time
     * limit here, so a task that never completes keeps the test waiting.
     */
    private fun <T> Task<T>.resultOnMainLooper(): T {
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        } while (!isComplete)
        return result
    }
}
