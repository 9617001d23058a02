package org.valnoria.mobile.ext

import java.io.IOException

/** Thrown when work needs the network and the device has no connection. */
class NetworkDisconnectedException(message: String = "No network connection") : IOException(message)
