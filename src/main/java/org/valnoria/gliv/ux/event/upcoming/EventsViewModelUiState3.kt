/*
 * A no-argument callback bound to an EventsViewModel that opens the event editor when invoked.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlin.jvm.internal.FunctionReferenceImpl
import org.valnoria.gliv.ux.event.edit.EventEditRoute

public class `EventsViewModel$uiState$3`(
	arity: Int,
	boundReceiver: Any?,
	owner: Class<*>,
	name: String,
	signature: String,
	flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
	public override operator fun invoke() {
		var viewModel = receiver as EventsViewModel
		// A new EventEditRoute is built on every invoke. The false flag is passed unchanged as
		// navigate's second argument.
		viewModel.navigate(EventEditRoute(), false)
	}
}
