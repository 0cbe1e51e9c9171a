/*
 * Shows the subscription ("trek") settings screen and carries out the presenter's results on it,
 * implementing TrekSettingView so that TrekSettingPresenter can drive it. onCreate must run its
 * steps in order: inject dependencies, inflate the binding, start the billing observers, then
 * create and attach the presenter before calling presenter.init(). Results from the presenter
 * arrive through setCurrentTrek, cancelTrek and updateMembership, and the screen is updated from
 * them. The single `loading` field is shared by both loading methods and hideLoading, so at most
 * one progress dialog is tracked at a time. commitLanguageSelectors stores the language list and
 * index that clickTrekNativeLanguage later reads to build its picker.
 */
package com.bratetra.alrovio.ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.LanguageInfo
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.data.entity.CurrentTrekEntity
import com.bratetra.alrovio.data.entity.StripesResponseEntity
import com.bratetra.alrovio.databinding.ActivityTrekSettingBinding
import com.bratetra.alrovio.di.viewmodel.ViewModelFactory
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.billing.BillingState
import com.bratetra.alrovio.ui.billing.BillingViewModel
import com.bratetra.alrovio.ui.Dialog.CommonLoadingDialog
import com.bratetra.alrovio.util.HelpShiftUtil
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
import com.bratetra.alrovio.util.extension.toDisable
import com.bratetra.alrovio.util.extension.toast
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class TrekSettingActivity : AppCompatActivity(), TrekSettingView {

    /**
     * Resolved lazily on first access, so billingViewModelFactory must already be injected;
     * reading it earlier throws because the factory is lateinit.
     */
    private val billingViewModel: BillingViewModel by viewModels { billingViewModelFactory }

    internal val LAST4_ADD_STRING = "●●●● "

    /**
     * Filled only by commitLanguageSelectors for the business plan, and stays null otherwise,
     * which makes clickTrekNativeLanguage do nothing.
     */
    internal var defaultLanguages: List<LanguageInfo>? = null
    internal var defaultLanguageInfo: LanguageInfo? = null
    /**
     * Position of the current language within defaultLanguages; it keeps its previous value (0 at
     * first) when no entry matches.
     */
    internal var defaultLanguageIndex: Int = 0
    internal lateinit var binding: ActivityTrekSettingBinding
    /**
     * Non-null from the moment a dialog is shown until hideLoading, and used as the guard against
     * showing a second dialog.
     */
    private var loading: CommonLoadingDialog? = null
    internal lateinit var presenter: TrekSettingPresenter
    @Inject lateinit var billingViewModelFactory: ViewModelFactory<BillingViewModel>

    internal val REQUEST_CODE_STRIPE = 10001
    companion object {
        val TAG: String = TrekSettingActivity::class.java.simpleName
        private const val LOCALE_JA:String = "ja"
        private const val LOCALE_EN:String = "en"

        /**
         * to call this Activity
         *
         * @param context
         * @return Intent
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, TrekSettingActivity::class.java)
        }
    }

    override fun getContext(): TrekSettingActivity {
        return this
    }

    override fun setCurrentTrek(trek: CurrentTrekEntity) {
        // Callbacks may come from a background thread, so the update is posted to the UI thread,
        // or run at once if already on it.
        runOnUiThread(TrekSettingActivitySetCurrentTrekClosure(this, trek))
    }

    override fun cancelTrek(response: StripesResponseEntity) {
        // A non-empty errorMessage takes precedence over status. Otherwise any status other than
        // exactly "OK" (for example "ok") gives the generic error.
        if (!TextUtils.isEmpty(response.errorMessage)) {
            showMessage(response.errorMessage!!)
            return
        }
        if (response.status != "OK") {
            showMessage(R.string.error_common_message)
            return
        }

        //すでに解約ずみ
        val builder = AlertDialog.Builder(this, R.style.ConfirmDialogTheme)
        builder.setMessage(getString(R.string.settings_membership_trek_cancel_confirm_body))
        builder.setPositiveButton(R.string.settings_membership_confirmCancelingTrek_yes) { _, _ ->
            findViewById<Button>(R.id.dissmiss)
        }
        // show() does not block, so the cancel row below is relabelled and disabled while the
        // dialog is still open.
        builder.show()

        //解約ボタンをdisableする
        binding.cancelTitle.setText(R.string.curriculum_cancelSubscribing)
        binding.cancelLayout.toDisable()
    }

    override fun updateMembership(response: StripesResponseEntity) {
        if (!TextUtils.isEmpty(response.errorMessage)) {
            showMessage(response.errorMessage!!)
            return
        }
        if (response.status != "OK") {
            showMessage(R.string.error_common_message)
            return
        }
        //画面の情報の更新
        presenter.getCurrentTrek()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come before initBillingViewModel, which reads billingViewModel and
        // therefore the injected factory.
        DaggerSettingsComponent.builder()
                .applicationComponent(AppController.instance.applicationComponent)
                .build()
                .inject(this)

        // The binding is assigned before the presenter starts, because the view callbacks write
        // into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trek_setting)

        initBillingViewModel()

        presenter = TrekSettingPresenter()
        // Attaching the view first gives presenter.init() a view to call back into.
        presenter.attachView(this)

        presenter.init()
    }

    override fun init() {
        //Toolbar
        initToolbar()
        //Help shift
        binding.layoutMailToSupport.inquiry.setOnClickListener{
            // Opens support from the "TrekSettings" entry point for the stored user.
            HelpShiftUtil.showHelpShift(this, UserPref.user, "TrekSettings")
        }
        //trekの現在の状態を取得
        presenter.getCurrentTrek()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        Timber.d("onSaveInstanceState()")
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart()")
    }

    override fun onResume() {
        Timber.d("onResume()")
        // Forces the included support layout to re-evaluate its binding expressions on each
        // resume.
        binding.layoutMailToSupport.invalidateAll()
        super.onResume()
    }

    override fun onPause() {
        Timber.d("onPause()")
        super.onPause()
    }

    override fun onStop() {
        Timber.d("onStop()")
        super.onStop()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        // Detached first so that late presenter results do not reach a destroyed view, then any
        // open dialog is dismissed.
        presenter.detachView()
        hideLoading()
        super.onDestroy()
    }

    override fun showLoading() {
        if (loading != null) {
            //既に表示中だった場合は閉じずにreturnする
            Timber.d("showLoadingの２重表示！！")
            return
        }
        // A null message gives the plain loading dialog; showCancelLoading passes the "now
        // canceling" text instead.
        loading = CommonLoadingDialog.newInstance(null)
        loading?.showAllowingStateLoss(supportFragmentManager, CommonLoadingDialog::class.java.simpleName)
    }

    override fun showCancelLoading() {
        if (loading != null) {
            //既に表示中だった場合は閉じずにreturnする
            Timber.d("showLoadingの２重表示！！")
            return
        }
        loading = CommonLoadingDialog.newInstance(getString(R.string.curriculum_nowCanceling))
        loading?.showAllowingStateLoss(supportFragmentManager, CommonLoadingDialog::class.java.simpleName)
    }

    override fun hideLoading() {
        // Dismissing with state loss allowed avoids an exception after state has been saved.
        // Clearing the field lets the next showLoading create a new dialog.
        loading?.dismissAllowingStateLoss()
        loading = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult(requestCode=" + requestCode + ", resultCode=" + resultCode + ")")
    }

    //billing
    /**
     * Observes purchase updates and the billing state of BillingViewModel.
     */
    private fun initBillingViewModel() {
        // Each purchase update is forwarded for registration. Purchases are queried only when the
        // state becomes Ready, and every other state is ignored. Both observers stop with this
        // activity's lifecycle.
        billingViewModel.purchaseUpdatedEvent.observe(this, Observer { billingViewModel.executeRegisterPurchases(it) })
        billingViewModel.billingState.observe(this, Observer {
            when (it) {
                is BillingState.Ready -> {
                    billingViewModel.executeQueryPurchases()
                }
                else -> {
                }
            }
        })
    }


    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts as back, and returning true marks the event as handled.
        onBackPressed()
        return true
    }


    //toolbar
    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(R.string.settings_label_trek)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
    }

    override fun showMessage(id: Int) {
        // Nothing is shown once the activity is finishing, which keeps late presenter results from
        // raising toasts or tabs.
        if (!isFinishing) {
            showMessage(getString(id))
        }
    }

    override fun showMessage(msg: String) {
        if (!isFinishing) {
            toast(msg)
        }
    }

    override fun showRequestedPage(url: String) {
        if (!isFinishing) {
            val customTabsIntent = CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(this, R.color.primary))
                    .setShowTitle(true)
                    .setInstantAppsEnabled(true)
                    .build()
            // Opens the URL in a Custom Tab coloured with the app's primary colour.
            customTabsIntent.launchUrl(this, Uri.parse(url))
        }
    }

    internal fun commitLanguageSelectors(trek: CurrentTrekEntity) {
        // Only the plan id "hn_monthly_trek_business" makes the language row editable; every other
        // plan only displays the language.
        if (trek.plan == "hn_monthly_trek_business") {
            val langLongId = trek.lang
            //現在設定されているlangIdから、言語Objectを手に入れる
            defaultLanguageInfo = LanguageInfoManager.getTrekLanguageInfo(langLongId)
            // When the language id is unknown, nothing is shown and the row is left as it was.
            if (defaultLanguageInfo != null) {
                //言語を設定して、選択できるようにする
                binding.textMembershipTrekLanguage.setText(defaultLanguageInfo!!.phoneticResId)
                //indexを合わせるため、全言語リストからんごを
                defaultLanguages = LanguageInfoManager.getNativeLanguageInfoListForStripe()
                if (defaultLanguages != null) {
                    // Linear search by longId. For example, with list [A, B, C] and the current
                    // language matching B, the index becomes 1.
                    var index = 0
                    val li = defaultLanguages!!.iterator()
                    while (li.hasNext()) {
                        val next = li.next()
                        if (next.longId == defaultLanguageInfo!!.longId) {
                            this.defaultLanguageIndex = index
                            break
                        }
                        index++
                    }
                }
                //このviewは無効になっていたので、クリックしてViewをだす
                binding.settingRow.setOnClickListener(object:View.OnClickListener{
                    override fun onClick(view:View?){
                        clickTrekNativeLanguage()
                    }
                })
                binding.settingRow.setEnabled(true)
            }
        } else {
            //参照だけしかできないViewなので、参照だけ
            val trekLanguageInfo = LanguageInfoManager.getTrekLanguageInfo(trek.lang)
            if (trekLanguageInfo != null) {
                binding.textMembershipTrekLanguage.setText(trekLanguageInfo.phoneticResId)
            }
            binding.settingRow.setEnabled(false)
        }
    }
    private fun clickTrekNativeLanguage() {
        if (defaultLanguages != null) {
            // Labels are built in the same order as defaultLanguages, so a dialog position equals
            // an index in that list.
            val languages = arrayOfNulls<String>(defaultLanguages!!.size)
            for (i in languages.indices) {
                languages[i] = getString(defaultLanguages!![i].phoneticResId)
            }
            // This one-element list holds the chosen index. It is seeded with the current index
            // and passed to both the item handler and the OK handler, so they share it.
            val selectedLanguages = ArrayList<Int>()
            selectedLanguages.add(defaultLanguageIndex)
            val builder = AlertDialog.Builder(this, R.style.ConfirmDialogTheme)
            builder.setTitle(R.string.settings_membership_trekLanguage)
            // single choice list with the current language checked
            builder.setSingleChoiceItems(languages, defaultLanguageIndex, TrekSettingActivityClickTrekNativeLanguageClosure1x1(selectedLanguages))
            builder.setPositiveButton(R.string.common_ok,
                    TrekSettingActivityClickTrekNativeLanguageInlinedLetLambda1(selectedLanguages, this))
            // Cancel just closes the dialog and changes nothing.
            builder.setNegativeButton(R.string.common_cancel, null)
            builder.show()
        }
    }

    private fun getLocale():String{
        // Locale equality compares the language, country and variant, so only ja_JP or plain ja
        // give "ja". For example, ja_US falls through to "en".
        if (Locale.JAPAN == Locale.getDefault()
                || Locale.JAPANESE == Locale.getDefault()
                ) {
            return LOCALE_JA
        }
        return LOCALE_EN
    }

    internal fun cancelConfirm() {
        val builder = AlertDialog.Builder(this, R.style.ConfirmDialogTheme)
        builder.setTitle(R.string.settings_membership_confirmCancelingTrek_title)
        builder.setMessage(R.string.settings_membership_confirmCancelingTrek_body)
        // Cancellation is requested from the presenter only after the user confirms; "no" simply
        // closes the dialog.
        builder.setPositiveButton(R.string.settings_membership_confirmCancelingTrek_yes){ _, _ ->
            presenter.cancelTrek()
        }
        builder.setNegativeButton(R.string.settings_membership_confirmCancelingTrek_no, null)
        builder.show()
    }
}
