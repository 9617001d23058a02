/*
 * Checks that UpdateLocalSource.updatesSave turns a server update DTO into a stored update, and
 * that updatesFlow lists it with its type, parsed publish time and messages. A message without an
 * id is dropped, and the kept ones are numbered by their position among the kept messages.
 */
package org.valnoria.gliv.model.repository.update

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.model.data.UpdateType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.webservice.mad.DtoMessage
import org.valnoria.gliv.model.webservice.mad.DtoProperties
import org.valnoria.gliv.model.webservice.mad.DtoUpdate

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateLocalSourceTest {
    @Test
    fun productUpdateFromServerIsSavedAndListedWithItsMessages() = runBlocking {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // The wrapper is built on the application context instead of an in-memory builder, so the
        // database is closed at the end with closeDatabase(true).
        val dbManager = UserDatabaseWrapper(application, Dispatchers.IO)
        val source = UpdateLocalSource(dbManager)
        val updateId = Uuid()
        val calendarId = Uuid()
        val remindersId = Uuid()

        source.updatesSave(
            listOf(
                DtoUpdate(
                    metaProperties = DtoProperties(id = updateId, publishDate = "2026-03-01T10:00:00Z"),
                    messages = listOf(
                        DtoMessage(metaProperties = DtoProperties(id = calendarId), title = "Calendar", description = "Events in one place"),
                        DtoMessage(title = "No id, not kept"),
                        DtoMessage(metaProperties = DtoProperties(id = remindersId), title = "Reminders"),
                    ),
                    notificationType = "Product",
                    title = "March update",
                ),
            )
        )

        val update = source.updatesFlow().first().single()
        assertEquals(updateId, update.id)
        assertEquals(UpdateType.PRODUCT, update.type)
        // The publishDate string is stored as the Instant it parses to.
        assertEquals(Instant.parse("2026-03-01T10:00:00Z"), update.publishDate)
        assertEquals(listOf(calendarId to 0, remindersId to 1), update.messages.map { it.id to it.index })
        // A message's description becomes its text.
        assertEquals("Events in one place", update.messages.first().text)
        dbManager.closeDatabase(true)
    }
}
