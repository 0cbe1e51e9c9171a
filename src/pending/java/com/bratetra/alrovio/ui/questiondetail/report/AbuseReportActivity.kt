package com.bratetra.alrovio.ui.questiondetail.report

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.messaging.ActivityWithToolbar
import app.report2.IntKeyParam
import app.report2.ReportOptionsComposable
import com.bratetra.alrovio.R
import insets.WindowInsetsHelper

class AbuseReportActivity : ActivityWithToolbar() {

    private val contentBinding by lazy {
        DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.content_report, null, false)
    }
    private val toolbarBinding by lazy {
        DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.toolbar, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws behind the system bars, so the framework does not apply the window insets to this
        // content.
        WindowInsetsHelper.setDecorFitsSystemWindows(window, false)
        // Labels are built in the enum's declaration order, so each label's list position matches
        // the ordinal of its IntKeyParam value.
        val reportOptions = IntKeyParam.values()
        val reportOptionMap = reportOptions.map {
            getString(it.labelRes)
        }
        setContent {
            ReportOptionsComposable(
                optionItems = reportOptionMap,
                onClickReport = { }
            )
        }
    }
}
