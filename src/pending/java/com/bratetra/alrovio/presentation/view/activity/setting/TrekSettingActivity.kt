/*
 * Shows and manages the user's current trek subscription: the trek language, the business-plan
 * native-language choice, membership cancellation, and a support-inquiry entry. In onCreate the
 * activity inflates its binding, then creates a presenter and attaches itself as the view before
 * calling presenter.init(). The presenter reports back through setCurrentTrek, cancelTrek and
 * updateMembership. The single loading field makes sure at most one loading dialog exists at a
 * time. commitLanguageSelectors fills the language fields (list, index and chosen info), and
 * clickTrekNativeLanguage later reads them to build the picker.
 */
package com.bratetra.alrovio.presentation.view.activity.setting

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.support.c.c
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AlertDialog
import android.text.TextUtils

import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.CurrentTrek
import com.bratetra.alrovio.data.entity.response.StripesResponse
import com.bratetra.alrovio.databinding.ActivityTrekSettingBinding
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.presentation.presenter.setting.TrekSettingPresenter
import com.bratetra.alrovio.presentation.view.setting.TrekSettingView
import com.bratetra.alrovio.ui.Bases.BaseActivity
import com.bratetra.alrovio.ui.LanguageInfo
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.ui.common.dialog.CommonLoadingDialog
import com.bratetra.alrovio.util.HelpShiftUtil
import com.bratetra.alrovio.util.extension.Pikkel
import com.bratetra.alrovio.util.extension.PikkelDelegate
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
import com.bratetra.alrovio.util.extension.toDisable

import java.util.Locale

import rx.Observable

class TrekSettingActivity : BaseActivity(), TrekSettingView, Pikkel by PikkelDelegate() {
    internal val REQUEST_CODE_STRIPE = 10001
    internal val LAST4_ADD_STRING = "●●●● "

    /**
     * Assigned in onCreate; any access before setContentView throws because the property is
     * lateinit.
     */
    internal lateinit var binding: ActivityTrekSettingBinding

    /**
     * Non-null exactly while a loading dialog created here is showing; hideLoading clears it.
     */
    private var loading: CommonLoadingDialog? = null

    internal lateinit var presenter: TrekSettingPresenter

