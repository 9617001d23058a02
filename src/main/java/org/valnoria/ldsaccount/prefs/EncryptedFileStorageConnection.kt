/*
 * Gives DataStore an encrypted file as its storage. Each read and each write builds a fresh
 * AES256_GCM_HKDF_4KB EncryptedFile over the same backing file and master key, and one mutex makes
 * them take turns within this connection. A write first moves any existing file to a ".tmp"
 * scratch file so the write scope can create a new one. It then deletes the scratch file on
 * success, or renames it back on any failure. After close, neither scope will start.
 */
package org.valnoria.ldsaccount.prefs

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.ReadScope
import androidx.datastore.core.StorageConnection
import androidx.datastore.core.WriteScope
import androidx.datastore.core.use
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * StorageConnection that reads and writes its backing file through an [EncryptedFile],
 * using a scratch file to restore the previous contents when a write fails.
 */
class EncryptedFileStorageConnection<T>(
    private val context: Context,
    private val backingFile: File,
    private val key: MasterKey,
    override val coordinator: InterProcessCoordinator,
    private val onClose: () -> Unit,
) : StorageConnection<T> {

    /**
     * Checked only when a scope starts, so a read or write already running still finishes after
     * close.
     */
    private val closed = AtomicBoolean(false)
    override fun close() {
        closed.set(true)
        onClose()
    }

    private val transactionMutex = Mutex()

    override suspend fun <R> readScope(block: suspend (ReadScope<T>, Boolean) -> R): R {
        if (closed.get()) {
            throw IllegalStateException("StorageConnection has already been disposed.")
        }

        return transactionMutex.withLock {
            try {
                EncryptedFileReadScope<T>(
                    backingFile = backingFile,
                    file = EncryptedFile.Builder(context, backingFile, key, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB)
                        .build()
                ).use {
                    // The read runs while holding transactionMutex, so true is passed as the
                    // scope's Boolean argument.
                    block(it, true)
                }
            } catch (e: GeneralSecurityException) {
                // Crypto and I/O failures are turned into CorruptionException, so DataStore treats
                // them as corrupt data.
                throw CorruptionException("Encryption GeneralSecurityException", e)
            } catch (e: IOException) {
                throw CorruptionException("Encryption IOException", e)
            }
        }
    }

    override suspend fun writeScope(block: suspend (WriteScope<T>) -> Unit) {
        check(!closed.get()) {
            "StorageConnection has already been disposed."
        }
        backingFile.parentFile?.mkdirs()

        transactionMutex.withLock {
            val scratchFile = File(backingFile.absolutePath + ".tmp")
            // Clears a scratch file left by an interrupted earlier write. The result is ignored,
            // because a failed delete shows up when renameTo fails below.
            scratchFile.exists() && scratchFile.delete()
            try {
                // The old file must be moved away because the write scope refuses an existing
                // file. On the first write there is no file, so a failure leaves nothing to
                // restore.
                if (backingFile.exists() && !backingFile.renameTo(scratchFile)) {
                    throw IOException("Failed to rename backing file to scratch file")
                }
                EncryptedFileWriteScope<T>(
                    file = backingFile,
                    encryptedFile = EncryptedFile.Builder(context, backingFile, key, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB)
                        .build()
                ).use { scope ->
                    block(scope)
                }
                // A block that never called writeData leaves no backing file. The old contents are
                // renamed back, so the catch finds no scratch file and simply rethrows this error.
                if (!backingFile.exists()) {
                    scratchFile.renameTo(backingFile)
                    throw IOException("Backing file failed to generate a new file. Re-using old file, changes will be lost!")
                }
                scratchFile.delete()
            } catch (e: Throwable) {
                // restore the previous contents from the scratch file
                if (scratchFile.exists()) {
                    val backingFileExists = backingFile.exists()
                    if (backingFileExists) {
                        // Removes a partly written new file so the scratch file can take its name.
                        backingFile.delete()
                    }
                    if (!scratchFile.renameTo(backingFile)) {
                        scratchFile.delete()
                        // If the restore fails, the old data is gone, and this error replaces the
                        // original, which it keeps as its cause.
                        throw IOException("Failed to rename old scratch file to backing file, storage lost", e)
                    }
                }
                throw e
            }
        }
    }
}
