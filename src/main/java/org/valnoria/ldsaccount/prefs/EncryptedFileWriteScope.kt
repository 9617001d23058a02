package org.valnoria.ldsaccount.prefs

import androidx.datastore.core.WriteScope
import androidx.datastore.preferences.core.Preferences
import androidx.security.crypto.EncryptedFile
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.charset.StandardCharsets

internal class EncryptedFileWriteScope<T>(
    file: File,
    encryptedFile: EncryptedFile
) : EncryptedFileReadScope<T>(file, encryptedFile),
    WriteScope<T> {

    override suspend fun writeData(value: T) {
        check(!closed.get()) {
            "This scope has already been closed."
        }

        // openFileOutput refuses an existing file and encrypts with the file name as associated
        // data, so the ciphertext decrypts only under that same name.
        file.openFileOutput().use { efos ->
            FilePreferencesSerializer.writeTo(value as Preferences, UncloseableOutputStream(efos))
            // The serializer gets an uncloseable wrapper, so efos is still open here to flush and
            // sync before the scratch copy is deleted.
            efos.flush()
            efos.fd.sync()
        }
    }
}
