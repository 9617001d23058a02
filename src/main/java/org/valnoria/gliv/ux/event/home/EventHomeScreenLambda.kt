/*
 * Holds the activities tab title as a stored composable lambda, so it can be passed wherever a
 * composable slot is expected. It renders the localized string on one line, with an ellipsis when
 * it does not fit.
 */
package org.valnoria.gliv.ux.event.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

internal val activitiesTabTitle =
    @Composable {
            Text(
                text = stringResource(R.string.circles_tab_activities),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
