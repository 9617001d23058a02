package org.valnoria.gliv.ux.circle.list

// Resolves the lazy-list content type of a chip by its index
internal class ChildrenChipsIndexContentType(
    private val contentType: ChildrenChipsContentType,
    private val items: List<ChildItem>,
) : (Int) -> Any? {
    /**
     * Throws if the index falls outside items; the lazy list is expected to pass only indices
     * within its item count.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
