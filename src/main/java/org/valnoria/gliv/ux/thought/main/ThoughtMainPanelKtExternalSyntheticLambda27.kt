/*
 * A composable no-argument function that forwards one TagPlus, the incognito flag and three
 * callbacks to CollectionSectionListItem. featureSet2 and featureSet3 share the type (TagPlus) ->
 * Unit, so the compiler would not catch a swap between them.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.data.TagPlus

internal class ThoughtMainPanelKtExternalSyntheticLambda27(
  public val `$tagPlus`: TagPlus,
  public val `$showIncognitoFeatures`: Boolean,
  public val `$featureSet2`: (TagPlus) -> Unit,
  public val `$featureSet3`: (TagPlus) -> Unit,
  public val `$onNavigateToCollectionsEdit`: (Any?) -> Unit,
) : @Composable Function0<Unit> {
  @Composable
  override fun invoke() {
    CollectionSectionListItem(`$tagPlus`, `$showIncognitoFeatures`, `$featureSet2`, `$featureSet3`,
        `$onNavigateToCollectionsEdit`)
  }
}
