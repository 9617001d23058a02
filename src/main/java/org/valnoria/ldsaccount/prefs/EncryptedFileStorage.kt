/*
 * Builds DataStore storage connections over an encrypted file. Each connection first claims the
 * file's absolute path in a process-wide set, throwing if another connection already holds it. It
 * then builds a master key and passes both to EncryptedFileStorageConnection, along with a
 * callback that frees the path.
 */
package org.valnoria.ldsaccount.prefs

import android.content.Context
import androidx.datastore.core.createSingleProcessCoordinator
import androidx.datastore.core.Storage
import androidx.datastore.core.StorageConnection
import androidx.security.crypto.MasterKey
import java.io.File

internal class EncryptedFileStorage<T> constructor(
    private val context: Context,
    produceFile: () -> File
) : Storage<T> {

    companion object {
        /**
         * Paths claimed by every instance in the process, so each access goes through
         * activeFilesLock.
         */
        val activeFiles = mutableSetOf<String>()
        val activeFilesLock = Any()
    }

    private val fileProducer = {
        val file = produceFile()
        synchronized(activeFilesLock) {
            val canonicalPath = file.absolutePath

            // The check and the add happen under one lock, so two threads cannot both claim a
            // path.
            if (activeFiles.contains(canonicalPath)) {
                throw IllegalStateException(
                    "There are multiple DataStores active for the same file: $canonicalPath. You should either " +
                            "maintain your DataStore as a singleton or confirm that there is no two DataStore's " +
                            "active on the same file (by confirming that the scope is cancelled)."
                )
            }
            activeFiles.add(canonicalPath)
        }

        file
    }

    @Suppress("UNCHECKED_CAST")
    override fun createConnection(): StorageConnection<T> {
        // Every call claims the file again, so a second connection throws until the first is
        // released.
        val file = fileProducer()

        // The fixed alias requests the same keystore key on each call, so earlier files stay
        // readable.
        val masterKey = MasterKey.Builder(context, "_androidx_security_master_key_")
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        return EncryptedFileStorageConnection<T>(
            context,
            file,
            masterKey,
            // the app runs in one process; the multi-process coordinator needs a native library that a JVM host lacks
            createSingleProcessCoordinator(file),
            {
                // release the file so a new DataStore may use it after this one is closed
                synchronized(activeFilesLock) {
                    activeFiles.remove(file.absolutePath)
                }
            }
        ) as StorageConnection<T>
    }
}
