/*
 * Shorthands for starting or switching coroutines on a chosen dispatcher, plus a fragment accessor
 * for its view-lifecycle scope. The launch helpers return the new Job and run on Default, IO or
 * immediate Main; the withContext helpers suspend the caller and return the block's result.
 */
package org.valnoria.gliv.ui.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only usable while the fragment has a view, because viewLifecycleOwner throws outside that
 * window; coroutines here are cancelled when the view is destroyed.
 */
val Fragment.viewLifecycleScope: LifecycleCoroutineScope
    get() = viewLifecycleOwner.lifecycleScope

fun CoroutineScope.launchOnDefault(block: suspend CoroutineScope.() -> Unit) = launch(Dispatchers.Default, block = block)
fun CoroutineScope.launchOnIO(block: suspend CoroutineScope.() -> Unit) = launch(Dispatchers.IO, block = block)
/**
 * Main.immediate runs the block at once when already on the main thread instead of posting it.
 */
fun CoroutineScope.launchOnMain(block: suspend CoroutineScope.() -> Unit) = launch(Dispatchers.Main.immediate, block = block)

suspend fun <T> withContextDefault(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Default, block)
suspend fun <T> withContextIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
suspend fun <T> withContextMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)
