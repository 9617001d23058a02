/*
 * No-argument callback that binds one ChildItem and passes it to the captured click handler each
 * time it is invoked.
 */
package org.valnoria.gliv.ux.circle.list

internal class CircleListPanelChildChipClick(
    private val onClick: CircleListStateExternalSyntheticLambda1,
    private val child: ChildItem
) : () -> Unit {
    public override fun invoke() {
        onClick.invoke(child)
    }
}
