/*
 * Builds a feedback report as plain text or as HTML, appending every section to one StringBuilder
 * in a fixed order. The order is description, user info, device and system details, WebView,
 * storage, network, permissions, application information and additional details. The permissions
 * section is written only when the FeedbackDetail has entries, and the additional details section
 * only when its map is non-null and non-empty. The asHtml flag picks both the line separator and
 * whether formatHeader wraps headers in bold. In HTML mode the opening tags come first and the
 * closing tags come last.
 */
package org.valnoria.mobile.about.util

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import androidx.core.content.ContextCompat
import androidx.webkit.WebViewCompat
import co.touchlab.kermit.Logger
import java.util.Locale
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.util.EncryptUtil
import org.valnoria.mobile.util.LdsDeviceUtil
import org.valnoria.mobile.util.LdsStorageUtil

/**
 * Uses the Application for system services, the package manager and the WebView lookup. The
 * Context passed to createFeedback supplies resources and permission checks.
 */
class FeedbackUtil(
    val application: Application
) {

    val deviceUtil = LdsDeviceUtil(application)
    val ldsStorageUtil = LdsStorageUtil()
    val aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(application)
    val encryptUtil = EncryptUtil()

    /**
     * Returns the whole report in one string. For example, with asHtml false and emailContent
     * "Hi", the output starts "Description\nHi\n\nUser Info\nFeedback Name: …".
     */
    fun createFeedback(context: Context, emailContent: String, detail: FeedbackDetail, asHtml: Boolean, name: String, email: String): String {
        val contentBuilder = StringBuilder()
        if (asHtml) {
            contentBuilder.append("<html><body>")
        }
        if (asHtml) {
            // Newlines become "<br/>" so the user's line breaks survive HTML rendering. The header
            // here is written inline but yields the same "<b>Description</b>" that formatHeader
            // would.
            val feedback = emailContent.replace("\n", "<br/>")
            contentBuilder.append("<b>Description</b><br/>")
            contentBuilder.append(feedback + "<br/><br/>")
            contentBuilder.append("<br/><br/>")
        } else {
            contentBuilder.append(formatHeader("Description", asHtml))
            contentBuilder.append("\n")
            contentBuilder.append(emailContent)
            contentBuilder.append("\n\n")
        }
        // Every later section joins its lines with this separator, so one flag keeps the text and
        // HTML layouts consistent.
        val separator = if (asHtml) "<br/>" else "\n"

        contentBuilder.append(formatHeader("User Info", asHtml))
            .append(separator).append("Feedback Name: $name")
            .append(separator).append("Email: $email")
            .append(separator + separator)

        val permissions = detail.feedbackContentPermissions

        contentBuilder.append(formatHeader("System Info", asHtml))
            .append(separator).append("Device locale: ").append(Locale.getDefault().displayLanguage)
            .append(separator).append("Android version: ").append(Build.VERSION.RELEASE + " (SDK: " + Build.VERSION.SDK_INT + ")")
            .append(separator).append("Device manufacturer: ").append(Build.MANUFACTURER)
            .append(separator).append("Device brand: ").append(Build.BRAND)
            .append(separator).append("Device model: ").append(Build.MODEL)
            .append(separator).append("Device device: ").append(Build.DEVICE)
            .append(separator).append("Device display: ")
        // If reading the display size throws, the error is logged and "Unknown" is written, so the
        // rest of the report is still built.
        try {
            val dm = context.resources.displayMetrics
            contentBuilder.append("${dm.widthPixels}x${dm.heightPixels}")
        } catch (e: Exception) {
            Logger.e("Unable to retrieve device display size", e)
            contentBuilder.append("Unknown")
        }
        contentBuilder.append(separator).append("Screen density: ").append(context.resources.displayMetrics.density)
            .append(separator).append("OS Theme: ")
            .append(
                when (context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
                    Configuration.UI_MODE_NIGHT_YES -> "DARK"
                    Configuration.UI_MODE_NIGHT_NO -> "LIGHT"
                    Configuration.UI_MODE_NIGHT_UNDEFINED -> "No Mode set"
                    else -> "UNKNOWN"
                }
            )
            .append(separator).append("Kernel: ").append(System.getProperty("os.version"))
            .append(separator)

        // When this returns null, the fallback branch reports "Bundled Webview" and looks up the
        // com.google.android.webview package by name. It writes "com.google.android.webview not
        // found" when that package is absent.
        val systemWebviewPackage = WebViewCompat.getCurrentWebViewPackage(application)

        val webviewInfo = if (systemWebviewPackage != null) {
            "Package: [${systemWebviewPackage.packageName}]" +
                    "  Version: [${systemWebviewPackage.versionName}]"
        } else {
            "Package: [Bundled Webview]" +
                    " Version: [" + (try {
                        application.packageManager.getPackageInfo("com.google.android.webview", 0).versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                        "com.google.android.webview" + " not found"
                    }) + "]"
        }

        contentBuilder.append("WebView implementation: $webviewInfo")
            .append(separator).append("Internal Storage: ")

        // Data
        val data = Environment.getDataDirectory()
        // Sizes are divided by 1048576, the bytes in a MiB, and printed with two decimals. For
        // example, 2147483648 bytes prints as "2048.00M".
        val dataBytes = if (data.exists()) StatFs(data.getAbsolutePath()).totalBytes else 0L
        val dataAvail = StatFs(Environment.getDataDirectory().path).availableBytes
        // String.format without a Locale uses the default one, so the decimal mark follows the
        // device language. The result reads like "2048.00M (512.00M free)".
        contentBuilder.append(String.format("%1\$s (%2\$s free)",
            String.format("%.2fM", dataBytes / 1048576.0f),
            String.format("%.2fM", dataAvail / 1048576.0f)))
            .append(separator).append("External Storage: ")

        // External
        val external = Environment.getExternalStorageDirectory()
        // Both total size and free space are guarded by exists(); a missing directory reports 0 for
        // each.
        val externalBytes = if (external.exists()) StatFs(external.getAbsolutePath()).totalBytes else 0L
        val externalAvail = if (external.exists()) StatFs(external.path).availableBytes else 0L
        contentBuilder.append(String.format("%1\$s (%2\$s free)",
            String.format("%.2fM", externalBytes / 1048576.0f),
            String.format("%.2fM", externalAvail / 1048576.0f)))
            .append(separator)

        // Network information
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The deprecated NetworkInfo still supplies type, subtype and state names. A null
        // extraInfo becomes an empty string, which leaves a trailing space.
        @Suppress("DEPRECATION")
        val info = cm.activeNetworkInfo
        @Suppress("DEPRECATION")
        val infoString = if (info != null) {
            val extraInfo = info.extraInfo ?: ""
            "${info.typeName} ${info.subtypeName} ${info.detailedState} $extraInfo"
        } else "Unknown"

        contentBuilder.append("Network: $infoString")

        val connMgr = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network prints "No Active Network", and null capabilities print "No
        // Network Capabilities". Otherwise the NetworkCapabilities toString text is copied as-is.
        val activeNetwork = connMgr.activeNetwork
        contentBuilder.append(separator).append("Network details: ${
            if (activeNetwork == null) {
                "No Active Network"
            } else {
                connMgr.getNetworkCapabilities(activeNetwork)?.toString() ?: "No Network Capabilities"
            }
        }")
            .append(separator + separator)

        // Permissions
        if (permissions.isNotEmpty()) {
            contentBuilder.append(formatHeader("Permissions", asHtml))
            // Each entry prints its label, then the live check result against the passed Context
            // rather than the Application.
            for (perm in permissions) {
                contentBuilder.append(separator)
                    .append(perm.name)
                    .append(": ")
                // Only GRANTED maps to "true" and DENIED to "false". Any other return value prints
                // "Unset".
                val perm_check = ContextCompat.checkSelfPermission(context, perm.permission)
                contentBuilder.append(
                    when (perm_check) {
                        PackageManager.PERMISSION_GRANTED -> "true"
                        PackageManager.PERMISSION_DENIED -> "false"
                        else -> "Unset"
                    }
                )
            }
            contentBuilder.append(separator + separator)
        }

        // Application information
        val appSeparator = if (asHtml) "<br/>" else "\n"
        // The suppression covers the deprecated getInstallerPackageName, whose null result prints
        // "Unknown". The version, code, build time and package lines are fixed text in this
        // method, not read from the package manager.
        @Suppress("DEPRECATION")
        contentBuilder.append(formatHeader("Application Information", asHtml))
            .append(appSeparator).append("Version: 2.7.3-(114839.2174581)")
            .append(appSeparator).append("Version Code: 114839")
            .append(appSeparator).append("Build Time: 250528.1637")
            .append(appSeparator).append("Package: org.valnoria.liv")
            .append(appSeparator).append(
                "Install Source: ${application.packageManager.getInstallerPackageName(application.packageName) ?: "Unknown"}")
            .append(appSeparator + appSeparator)

        // Additional details
        val additionalSeparator = if (asHtml) "<br/>" else "\n"
        val details = detail.additionalDetails
        // Null and empty maps both skip the section, so no bare header is written. Inside the
        // loop, the destructured name shadows the name parameter.
        if (!details.isNullOrEmpty()) {
            contentBuilder.append(formatHeader("Additional Details", asHtml))
            for ((name, value) in details) {
                contentBuilder.append(additionalSeparator)
                    .append(name)
                    .append(": ")
                    .append(value)
            }
            contentBuilder.append(additionalSeparator + additionalSeparator)
        }

        // The extra section has no content, so the text "null" is appended
        contentBuilder.append(null as String?)

        // The closing tags are added only in HTML mode, matching the opening tags written at the
        // start.
        if (asHtml)
            contentBuilder.append("<br/></body><br/></html>")

        return contentBuilder.toString()
    }

    companion object {
        @JvmStatic
        fun formatHeader(header: String, asHtml: Boolean): String {
            // With asHtml true, "System Info" becomes "<b>System Info</b>"; with asHtml false, it
            // is returned unchanged.
            return (if (asHtml) "<b>" else "") + header + (if (asHtml) "</b>" else "")
        }
    }
}
