/*
 * A no-argument callback bound to an EventsViewModel that asks its updateFlow to refresh.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlin.jvm.internal.FunctionReferenceImpl

public class `EventsViewModel$uiState$5`(
	arity: Int,
	boundReceiver: Any?,
	owner: Class<*>,
	name: String,
	signature: String,
	flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
	public override operator fun invoke() {
		var viewModel = receiver as EventsViewModel
		// invoke is not suspending, so refresh is called directly on the caller's thread.
		viewModel.updateFlow.refresh()
	}
}
