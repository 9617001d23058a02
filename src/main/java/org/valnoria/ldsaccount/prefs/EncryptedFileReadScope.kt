package org.valnoria.ldsaccount.prefs

import androidx.datastore.core.ReadScope
import androidx.datastore.preferences.core.emptyPreferences
import androidx.security.crypto.EncryptedFile
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

internal open class EncryptedFileReadScope<T>(
    val backingFile: File,
    val file: EncryptedFile
) : ReadScope<T> {

    override suspend fun readData(): T {
        // Reads after close() are rejected; the flag is only ever set, so a closed scope never
        // reopens.
        if (closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }

        return try {
            file.openFileInput().use {
                FilePreferencesSerializer.readFrom(it) as T
            }
        } catch (exception: FileNotFoundException) {
            // If the backing file does not exist, that's the only exception that we tolerate, and we return the default value in this case.
            if (!backingFile.exists()) {
                // A missing backing file reads as empty preferences rather than an error.
                emptyPreferences() as T
            } else {
                // The file exists, so the open is retried once and a second FileNotFoundException
                // propagates to the caller.
                file.openFileInput().use {
                    FilePreferencesSerializer.readFrom(it) as T
                }
            }
        }
    }

    override fun close() {
        closed.set(true)
    }

    protected val closed = AtomicBoolean(false)
}
