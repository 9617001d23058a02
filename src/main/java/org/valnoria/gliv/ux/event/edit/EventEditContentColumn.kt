/*
 * Lays out the event edit form as one vertically scrolling column, reading each field's flow and
 * callback from the shared EventEditState in a fixed top-to-bottom order.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import org.valnoria.liv.R

public class EventEditContentColumn(
    private val modifier: Modifier,
    private val state: EventEditState,
) : @Composable () -> Unit {
  @Composable
  public override fun invoke(): Unit {
    // Remembered so the scroll position survives recomposition of this column.
    val scrollState = rememberScrollState()
    Column(
      modifier = modifier.verticalScroll(scrollState),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Title and purpose reuse the same text field composable, differing only in flow, change
      // callback and label resource.
      EventTextField(state.titleFlow, state.onChangeTitle, label = R.string.activity_field_name_required)
      LocationField(state.combinedLocationFlow, state.onLocationClear)
      EventTextField(state.purposeFlow, state.onChangePurpose, label = R.string.activity_field_purpose)
      DateTimeFields(state)
      InvitedCirclesField(state)
      PhotoField(state)
      LinksSection(state)
      // Trailing blank space so the last section can scroll clear of the bottom edge.
      Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
    }
  }
}
