// Stand-in for fr.ganfra:material-spinner's MaterialSpinner (not served): the app uses it as a plain Spinner
// (adapter, selection, item listener), so it is a framework Spinner here.
package fr.ganfra.materialspinner

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

open class MaterialSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.spinnerStyle,
) : Spinner(context, attrs, defStyleAttr)
