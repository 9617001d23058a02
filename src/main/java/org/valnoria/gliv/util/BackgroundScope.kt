/*
 * Provides a coroutine scope whose context is exactly the one given, by default the IO dispatcher
 * with no Job.
 */
package org.valnoria.gliv.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class BackgroundScope(private val defaultContext: CoroutineContext = Dispatchers.IO) : CoroutineScope {
    override val coroutineContext: CoroutineContext get() = defaultContext
}
