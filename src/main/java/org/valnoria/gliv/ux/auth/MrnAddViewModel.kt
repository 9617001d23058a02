/*
 * Keeps the state of a form that takes an MRN and a birth date and submits them through UserApi.
 * Edits to mrnField and assignments to birthDate both run update(). update() enables save only
 * when a birth date is set and the trimmed MRN fully matches mrnFormat. Clicks become MrnAction
 * events passed to sendAsync. onSaveClick posts an analytics event, sends a success or failure
 * action, then sets the result state. Call setup with a themed context first, or both colours stay
 * 0.
 */
package org.valnoria.gliv.ux.auth

import android.content.Context
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.repository.AddMRNResult
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.ext.getColorFromAttr
import org.valnoria.gliv.ui.ext.launchOnIO
import org.valnoria.gliv.ui.ext.withContextMain
import org.valnoria.gliv.ui.util.DateFormatUtil
import org.valnoria.gliv.util.ext.preferEmpty

class MrnAddViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val analytics: Analytics,
    private val dateFormatUtil: DateFormatUtil,
    private val userApi: UserApi,
) : BaseViewModel<MrnAddViewModel.MrnAction>() {

    private var errorColor = 0
    private var normalColor = 0

    val birthDateField: ObservableField<String> = ObservableField(DOWN_ARROW)
    val mrnField: ObservableField<String> = ObservableField()
    val errorMessage: ObservableField<String> = ObservableField("")
    val errorVisibility: ObservableInt = ObservableInt(View.GONE)
    val saveEnabled: ObservableBoolean = ObservableBoolean(false)
    val saveVisibility: ObservableInt = ObservableInt(View.VISIBLE)
    /**
     * Starts at 0 because normalColor is still 0 here; setup sets the real colour.
     */
    val textColor: ObservableInt = ObservableInt(normalColor)

    var mrn: String
        get() {
            // Trimmed so surrounding spaces neither fail the format check nor go to mrnAdd;
            // preferEmpty gives the getter a non-null String.
            return mrnField.get()?.trim().preferEmpty()
        }
        private set(mrn) {
            this.mrnField.set(mrn)
        }

    var birthDate: LocalDate? = null
        set(birthDate) {
            field = birthDate
            // A null date shows the hint text instead, so the label is never blank; DOWN_ARROW is
            // appended either way.
            val birthDateStr: String = if (birthDate == null) {
                context.getString(R.string.field_hint_date)
            } else {
                dateFormatUtil.formatDateYear(birthDate)
            }
            birthDateField.set("$birthDateStr $DOWN_ARROW")
            update()
        }

    sealed class MrnAction {
        object EditBirthDate : MrnAction()
        object ShowHelp : MrnAction()
        object FindMRN : MrnAction()
        object MRNSuccess : MrnAction()
        data class MRNFailure(val addMRNResult: AddMRNResult) : MrnAction()
    }

    init {
        // Runs the setter once, replacing the bare DOWN_ARROW with the hint and computing the
        // first saveEnabled value.
        birthDate = null
        mrnField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                update()
            }
        })
    }

    fun setup(context: Context) {
        errorColor = context.getColorFromAttr(R.attr.colorError)
        normalColor = context.getColorFromAttr(R.attr.glivTextColor)
        textColor.set(normalColor)
    }

    fun onBirthDateClick(): Job {
        return sendAsync(MrnAction.EditBirthDate)
    }

    fun onHelpClick(): Job {
        return sendAsync(MrnAction.ShowHelp)
    }

    fun onSaveClick() {
        // Without a birth date save does nothing, consistent with update() never enabling it then.
        val birthDate = birthDate ?: return

        // Turned off while the request runs so the save can't be sent again before the result
        // arrives.
        saveEnabled.set(false)
        viewModelScope.launchOnIO {
            // Call Services
            val result = userApi.mrnAdd(mrn, birthDate)
            val success = result == AddMRNResult.SUCCESS

            // One-Shot Observer
            val eventName = if (success) "Add MRN" else "Add MRN Failed"
            analytics.postEvent(eventName)
            val mrnAction =
                if (success) {
                    MrnAction.MRNSuccess
                } else {
                    MrnAction.MRNFailure(result)
                }
            sendAsync(mrnAction)

            // The observable updates are made inside withContextMain after the API call. On
            // failure save is hidden and the error shown in errorColor, and saveEnabled goes back
            // to true in both cases.
            withContextMain {
                // State Change
                saveEnabled.set(true)
                saveVisibility.set(if (success) View.VISIBLE else View.GONE)
                errorVisibility.set(if (success) View.GONE else View.VISIBLE)
                textColor.set(if (success) normalColor else errorColor)
            }
        }
    }

    fun findMrn(): Job {
        return sendAsync(MrnAction.FindMRN)
    }

    fun update() {
        // matches needs the whole string to fit one alternative: "123-4567-890a" fits the first,
        // "1230012345678" (13 chars) the second, "12345678901" the third, while "123-4567-890"
        // lacks the last hex character and fails.
        saveEnabled.set(birthDate != null && mrnFormat.matches(mrn))
    }

    companion object {
        val mrnFormat: Regex =
            "\\d{3}-\\d{4}-\\d{3}[0-9a-fA-F]|\\d{3}00\\d{7}[0-9a-fA-F]|\\d{10}[0-9a-fA-F]".toRegex()

        const val DOWN_ARROW = " \u25bc"
    }
}
