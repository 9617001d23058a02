/*
 * A composable no-argument function that forwards seven held values to CollectionSectionList in
 * declaration order. The three TagPlus callbacks share one type, so swapping featureSet1,
 * featureSet2 and featureSet3 here would still compile but would hand each callback to the wrong
 * parameter. collectionCount is passed separately and is not derived from the tag list.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.data.TagPlus

internal class ThoughtMainPanelKtExternalSyntheticLambda23(
  public val `$tagList`: List<Any?>,
  public val `$featureSet1$delegate`: (TagPlus) -> Unit,
  public val `$featureSet2$delegate`: (TagPlus) -> Unit,
  public val `$featureSet3$delegate`: (TagPlus) -> Unit,
  public val `$navigateToCollections`: () -> Unit,
  public val `$collectionCount`: Int,
  public val `$navigateToCollectionsEdit`: (Any?) -> Unit,
) : @Composable Function0<Unit> {
  @Composable
  override fun invoke() {
    CollectionSectionList(`$tagList`, `$featureSet1$delegate`, `$featureSet2$delegate`,
        `$featureSet3$delegate`, `$navigateToCollections`, `$collectionCount`,
        `$navigateToCollectionsEdit`)
  }
}
