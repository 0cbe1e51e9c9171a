/*
 * Shows a Compose report screen whose options are the labels of every IntKeyParam value, in
 * declaration order. Back closes the activity. Send maps the chosen index back to its reason and
 * opens a confirm dialog that carries the reason's name and the typed detail. reportId and
 * reportType are read lazily from the start intent.
 */
package com.bratetra.alrovio.ui.questiondetail.report

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.messaging.ActivityWithToolbar
import app.questiondetail.dialog.ReportConfirmDialogFragment
import app.report2.IntKeyParam
import app.report2.ReportScreen
import callbacks.ConfirmAction
import com.bratetra.alrovio.R
import androidx.core.view.WindowCompat

class AbuseReportActivity : ActivityWithToolbar() {

    /** What is reported, as the caller's start intent gives it; handed back with the report. */
    val reportId: Long by lazy { intent.getLongExtra("ReportId", -1L) }
    /**
     * Null when the intent has no "ReportType" extra.
     */
    val reportType: String? by lazy { intent.getStringExtra("ReportType") }

    private val contentBinding by lazy {
        DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.content_report, null, false)
    }
    private val toolbarBinding by lazy {
        DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.toolbar, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the Compose content draw behind the system bars, so the screen has to handle the
        // insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val reportOptions = IntKeyParam.values()
        // Labels keep the enum's order, so a position in this list equals that value's ordinal,
        // which the send callback relies on.
        val reportOptionMap = reportOptions.map {
            getString(it.labelRes)
        }
        setContent {
            ReportScreen(
                reportType = reportOptionMap,
                onClickBackButton = { finish() },
                onClickSend = { index, detail ->
                    // The chosen position is the reason's ordinal; the report is sent only once
                    // the confirm dialog is accepted.
                    reportOptions.firstOrNull { it.ordinal == index }?.let { reason ->
                        val dialog = ReportConfirmDialogFragment()
                        dialog.onConfirm = ConfirmAction(this, reason.name, detail, 6)
                        dialog.show(supportFragmentManager, "")
                    }
                }
            )
        }
    }
}
