package org.valnoria.ldsaccount.prefs

import androidx.datastore.core.Serializer
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.emptyPreferences
import java.io.InputStream
import java.io.OutputStream
import okio.buffer
import okio.sink
import okio.source

/**
 * The preferences file format of DataStore, read from and written to plain streams, so the
 * encrypted file's streams can carry it.
 */
internal object FilePreferencesSerializer : Serializer<Preferences> {
    override val defaultValue: Preferences = emptyPreferences()

    override suspend fun readFrom(input: InputStream): Preferences =
        PreferencesSerializer.readFrom(input.source().buffer())

    override suspend fun writeTo(t: Preferences, output: OutputStream) {
        // flushed, not closed: the caller owns the stream
        val sink = output.sink().buffer()
        PreferencesSerializer.writeTo(t, sink)
        sink.flush()
    }
}
