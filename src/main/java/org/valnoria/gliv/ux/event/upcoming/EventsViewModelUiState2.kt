/*
 * A no-argument callback bound to an EventsViewModel. Invoking it writes straight to the view
 * model's search text state without going through onSearch.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlin.jvm.internal.FunctionReferenceImpl

public class `EventsViewModel$uiState$2`(
	arity: Int,
	boundReceiver: Any?,
	owner: Class<*>,
	name: String,
	signature: String,
	flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
	public override operator fun invoke() {
		// The cast throws if the reference was bound to any other receiver type.
		var viewModel = receiver as EventsViewModel
		// Clears the search text
		viewModel._searchTextFlow.value = ""
	}
}
