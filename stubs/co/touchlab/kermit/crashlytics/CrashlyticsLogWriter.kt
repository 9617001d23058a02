// Stand-in for kermit-crashlytics' CrashlyticsLogWriter (only the empty KMP root is served): writes Info and up
// to the Crashlytics log and records the throwable of Warn and up as a non-fatal, as the library does.
package co.touchlab.kermit.crashlytics

import co.touchlab.kermit.DefaultFormatter
import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Message
import co.touchlab.kermit.Severity
import co.touchlab.kermit.Tag
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogWriter : LogWriter() {

    override fun isLoggable(tag: String, severity: Severity): Boolean = severity >= Severity.Info

    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        if (throwable != null && severity >= Severity.Warn) {
            crashlytics.recordException(throwable)
        }
        crashlytics.log(DefaultFormatter.formatMessage(severity, Tag(tag), Message(message)))
    }
}
