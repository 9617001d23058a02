/*
 * A RuntimeException with an optional message that defaults to an empty string.
 */
package org.valnoria.mobile.log

public class CrashLogException @JvmOverloads constructor(message: String = "") : RuntimeException(message)
