/*
 * Runs a small HTTP server for one local file at a time. start stops any earlier server, binds a
 * socket to the device's IPv4 address on a free port and returns a URL for the file. A daemon
 * thread accepts connections and hands each to its own thread, which parses the request line and
 * headers, applies one byte range and streams the bytes. The optional Wi-Fi lock is switched on by
 * start and off by stop.
 */
package org.valnoria.mobile.media.cast

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import co.touchlab.kermit.Logger
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import org.valnoria.mobile.media.playlistcore.util.SafeWifiLock

/**
 * Serves one local media file over HTTP on the device's local network address, so a cast device can play a file
 * that is only on this device. Byte ranges are answered, as cast receivers ask for them.
 */
class LocalCastServer(private val context: Context) {

    private var wifiLock: SafeWifiLock? = null
    private var serverSocket: ServerSocket? = null
    /**
     * Read by every serving thread. start replaces it, so later requests get the new file whatever
     * path they ask for.
     */
    private var file: File? = null
    private var mimeType: String = DEFAULT_MIME_TYPE

    val isRunning: Boolean
        get() = serverSocket?.isClosed == false

    fun setWiFiLock(wifiLock: SafeWifiLock) {
        this.wifiLock = wifiLock
    }

    /**
     * Starts serving [path] (a file path or file: URI) and returns its URL, or null when the file is missing or the
     * device has no local network address.
     */
    fun start(path: String?, mimeType: String?): String? {
        stop()
        // Strings starting with file are parsed as URIs and reduced to their path; anything else
        // is taken as a plain path.
        val localFile = path?.let { if (it.startsWith("file")) Uri.parse(it).path else it }?.let { File(it) }
        if (localFile == null || !localFile.isFile) {
            Logger.w { "LocalCastServer: no file to serve at $path" }
            return null
        }
        val address = localAddress() ?: run {
            Logger.w { "LocalCastServer: no local network address to serve from" }
            return null
        }
        file = localFile
        this.mimeType = mimeType ?: DEFAULT_MIME_TYPE
        // Port 0 lets the system pick a free port, and the server listens only on this one
        // address.
        val socket = ServerSocket().apply { bind(InetSocketAddress(address, 0)) }
        serverSocket = socket
        wifiLock?.update(true)
        // accept throws once stop closes the socket, which ends this loop and its thread.
        thread(name = "LocalCastServer", isDaemon = true) {
            while (!socket.isClosed) {
                val client = try {
                    socket.accept()
                } catch (e: IOException) {
                    break
                }
                thread(isDaemon = true) {
                    try {
                        serve(client)
                    } catch (e: IOException) {
                        Logger.d(e) { "LocalCastServer: connection ended while serving" }
                    }
                }
            }
        }
        return "http://${address.hostAddress}:${socket.localPort}/${Uri.encode(localFile.name)}"
    }

    fun stop() {
        serverSocket?.let {
            try {
                it.close()
            } catch (e: IOException) {
                Logger.w(e) { "LocalCastServer: close failed" }
            }
        }
        serverSocket = null
        wifiLock?.update(false)
    }

    /**
     * Reads the request line, then the headers up to the blank line; only Range is kept, and the
     * socket is closed when done.
     */
    private fun serve(client: Socket) {
        client.use { socket ->
            val localFile = file ?: return
            val reader = socket.getInputStream().bufferedReader()
            val requestLine = reader.readLine() ?: return
            var range: String? = null
            while (true) {
                val line = reader.readLine() ?: break
                if (line.isEmpty()) break
                if (line.startsWith("Range:", ignoreCase = true)) range = line.substringAfter(':').trim()
            }
            val length = localFile.length()
            var start = 0L
            var end = length - 1
            // For a 1000-byte file, bytes=100- gives 100 to 999, bytes=-200 gives 800 to 999, and
            // bytes=0-5000 ends at 999.
            range?.removePrefix("bytes=")?.split('-')?.let { parts ->
                val suffix = parts.getOrNull(1)?.toLongOrNull()
                if (parts.getOrNull(0)?.isEmpty() == true && suffix != null) {
                    // A suffix longer than the file starts at 0.
                    start = maxOf(length - suffix, 0L)
                } else {
                    parts.getOrNull(0)?.toLongOrNull()?.let { start = it }
                    parts.getOrNull(1)?.toLongOrNull()?.let { end = minOf(it, length - 1) }
                }
            }
            val output = socket.getOutputStream()
            // A start past the end gets 416. An empty file does too, even without Range, since end
            // is then -1.
            if (start > end || start >= length) {
                output.write("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Range: bytes */$length\r\nConnection: close\r\n\r\n".toByteArray())
                return
            }
            // 206 is sent whenever a Range header came, even one that did not parse into new
            // bounds.
            val status = if (range != null) "206 Partial Content" else "200 OK"
            val headers = buildString {
                append("HTTP/1.1 $status\r\n")
                append("Content-Type: $mimeType\r\n")
                append("Content-Length: ${end - start + 1}\r\n")
                append("Accept-Ranges: bytes\r\n")
                if (range != null) append("Content-Range: bytes $start-$end/$length\r\n")
                append("Access-Control-Allow-Origin: *\r\n")
                append("Connection: close\r\n\r\n")
            }
            output.write(headers.toByteArray())
            // HEAD gets the same headers, including the length, but no body.
            if (requestLine.startsWith("HEAD")) return
            RandomAccessFile(localFile, "r").use { input ->
                input.seek(start)
                val buffer = ByteArray(64 * 1024)
                var remaining = end - start + 1
                while (remaining > 0) {
                    // Each read asks for at most 64 KiB and never more than is left in the range;
                    // a file that ends early stops the loop.
                    val read = input.read(buffer, 0, minOf(buffer.size.toLong(), remaining).toInt())
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    remaining -= read
                }
            }
            output.flush()
        }
    }

    private fun localAddress(): Inet4Address? {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val linkProperties = connectivityManager.getLinkProperties(connectivityManager.activeNetwork) ?: return null
        // The first non-loopback IPv4 address of the active network; if there is none, or no
        // active network, the result is null.
        return linkProperties.linkAddresses.map { it.address }.filterIsInstance<Inet4Address>().firstOrNull { !it.isLoopbackAddress }
    }

    private companion object {
        const val DEFAULT_MIME_TYPE = "application/octet-stream"
    }
}
