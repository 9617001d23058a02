/*
 * A one-argument callback bound to an EventsViewModel that hands each new search text to onSearch.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlin.jvm.internal.FunctionReferenceImpl

public class `EventsViewModel$uiState$6`(
	arity: Int,
	boundReceiver: Any?,
	owner: Class<*>,
	name: String,
	signature: String,
	flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (String) -> Unit {
	public override operator fun invoke(searchText: String) {
		var viewModel = receiver as EventsViewModel
		viewModel.onSearch(searchText)
		// The explicit Unit return matches the (String) -> Unit function type this class
		// implements.
		return Unit
	}
}
