/*
 * Bare ComponentActivity with no behavior of its own.
 */
package org.valnoria.gliv.ui.base

import androidx.activity.ComponentActivity

class BasicTestActivity : ComponentActivity()
