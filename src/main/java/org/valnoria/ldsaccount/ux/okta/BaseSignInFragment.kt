package org.valnoria.ldsaccount.ux.okta

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import timber.log.Timber

abstract class BaseSignInFragment : Fragment() {

    /**
     * Places a non-null observer on a mutable live data
     * @param onChanged the callback to execute when a non-null value is posted
     * @return An observer that can be stored in a variable and later removed if necessary
     */
    protected fun <T : Any> LiveData<T>.observeKt(onChanged: (T) -> Unit): Observer<T> {
        // LiveData can still deliver null at runtime despite the non-null type, so null is logged
        // and dropped instead of reaching the callback.
        val wrappedObserver = Observer<T> { data ->
            if (data != null) {
                onChanged.invoke(data)
            } else {
                Timber.w("Cannot post null value to a non-null LiveData")
            }
        }
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed, not
        // the fragment.
        observe(viewLifecycleOwner, wrappedObserver)
        // Returned so callers can remove it early with removeObserver.
        return wrappedObserver
    }

    /**
     * Shows the keyboard and focused on the given view.
     * @param view The view to focus the keyboard for
     */
    fun showKeyboardAndRequestFocus(view: View) {
        // Focus comes first because showSoftInput acts on the focused view.
        view.requestFocus()
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Hides the keyboard.
     */
    fun hideKeyboard() {
        val currentFocus = activity?.currentFocus
        // Without a focused view there is no window token to hide from.
        if (activity == null || currentFocus == null) {
            // can't do anything to the window so set the soft input state instead
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        } else {
            val inputMethodManager =
                currentFocus.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }
}