    internal var defaultLanguages: List<LanguageInfo>? = null //取得した言語リスト
    /**
     * Stays 0 when no list entry matches, so the first entry is then preselected.
     */
    internal var defaultLanguageIndex: Int = 0 //選択中のindex
    /**
     * Filled only for the business plan in commitLanguageSelectors; clickTrekNativeLanguage
     * compares against its longId.
     */
    internal var defaultLanguageInfo: LanguageInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // restoreInstanceState and saveInstanceState come from the Pikkel delegation declared on
        // the class.
        restoreInstanceState(savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivityTrekSettingBinding>(this, R.layout.activity_trek_setting)

        presenter = TrekSettingPresenter()
        // The view is attached before init so that presenter callbacks have a view to reach.
        presenter.attachView(this)

        presenter.init()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
        saveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        // Asks data binding to re-evaluate every expression of the support-mail layout on each
        // resume; the !! throws if that included layout is absent.
        binding.layoutMailToSupport!!.invalidateAll()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // The view is detached first so the presenter stops calling back, then any remaining
        // loading dialog is dismissed.
        presenter.detachView()
        hideLoading()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar's up arrow act the same as the back button.
        onBackPressed()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun init() {
        initToolbar()

        // Logs an analytics event, then opens help with the current user and the context tag
        // "TrekSettings".
        binding.layoutMailToSupport!!.inquiry.setOnClickListener {
            FirebaseEvent.sendEvent("inquiry_from_trek_setting")
            HelpShiftUtil.showHelpShift(this@TrekSettingActivity, UserModel.getCurrentUser(), "TrekSettings")

        }

        // The result comes back through setCurrentTrek.
        presenter.getCurrentTrek()
    }
    override fun getContext(): Context {
        return this
    }
    override fun setCurrentTrek(trek: CurrentTrek) {
        var runnable = SetCurrentTrekRunnable(this, trek)
        // The runnable is posted to the UI thread, so the presenter may call this method from any
        // thread.
        runOnUiThread(runnable)
    }

    override fun cancelTrek(response: StripesResponse) {
        // An error message takes precedence over status. For example, an empty message with status
        // "NG" falls through to the generic error.
        if (TextUtils.isEmpty(response.errorMessage) == false) {
            showMessage(response.errorMessage)
        } else {
            if ("OK" == response.status) {
                //キャンセル済み表記へ切り替え
                binding.cancelTitle.setText(R.string.curriculum_cancel_subscribing)
                binding.cancelLayout.toDisable()
            } else {
                showMessage(R.string.error_common_message)
            }
        }
    }

    override fun updateMembership(response: StripesResponse) {
        if (TextUtils.isEmpty(response.errorMessage) == false) {
            showMessage(response.errorMessage)
        } else {
            if ("OK" == response.status) {
                // Re-fetching refreshes the screen with the updated membership through
                // setCurrentTrek.
                presenter.getCurrentTrek()
            } else {
                showMessage(R.string.error_common_message)
            }
        }
    }


    override fun showLoading() {
        // Returns early while a dialog is already shown, so repeated calls do not stack dialogs.
        if (loading != null) {
            return
        }
        loading = CommonLoadingDialog.newInstance(null)
        if (loading != null) {
            var myLoading = loading as CommonLoadingDialog
            myLoading.showAllowingStateLoss(this.supportFragmentManager, "CommonLoadingDialog")
        }
    }

    override fun showCancelLoading() {
        if (loading != null) {
            return
        }
        // Same as showLoading, except the dialog carries the "now canceling" text.
        loading = CommonLoadingDialog.newInstance(getString(R.string.curriculum_now_canceling))
        if (loading != null) {
            var myLoading = loading as CommonLoadingDialog
            myLoading.showAllowingStateLoss(this.supportFragmentManager, "CommonLoadingDialog")
        }
    }

    override fun hideLoading() {
        if (loading != null) {
            loading!!.dismiss()
        }
        // Cleared even when nothing was showing, so the next showLoading can create a new dialog.
        loading = null
    }

    override fun showMessage(id: Int) {
        // Messages are skipped while the activity is finishing.
        if (!isFinishing) {
            super.showMessage(getString(id))
        }
    }

    override fun showMessage(msg: String) {
        if (!isFinishing) {
            super.showMessage(msg)
        }
    }

    override fun showRequestedPage(url: String) {
        if (!isFinishing) {
            c.a()
                    .a(ContextCompat.getColor(getContext(), R.color.primary))
                    .a()
                    .b()
                    .a(getContext(), Uri.parse(url))
        }
    }

    override fun <T: Any?> getBindToLifecycle(): Observable.Transformer<T, T> {
        // This is an unchecked cast of the lifecycle transformer to the RxJava 1
        // Observable.Transformer type.
        return bindToLifecycle<T>() as Observable.Transformer<T, T>
    }

    private fun getLocale(): String {
        // Matches by equals. Locale.JAPAN (ja_JP) and Locale.JAPANESE (ja) give "ja". Any other
        // locale, such as ja_US, gives "en".
        when (Locale.getDefault()) {
            Locale.JAPAN -> return LOCALE_JA
            Locale.JAPANESE -> return LOCALE_JA
            else -> return LOCALE_EN
        }

    }

    internal fun commitLanguageSelectors(trek: CurrentTrek) {
        // Only the plan "hn_monthly_trek_business" gets a selectable native language. Every other
        // plan shows only its label and has the row disabled.
        if("hn_monthly_trek_business" == trek.plan) {
            defaultLanguageInfo = LanguageInfoManager.getTrekLanguageInfo(trek.lang)
            // If the business plan's language is unknown, both the label and the row's enabled
            // state are left as they were.
            if(defaultLanguageInfo != null) {
                binding.textMembershipTrekLanguage.setText(defaultLanguageInfo!!.phoneticResId)
                //定義済みnative言語リストを取得
                defaultLanguages = LanguageInfoManager.getNativeLanguageInfoListForStripe()
                if(defaultLanguages != null) {
                    //該当チェックの位置を取得(とりあえず前方一致のforで、、、ｗ)
                    for ((i, languageInfo) in defaultLanguages!!.withIndex()) {
                        // Stops at the first match, so with a match at position 2 the index
                        // becomes 2.
                        if(languageInfo.longId == defaultLanguageInfo!!.longId) {
                            defaultLanguageIndex = i
                            break
                        }
                    }
                }
                // Each call replaces the previous click listener instead of adding another.
                binding.settingRow.setOnClickListener {
                    clickTrekNativeLanguage()
                }
                binding.settingRow.isEnabled = true
            }
        } else {
            val info = LanguageInfoManager.getTrekLanguageInfo(trek.lang)
            if(info != null) {
                binding.textMembershipTrekLanguage.setText(info.phoneticResId)
            }
            binding.settingRow.isEnabled = false
        }
    }

    private fun clickTrekNativeLanguage() {
        if(defaultLanguages != null) {
            // Names are built in list order, so dialog positions line up with indices into
            // defaultLanguages.
            val nameList = Array<CharSequence>(defaultLanguages!!.size) { i -> getString(defaultLanguages!![i].phoneticResId) }
            // This one-element list holds the current pick and is passed to both the choice
            // listener and the OK listener.
            val selectPositions: MutableList<Int> = ArrayList<Int>()
            selectPositions.add(defaultLanguageIndex)

            val listener = ClickTrekNativeLanguageListener(selectPositions)
            AlertDialog.Builder(this.getContext(), R.style.ConfirmDialogTheme)
                    .setTitle(R.string.settings_membership_trek_language)
                    .setSingleChoiceItems(nameList, defaultLanguageIndex, listener)
                    .setPositiveButton(R.string.common_ok, ClickTrekNativeLanguageOkListener(selectPositions, this))
                    .setNegativeButton(R.string.common_cancel, null)
                    .show()
        }
    }

    internal fun cancelConfirm() {
        // Only the positive button triggers presenter.cancelTrek(); the negative button just
        // closes the dialog.
        AlertDialog.Builder(this.getContext(), R.style.ConfirmDialogTheme)
                .setTitle(R.string.settings_membership_confirm_canceling_trek_title)
                .setMessage(R.string.settings_membership_confirm_canceling_trek_body)
                .setPositiveButton(R.string.settings_membership_confirm_canceling_trek_yes, { dialog, which ->
                    presenter.cancelTrek()
                })
                .setNegativeButton(R.string.settings_membership_confirm_canceling_trek_no, null)
                .show()
    }


    private fun initToolbar() {
        // The toolbar must be set as the action bar before supportActionBar is read, otherwise it
        // may be null.
        setSupportActionBar(binding.toolbar)
        var actionbar = supportActionBar
        if (actionbar != null) {
            actionbar.a(R.string.settings_label_trek)
            actionbar.a()
            actionbar.a(true)
            actionbar.b(true)
        }
    }

    companion object {
        val TAG: String = TrekSettingActivity::class.java.simpleName
        private val LOCALE_JA = "ja"
        private val LOCALE_EN = "en"
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, TrekSettingActivity::class.java)
        }
    }
}
