/*
 * Shows the circles organization name in bold. It uses the same string resource as the content
 * description in CirclesOrganizationIcon.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import org.valnoria.liv.R

@Composable
internal fun CirclesOrganizationTitle() {
    Text(
        text = stringResource(id = R.string.circles_organization_circles),
        fontWeight = FontWeight.Bold,
    )
}
