/*
 * Wraps an application name in a java.io-serializable value.
 */
package org.valnoria.mobile.about.util

import java.io.Serializable

public class ApplicationInformation(public val name: String) : Serializable
