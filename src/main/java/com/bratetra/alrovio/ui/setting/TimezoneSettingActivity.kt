/*
 * Lets the user pick a notification timezone through a presenter-backed screen. createIntent puts
 * the current timezone value in the extra, onCreate inflates the layout and attaches the
 * presenter, and onStart calls presenter.init(). The view's init() loads the timezones, preselects
 * the entry whose element 1 matches the extra, and installs the adapter. A tap sends that entry's
 * element 1 to presenter.updateTimezone and closes the screen whether the update succeeds or
 * fails.
 */
package com.bratetra.alrovio.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityTimezoneSettingBinding
import com.bratetra.alrovio.ui.Dialog.CommonLoadingDialog
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
import com.bratetra.alrovio.util.extension.toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import timber.log.Timber

class TimezoneSettingActivity : AppCompatActivity(), TimezoneSettingView {

    private var loading: CommonLoadingDialog? = null

    private lateinit var presenter: TimezoneSettingPresenter
    private lateinit var binding: ActivityTimezoneSettingBinding

    /**
     * This defaults to 0, so if no entry matches the extra, the first row is shown as selected.
     */
    var selectedIndex: Int = 0

    /**
     * The extra is read lazily on first use and is null when the extra is absent.
     */
    val timezone: String? by lazy { intent.getStringExtra(TIMEZONE_NAME) }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setTitle(R.string.settings_notification_label_timezone)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }

    override fun hideLoading() {
        loading?.apply {
            // A DialogFragment dismissed this way does not throw if the activity state has already
            // been saved.
            dismissAllowingStateLoss()
        }
        loading = null
    }

    override fun init() {
        initToolbar()

        presenter.getTimezones { timeZones ->
            for ((index, list) in timeZones.timezones.withIndex()) {
                // Element 1 is the stored value, the same one sent to updateTimezone, while
                // element 0 is only the label. The break keeps the first match.
                if (timezone == list[1]) {
                    selectedIndex = index
                    break
                }
            }

            // recyclerviewなどタイムゾーン選択に必要な初期化
            binding.recyclerViewTimezones.adapter = TimezoneRecyclerAdapter(
                this, timezones = timeZones, onClick = { position ->
                    val list = timeZones.timezones[position]
                    selectedIndex = position
                    Timber.d("timezone = ${list[0]}")
                    presenter.updateTimezone(list[1], onComplete = {
                        finish()
                    }, onError = {
                        finish()
                    })
                },
                selectedPosition = selectedIndex
            )
            // The layout manager is set in the same callback right after the adapter, so the list
            // has both from the moment data arrives.
            binding.recyclerViewTimezones.layoutManager = LinearLayoutManager(this@TimezoneSettingActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate()")

        binding = DataBindingUtil.setContentView(this, R.layout.activity_timezone_setting)
        // The presenter is attached here, before onStart calls presenter.init(), so it has a view
        // when init runs.
        presenter = TimezoneSettingPresenter()
        presenter.attachView(this)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        presenter.detachView()
        // Dismisses any open loading dialog and clears the reference so it does not outlive the
        // activity.
        hideLoading()
        super.onDestroy()
    }

    override fun onPause() {
        Timber.d("onPause()")
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume()")
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        Timber.d("onSaveInstanceState()")
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart()")
        // This runs on every onStart, not only the first one.
        presenter.init()
    }

    override fun onSupportNavigateUp(): Boolean {
        Timber.d("onSupportNavigateUp()")
        // The toolbar's up button simply behaves like back and leaves the screen.
        onBackPressed() // 上ボタン動作
        return true
    }

    override fun showLoading() {
        // Only one loading dialog exists at a time; a second call just logs, and hideLoading must
        // null the reference before a new dialog can be shown.
        if (loading == null) {
            loading = CommonLoadingDialog.newInstance(null).also {
                supportFragmentManager.apply { it.showAllowingStateLoss(this, "CommonLoadingDialog") }
            }
        } else {
            Timber.d("showLoadingの２重表示！！")
        }
    }

    override fun showMessage(id: Int) {
        toast(id)
    }

    companion object {
        val TAG: String = TimezoneSettingActivity::class.java.simpleName
        /**
         * createIntent and the timezone property both use this key, so changing it affects both.
         */
        val TIMEZONE_NAME = "key_timezone"

        @JvmStatic
        fun createIntent(context: Context, timezone: String) =
            Intent(context, TimezoneSettingActivity::class.java).apply {
                putExtra(TIMEZONE_NAME, timezone)
            }
    }
}
