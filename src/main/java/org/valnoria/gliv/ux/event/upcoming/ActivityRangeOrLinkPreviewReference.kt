/*
 * Gives one callable type for two bound one-argument references, chosen by classId. invoke casts
 * both the argument and the bound receiver to the types its branch needs, then calls that view
 * model.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlin.jvm.internal.FunctionReferenceImpl
import org.valnoria.gliv.model.data.ActivityFilter
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel

/**
 * classId alone picks the branch. A mismatched id, argument or receiver makes the casts throw
 * ClassCastException.
 */
public class ActivityRangeOrLinkPreviewReference(
	arity: Int,
	boundReceiver: Any?,
	owner: Class<*>,
	name: String,
	signature: String,
	flags: Int,
	public val classId: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {
	public override operator fun invoke(value: Any?): Any? {
		// Serves two references: 0 changes the activity range, anything else builds a feed post's link preview
		when (classId) {
			0 -> {
				var activityFilter = value as ActivityFilter
				var viewModel = receiver as EventsViewModel
				viewModel.devicePrefsApi.setActivityRange(activityFilter)
				// The setter's result is dropped, so callers of this branch always get Unit.
				return Unit
			}
			else -> {
				var post = value as PostPlus
				var feedViewModel = receiver as CircleFeedViewModel
				// Returns whatever linkPreviewFlow gives for the post, so the caller must cast the
				// Any? result back.
				return feedViewModel.linkPreviewFlow(post)
			}
		}
	}
}
