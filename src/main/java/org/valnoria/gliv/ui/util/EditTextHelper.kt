/*
 * Adapts an EditText's TextWatcher callbacks to three replaceable lambdas, so callers set only the
 * handlers they need. The helper registers itself when constructed and passes each callback
 * straight through.
 */
package org.valnoria.gliv.ui.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class EditTextHelper(editText: EditText) : TextWatcher {

    var onBeforeTextChanged: (s: CharSequence, start: Int, count: Int, after: Int) -> Unit =
        { s, start, count, after ->
        }

    var onOnTextChanged: (s: CharSequence, start: Int, before: Int, count: Int) -> Unit =
        { s, start, before, count ->
        }

    var onAfterTextChanged: (s: Editable) -> Unit =
        { s ->
        }

    /**
     * Registering in init still lets handlers set later take effect, because each callback reads
     * its property at the moment it is called.
     */
    init {
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        onBeforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onOnTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable) {
        onAfterTextChanged(s)
    }
}
