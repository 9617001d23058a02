/*
 * Shows the font styles screen by setting activity_font_styles as its content view when created.
 */
package org.valnoria.gliv.ux.profile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.valnoria.gliv.R

class FontStylesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_font_styles)
    }
}
