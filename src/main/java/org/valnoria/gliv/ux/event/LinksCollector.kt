/*
 * Hands each emitted link list to the fragment's links adapter through submitList.
 */
package org.valnoria.gliv.ux.event

import kotlinx.coroutines.flow.FlowCollector

internal class LinksCollector(private val fragment: EditEventFragment) : FlowCollector<List<DocumentLink>> {
    override suspend fun emit(value: List<DocumentLink>) {
        fragment.linksAdapter.submitList(value)
    }

}
