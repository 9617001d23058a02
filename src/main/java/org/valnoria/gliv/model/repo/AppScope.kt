/*
 * Gives subclasses a CoroutineScope that launches on a fixed context, Dispatchers.IO by default,
 * without adding any Job.
 */
package org.valnoria.gliv.model.repo

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

open class AppScope(
    private val defaultContext: CoroutineContext = Dispatchers.IO
) : CoroutineScope {

    override val coroutineContext: CoroutineContext get() = defaultContext

}
