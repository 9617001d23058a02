/*
 * A search field with clear and back buttons that reports search, clear and back actions through
 * replaceable callbacks. Setup applies the hint and initial text from layout attributes before
 * wiring listeners, and it skips the wiring in the layout editor. The clear button is visible only
 * while the field holds text. searchOpen and searchClose show or hide the bar, toggle the toolbar
 * when the host is a NavActivity, and manage the keyboard.
 */
package org.valnoria.gliv.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.use
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.SearchBarBinding
import org.valnoria.gliv.ui.util.EditTextHelper
import org.valnoria.gliv.ui.util.hideKeyboard
import org.valnoria.gliv.ui.util.requestFocusAndShowKeyboard
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.mobile.ui.ext.textWatcherFlowDebounced

class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SearchBarBinding.inflate(LayoutInflater.from(context), this, true)

    var onSearchPressed: () -> Unit = {}
    var onSearchBarCleared: () -> Unit = {}
    var onBackPressedClickListener: () -> Unit = {}

    /**
     * Each access calls textWatcherFlowDebounced again on the edit text, so collectors should hold
     * on to one flow.
     */
    val textWatcherFlow: Flow<CharSequence>
        get() = binding.searchEditText.textWatcherFlowDebounced()

    var hint: String
        get() = binding.searchEditText.hint.toString()
        set(value) {
            binding.searchEditText.hint = value
        }

    init {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        readAttributes(context, attrs, defStyleAttr)

        // The layout editor preview gets its attributes applied but no listeners, focus or
        // clear-button update.
        if (isInEditMode) {
            return
        }

        binding.searchEditText.setOnEditorActionListener(SearchEditorActionListener())
        binding.searchClearTextImageView.setOnClickListener {
            onClearTextClicked()
            onSearchBarCleared()
        }
        binding.backImageView.setOnClickListener { onBackPressedClickListener() }
        // Keeps the clear button in step with the text after every edit, including programmatic
        // setText calls.
        EditTextHelper(binding.searchEditText).setOnAfterTextChanged { updateClearTextButton() }

        // Only set focus to edit text if the view is visible
        if (visibility == VISIBLE) {
            binding.searchEditText.requestFocus()
        }

        updateClearTextButton()
    }

    private fun onClearTextClicked() {
        binding.searchEditText.run {
            setText("")
            requestFocus()
        }
    }

    private fun updateClearTextButton() {
        binding.searchClearTextImageView.visibility = if (binding.searchEditText.text.isNotEmpty()) VISIBLE else GONE
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Without attributes there is nothing to read, so the hint and text stay as inflated.
        if (attrs == null) return
        context.obtainStyledAttributes(attrs, R.styleable.SearchBar, defStyleAttr, 0).use { a ->
            a.getString(0)?.let { hint = it }
            a.getString(1)?.let { setText(it) }
        }
    }

    fun setText(text: String) {
        // Input is cut to MAX_SEARCH_CHARS, so a 150-character string keeps its first 100.
        // Re-setting identical text returns early so the edit text and cursor are untouched.
        // Otherwise the cursor moves to the end.
        val shortenedText = text.take(MAX_SEARCH_CHARS)
        if (shortenedText == binding.searchEditText.text.toString()) {
            return
        }

        binding.searchEditText.apply {
            setText(shortenedText)
            setSelection(shortenedText.length)
        }
    }

    inner class SearchEditorActionListener : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Either the keyboard's search action or an Enter key event counts as a search
            // request.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                event != null &&
                event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                val searchQuery = binding.searchEditText.text
                // A blank query is not consumed and fires no callback. For example, three spaces
                // returns false.
                return if (searchQuery.isNotBlank()) {
                    onSearchPressed()
                    true
                } else {
                    false
                }
            }
            return false
        }
    }

    /**
     * Hides the bar, clears its text and hides the keyboard. A null activity leaves the toolbar
     * and keyboard alone.
     */
    fun searchClose(activity: Activity?) {
        (activity as? NavActivity)?.toolBarVisibility(true)
        visibility = GONE
        setText("")

        activity?.hideKeyboard()
    }

    fun searchOpen(activity: Activity?, initialSearch: String = "") {
        (activity as? NavActivity)?.toolBarVisibility(false)
        visibility = VISIBLE
        setText(initialSearch)
        // Focus is requested again here, because the init-time request ran only if the bar was
        // visible back then.
        binding.searchEditText.requestFocusAndShowKeyboard()
    }

    companion object {
        private const val MAX_SEARCH_CHARS = 100
    }
}
