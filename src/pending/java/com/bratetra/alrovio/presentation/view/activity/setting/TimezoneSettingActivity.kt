/*
 * Shows a selectable list of timezones and sends the chosen one to a presenter, closing the screen
 * afterwards. onCreate inflates the data-bound layout, creates the presenter and attaches this
 * activity as its view, and onStart asks the presenter to initialise. init, a view callback, sets
 * up the toolbar and requests the timezone list. It then preselects the row that matches the
 * timezone passed in the launch intent and installs the adapter. The loading dialog is tracked in
 * one nullable field, so that it is shown at most once and cleared on destroy.
 */
package com.bratetra.alrovio.presentation.view.activity.setting

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.os.PersistableBundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityTimezoneSettingBinding
import com.bratetra.alrovio.presentation.presenter.setting.TimezoneSettingPresenter
import com.bratetra.alrovio.presentation.view.adapter.setting.TimezoneRecyclerAdapter
import com.bratetra.alrovio.presentation.view.setting.TimezoneSettingView
import com.bratetra.alrovio.ui.Bases.BaseActivity
import com.bratetra.alrovio.ui.common.dialog.CommonLoadingDialog
import com.bratetra.alrovio.util.extension.Pikkel
import com.bratetra.alrovio.util.extension.PikkelDelegate
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
import rx.Observable

class TimezoneSettingActivity: BaseActivity(), TimezoneSettingView, Pikkel by PikkelDelegate()  {
    companion object {
        val TAG:String = TimezoneSettingActivity::class.java.simpleName
        val TIMEZONE_NAME: String = "key_timezone"
        @JvmStatic
        fun createIntent(context: Context, timezone:String): Intent {
            val intent = Intent(context, TimezoneSettingActivity::class.java)
            intent.putExtra(TIMEZONE_NAME, timezone)
            return intent
        }
    }

    internal lateinit var presenter: TimezoneSettingPresenter

    /**
     * The extra is read once, on first access. If the extra is missing the value is null, no entry
     * matches it, and selectedIndex keeps its default.
     */
    internal val timezone by lazy { intent.getStringExtra(TIMEZONE_NAME) }

    /**
     * Defaults to 0, so the first row is preselected when nothing matches the intent's timezone.
     */
    internal var selectedIndex: Int = 0

    private var loading: CommonLoadingDialog? = null

    internal lateinit var binding: ActivityTimezoneSettingBinding

    override fun getContext(): Context {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        d { TAG }
        restoreInstanceState(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_timezone_setting)
        presenter = TimezoneSettingPresenter()
        // The presenter gets its view here, before onStart calls presenter.init().
        presenter.attachView(this)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
        saveInstanceState(outState)
        d { TAG }
    }

    override fun onStart() {
        super.onStart()
        d { TAG }
        presenter.init()
    }

    override fun onResume() {
        super.onResume()
        d { TAG }
    }

    override fun onPause() {
        d { TAG }
        super.onPause()
    }

    override fun onDestroy() {
        d { TAG }
        // The presenter is detached before the dialog is dismissed, and the dialog is dismissed
        // before super.onDestroy() runs.
        presenter.detachView()
        hideLoading()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        d { TAG }
        onBackPressed()
        return true
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setTitle(R.string.settings_notification_label_timezone)
            it.show()
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }

    override fun init() {
        initToolbar()

        presenter.getTimezones {
            // Preselect the entry matching the timezone passed in the intent
            for((index, zone) in it.timezones.withIndex()) {
                // Index 1 holds the value that is compared and saved, and index 0 is only logged.
                // If the third entry matches, selectedIndex becomes 2, and break keeps the first
                // match when values repeat.
                if(timezone == zone[1]) {
                    selectedIndex = index
                    break
                }
            }
            // On a click the callback records the index, logs the name and sends the value at
            // index 1. Both callbacks passed to updateTimezone call finish(), so the screen closes
            // whether or not the update succeeds.
            binding.recyclerViewTimezones.adapter = TimezoneRecyclerAdapter(this, it, { index ->
                                                                                val zone = it.timezones[index]
                                                                                selectedIndex = index
                                                                                d { TAG + " timezone = " + zone[0] }
                                                                                presenter.updateTimezone(zone[1],
                                                                                                         { finish() },
                                                                                                         {
                                                                                                             finish()
                                                                                                         })
                                                                            }, selectedIndex)
            binding.recyclerViewTimezones.layoutManager = LinearLayoutManager(this)
        }
    }

    override fun showLoading() {
        // A non-null field means a dialog was already created, so calling this twice shows only
        // one dialog.
        if(loading != null) {
            d { TAG + " loading is already showing." }
            return
        }
        loading = CommonLoadingDialog.newInstance(null)
        loading?.showAllowingStateLoss(supportFragmentManager, "CommonLoadingDialog")
    }

    override fun hideLoading() {
        if(loading != null) {
            loading?.dialog?.dismiss()
        }
        // The field is reset even when no dialog existed, so a later showLoading can create a new
        // one.
        loading = null
    }

    override fun showMessage(id: Int) {
        super.showMessage(getString(id))
    }

    override fun <T> getBindToLifecycle(): Observable.Transformer<T, T> {
        return this.bindToLifecycle()
    }

}
