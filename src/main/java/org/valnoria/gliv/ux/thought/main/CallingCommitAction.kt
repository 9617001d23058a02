/*
 * Exposes the calling view model's tryCommit as a suspending action object.
 */
package org.valnoria.gliv.ux.thought.main

import org.valnoria.gliv.ux.circle.flex.calling.AddCallingViewModel

class CallingCommitAction(private val viewModel: AddCallingViewModel) {
    suspend operator fun invoke() = viewModel.tryCommit()
}
