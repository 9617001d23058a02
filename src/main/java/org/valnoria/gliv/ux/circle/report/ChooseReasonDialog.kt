/*
 * Shows a report dialog in which the user picks one reason from a row of chips and confirms it
 * with a button. ChooseReasonDialog puts ReportContent inside a Dialog. ReportContent holds the
 * single selected reason and passes it down to ReasonsChipGroup, which draws one ReasonChip per
 * reason. A chip reports its label string back up, and ReportContent maps that label to a reason
 * by its index in a list of labels built from the same reasons. The button hands the chosen reason
 * to the caller and then clears the selection.
 */
package org.valnoria.gliv.ux.circle.report

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.compose.SectionHeader

/**
 * Only onDismiss closes the dialog. Confirming a reason calls onReportContentClick and leaves
 * closing the dialog to the caller.
 */
@Composable
fun ChooseReasonDialog(
    onDismiss: () -> Unit,
    onReportContentClick: (ReportReasons) -> Unit,
    reasons: ArrayList<ReportReasons>,
    title: String,
    text: String
) {
    // The Dialog calls onDismissRequest on a back press or a tap outside the content.
    Dialog(onDismissRequest = onDismiss) {
        ReportContent(
            onReportContentClick = onReportContentClick,
            reasons = reasons,
            title = title,
            text = text
        )
    }
}

@Composable
fun ReasonChip(
    modifier: Modifier = Modifier,
    name: String,
    isSelected: Boolean = false,
    onSelectedChanged: (String?) -> Unit
) {
    // toggleable passes the negated value. Tapping a selected chip sends null, which clears the
    // selection, and tapping an unselected chip sends its name.
    Surface(
        modifier = modifier
            .padding(4.dp)
            .toggleable(
                value = isSelected,
                onValueChange = {
                    onSelectedChanged(if (it) name else null)
                }
            ),
        shape = RoundedCornerShape(30.dp),
        color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onPrimary,
        tonalElevation = 0.dp,
        shadowElevation = 8.dp,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
    ) {
        Text(
            text = name,
            modifier = Modifier.padding(8.dp),
            color = if (isSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReasonsChipGroup(
    reasons: ArrayList<ReportReasons>,
    modifier: Modifier,
    selectedReason: ReportReasons? = null,
    onSelectedChanged: (String?) -> Unit
) {
    // FlowRow wraps chips onto further lines when they do not fit the width.
    FlowRow(
        modifier = modifier.padding(8.dp)
    ) {
        for (reason in reasons) {
            ReasonChip(
                modifier = Modifier,
                name = stringResource(id = reason.id),
                isSelected = selectedReason == reason,
                onSelectedChanged = onSelectedChanged
            )
        }
    }
}

@Composable
fun ReportContent(
    modifier: Modifier = Modifier,
    onReportContentClick: (ReportReasons) -> Unit,
    reasons: ArrayList<ReportReasons>,
    title: String,
    text: String,
) {
    // Holds the single chosen reason, or null when none is chosen. remember keeps it across
    // recompositions only, so it is not restored after the activity is recreated.
    val state = remember { mutableStateOf<ReportReasons?>(null) }
    // The labels are in the same order as reasons, so an index in one matches the other. If two
    // reasons share a label, indexOf returns the first, so the second can never be selected.
    val labels = reasons.map { stringResource(id = it.id) }
    Column(
        modifier = modifier
            .background(
                MaterialTheme.colorScheme.surfaceVariant,
                RectangleShape
            )
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader(title, Modifier.padding(top = 18.dp, bottom = 22.dp))
        Text(text)
        ReasonsChipGroup(
            reasons,
            Modifier.padding(vertical = 10.dp),
            onSelectedChanged = { reason ->
                // The chip label is mapped back to its reason by its position among the labels
                state.value = if (!reason.isNullOrBlank()) {
                    // The label from stringResource is looked up in the labels built from the
                    // same reasons, so a translated or punctuated label still matches; an
                    // unknown label selects nothing.
                    reasons.getOrNull(labels.indexOf(reason))
                } else null
            },
            selectedReason = state.value
        )
        // The button is enabled only while a reason is selected. onClick reports that reason and
        // then resets the state to null, so the button turns disabled again and no chip stays
        // highlighted.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            enabled = state.value != null,
            onClick = {
                state.value?.let { onReportContentClick(it) }
                state.value = null
            }
        ) {
            Text(text = stringResource(id = R.string.report))
        }
    }
}
