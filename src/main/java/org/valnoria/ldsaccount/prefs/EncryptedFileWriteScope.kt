package org.valnoria.ldsaccount.prefs

import androidx.datastore.core.WriteScope
import androidx.datastore.preferences.core.Preferences
import androidx.security.crypto.EncryptedFile
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.charset.StandardCharsets

class EncryptedFileWriteScope<T>(
    file: File,
    encryptedFile: EncryptedFile
) : EncryptedFileReadScope<T>(file, encryptedFile),
    WriteScope<T> {

    override suspend fun writeData(value: T) {
        check(!closed.get()) {
            "This scope has already been closed."
        }

        val newFile = file.mFile

        if (newFile.exists()) {
            throw IOException("output file already exists, please use a new file: " + newFile.name)
        }

        val fileOutputStream = FileOutputStream(newFile)

        // The file name is the associated data, so the ciphertext decrypts only under that same
        // name.
        val fileStream: OutputStream = file.mStreamingAead.newEncryptingStream(
            fileOutputStream,
            newFile.name.toByteArray(StandardCharsets.UTF_8)
        )

        (EncryptedFile.EncryptedFileOutputStream(fileOutputStream.fd, fileStream)).use { efos ->
            FilePreferencesSerializer.writeTo(value as Preferences, UncloseableOutputStream(efos))
            // The serializer gets an uncloseable wrapper, so efos is still open here to flush and
            // sync before the scratch copy is deleted.
            efos.flush()
            efos.fd.sync()
        }
    }
}
