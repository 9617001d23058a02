package org.valnoria.ldsaccount.prefs

import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Passes writes and flushes to the file's stream but ignores close, so a serializer can't close
 * the stream before its owner has flushed and synced it.
 */
internal class UncloseableOutputStream(val fileOutputStream: FileOutputStream) : OutputStream() {
    override fun write(b: Int) {
        fileOutputStream.write(b)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        fileOutputStream.write(b, off, len)
    }

    override fun flush() {
        fileOutputStream.flush()
    }

    override fun close() {
        // the owner closes the stream
    }
}
