package org.valnoria.gliv.ux.circle.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import org.valnoria.liv.R

// Content of the submit button in the report reason dialog
val submitButtonContent =
    composableLambdaInstance(
        432022986,
        false,
    ) @Composable { _: RowScope ->
        Text(
            stringResource(R.string.post_report_content_submit),
            Modifier.Companion.fillMaxWidth(),
            textAlign = TextAlign.Companion.Center,
        )
    }
