/*
 * Handles each emitted circle by loading it into the view model for the given user id, then
 * storing its circle on the view model.
 */
package org.valnoria.gliv.ux.circle.feed

import org.valnoria.gliv.model.data.CirclePlus
import org.valnoria.gliv.model.data.Uuid

internal class CirclePlusCollector(
    private val viewModel: CircleFeedViewModel,
    private val userId: Uuid?,
) : suspend (CirclePlus) -> Unit {
    override suspend fun invoke(circlePlus: CirclePlus) {
        viewModel.load(circlePlus, userId)
        viewModel.circle = circlePlus.circle
    }
}
