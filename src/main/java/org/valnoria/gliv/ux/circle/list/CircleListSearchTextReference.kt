/*
 * Wraps a view model's search handling as a (String) -> Unit callback that stores the input,
 * trimmed, into searchTextFlow.
 */
package org.valnoria.gliv.ux.circle.list

import kotlin.jvm.internal.FunctionReferenceImpl
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel

class CircleListSearchTextReference(
    arity: Int,
    receiver: Any,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Unit {
    /**
     * Trimming means "  park " is stored as "park", and whitespace-only input becomes an empty
     * string.
     */
    override fun invoke(newSearchText: String) {
        (receiver as CirclesBaseViewModel).searchTextFlow.value = newSearchText.trim()
    }
}
