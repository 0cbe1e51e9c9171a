/*
 * Runs the card-payment screen for one trek plan: it reads the plan and entry flags from the
 * launching intent, shows the plan's price and toolbar, and lets the user type or scan a card and
 * give an email. The presenter is injected and attached in onCreate, and presenter.init runs on
 * every onStart. The StripeView callbacks let the presenter show loading, messages, a browser page
 * or the welcome dialog, or finish with RESULT_OK. A repeating timer runs only while the screen is
 * resumed, and an Rx stream validates the email field, leaving its latest result for the focus
 * listener.
 */
package com.bratetra.alrovio.ui.stripe

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.MasterDataEntity
import com.bratetra.alrovio.data.preference.MasterDataPref
import com.bratetra.alrovio.databinding.ActivityStripeBinding
import com.bratetra.alrovio.ui.Dialog.CommonLoadingDialog
import com.bratetra.alrovio.ui.common.dialog.TrekWellComeDialog
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.stripe.di.DaggerStripeComponent
import com.bratetra.alrovio.ui.trektutorial.TrekTutorialActivity
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.kotlin.clear
import com.bratetra.alrovio.util.extension.onNext
import com.bratetra.alrovio.util.extension.setColor
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
import com.bratetra.alrovio.util.extension.toEnable
import com.bratetra.alrovio.util.extension.toast
import com.stripe.android.model.Card
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import io.card.payment.CreditCard
import java.text.NumberFormat
import java.util.Timer
import kotlin.jvm.JvmStatic
import com.jakewharton.rxbinding.widget.RxTextView
import rx.functions.Func1
import timber.log.Timber
class StripeActivity : AppCompatActivity(R.layout.activity_stripe), StripeView, TrekWellComeDialog.Callback {

    /**
     * Set by the Dagger inject call in onCreate, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: StripePresenter

    /**
     * Non-null only while the submit dialog is shown; showLoading uses it to skip a second dialog,
     * and hideLoading resets it.
     */
    private var loading: CommonLoadingDialog? = null

    /**
     * Each intent extra below is read once, on first access, and falls back to a default when
     * missing: 0, "", true for isFromLp and false for isUpdate.
     */
    internal val languageId: Long by lazy {
        intent.getLongExtra(LANGUAGE_ID, 0)
    }
    internal val plan: String by lazy {
        intent.getStringExtra(PLAN) ?: ""
    }
    private val isFromLp: Boolean by lazy {
        intent.getBooleanExtra(FROM_LP, true)
    }
    internal val isUpdate: Boolean by lazy {
        intent.getBooleanExtra(IS_UPDATE, false)
    }
    /**
     * Binds the first child of the content view, which is the layout inflated from the
     * constructor's layout id. Because it is lazy, it must not be read before onCreate has
     * inflated that layout.
     */
    internal val binding: ActivityStripeBinding by lazy {
        ActivityStripeBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
    }

    /**
     * Replaced on each onResume and cancelled on pause, stop and destroy, so at most one timer is
     * scheduled at a time.
     */
    private var submitTimer: Timer? = null

    /**
     * If the plan key does not resolve to a plan, the screen shows a generic error and closes
     * before touching any views.
     */
    override fun init(email: String?) {
        val plans = MasterDataPref.getTrekPlan(plan)
        if (plans == null) {
            toast(getString(R.string.error_unknown_message))
            finish()
            return
        }

        initToolbar(plans)

        val currencyCode = plans.currency
        // Only "jpy" gets the yen string; every other currency uses the USD string. The amount is
        // grouped for the default locale, so a price of 1980 shows as "1,980" in an English
        // locale.
        binding.priceText.text = when (currencyCode) {
            "jpy" -> getString(R.string.curriculum_creditcard_price_jpy_with_param, NumberFormat.getNumberInstance().format(plans.price.toDouble()))
            else -> getString(R.string.curriculum_creditcard_price_usd_with_param, NumberFormat.getNumberInstance().format(plans.price.toDouble()))
        }
        binding.scanTextLayout.setOnClickListener {
            presenter.onCardScanClick()
        }
        // Starts disabled; only the listener and the periodic timer task act on the button after
        // this.
        binding.submitButton.isEnabled = false
        binding.submitButton.setOnClickListener(StripeActivityInitClosure2(this))
        initEmailEditText(email)
    }

    /**
     * Skipped while finishing, so a late presenter callback does not start a browser over a
     * closing screen.
     */
    override fun showRequestedPage(url: Uri) {
        if (isFinishing) return
        // Custom tab intent with toolbar color, visible title and instant apps enabled
        val intent = Intent("android.intent.action.VIEW")
        val bundle = Bundle()
        // A Custom Tabs browser only treats the VIEW intent as a Custom Tab when the session extra
        // is present, even with a null binder. Without it, the URL opens as a plain browser page.
        bundle.putBinder("android.support.customtabs.extra.SESSION", null)
        intent.putExtras(bundle)
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.primary))
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        intent.data = url
        startActivity(intent, null)
    }

    override fun onCardScanClick(scanIntent: Intent?) {
        // A null intent from the presenter is ignored, so no scanner opens.
        scanIntent?.let { startActivityForResult(it, MY_SCAN_REQUEST_CODE) }
    }

    override fun showLoading() {
        // Wrapped in runOnUiThread so the presenter can call it from any thread. On the main
        // thread the block runs at once.
        runOnUiThread {
            if (loading != null) {
                Timber.d("showLoadingの２重表示！！")
                return@runOnUiThread
            }
            loading = CommonLoadingDialog.newInstance(getString(R.string.curriculum_creditcard_submit))
            // Shown allowing state loss, so a call after onSaveInstanceState does not throw.
            loading?.showAllowingStateLoss(supportFragmentManager, "CommonLoadingDialog")
        }
    }

    override fun showWellComeDialog() {
        runOnUiThread {
            if (isFinishing) return@runOnUiThread
            // Passes this activity as the callback, so closing the dialog reaches
            // onTrekWellComeDialogClose.
            TrekWellComeDialog.newInstance().show(supportFragmentManager, plan, TAG, this)
        }
    }

    override fun hideLoading() {
        runOnUiThread {
            // Dismisses the fragment's dialog and clears the field, so the next showLoading builds
            // a new one.
            loading?.dialog?.dismiss()
            loading = null
        }
    }

    override fun showMessage(msg: String?) {
        runOnUiThread {
            if (isFinishing) return@runOnUiThread
            toast(msg)
        }
    }

    override fun showMessage(id: Int) {
        runOnUiThread {
            if (isFinishing) return@runOnUiThread
            val message = getString(id)
            showMessage(message)
        }
    }

    /**
     * Returns RESULT_OK to the caller, which lets a launcher using startActivityForResult see that
     * the update succeeded.
     */
    override fun onUpdateStripes() {
        if (!isFinishing) {
            setResult(Activity.RESULT_OK, null)
            finish()
        }
    }

    override fun onTrekWellComeDialogClose() {
        Timber.d("onTrekWellComeDialogClose()")
        // Marks the tutorial finished before opening it, then closes this screen so back does not
        // return to payment.
        PreferencesManager.setTutorialFinished()
        TrekTutorialActivity.startTrekTutorial(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate()")
        super.onCreate(savedInstanceState)
        // The component must inject before attachView, because attachView reads the lateinit
        // presenter.
        DaggerStripeComponent
            .builder()
            .applicationComponent(AppController.getInstance().applicationComponent)
            .build()
            .inject(this)
        presenter.attachView(this)
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart()")
        // Runs on every start, including a return from the background, so the presenter
        // re-initialises the view each time.
        presenter.init()
    }

    override fun onResume() {
        Timber.d("onResume()")
        super.onResume()
        // Restarts the submit checker each time the screen comes to the foreground. The timer's
        // thread is non-daemon, so the pause and stop hooks cancel it.
        createSubmitButtonChecker()
    }

    override fun onPause() {
        Timber.d("onPause()")
        submitTimer?.cancel()
        super.onPause()
    }

    override fun onStop() {
        Timber.d("onStop()")
        submitTimer?.cancel()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        Timber.d("onSaveInstanceState()")
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        submitTimer?.cancel()
        presenter.detachView()
        // Dismisses any dialog still shown. Here runOnUiThread runs at once because onDestroy is
        // on the main thread.
        hideLoading()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult(requestCode=$requestCode, resultCode=$resultCode)")
        if (requestCode == MY_SCAN_REQUEST_CODE) {
            // Only results from this screen's scan request that carry the card.io result extra are
            // handled. Each card field is copied only when the scan supplied it.
            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                val scanResult = data.getParcelableExtra<CreditCard>("io.card.payment.scanResult")
                if (!TextUtils.isEmpty(scanResult?.cardNumber)) {
                    binding.cardInputWidget.setCardNumberEditText(scanResult?.cardNumber)
                }

                if (scanResult?.isExpiryValid == true) {
                    // Four-digit years lose their century, so 2027 becomes 27 and a month of 3
                    // gives "3/27". Years of 2000 or less are kept as they are.
                    val expirationYear = scanResult.expiryYear.let {
                        if (it > 2000) it - 2000 else it
                    }
                    val displayExpirationDate = scanResult.expiryMonth.toString() + "/" + expirationYear
                    binding.cardInputWidget.setExpiryDateEditText(displayExpirationDate)
                }

                if (!TextUtils.isEmpty(scanResult?.cvv)) {
                    binding.cardInputWidget.setCvcNumberEditText(scanResult?.cvv)
                }

                // Reads back what the widget parsed. This can be null when the entered card is
                // incomplete, so the fields are only logged.
                val card: Card? = binding.cardInputWidget.card

                Timber.d("expMonth=%s", card?.expMonth)
                Timber.d("expYear=%s", card?.expYear)
                Timber.d("name=%s", card?.name)

            } else {
                Timber.d("エラー")
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // From the landing page or in update mode, back works normally. Otherwise the user goes to
        // HomeActivity in a new task and this screen closes.
        if (isFromLp || isUpdate) {
            super.onBackPressed()
        } else {
            intentToFeed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow follows the same back rules and reports the event as handled.
        onBackPressed()
        return true
    }

    private fun createSubmitButtonChecker() {
        submitTimer?.cancel()
        submitTimer = Timer(false).also {
            // First run is after 1000 ms, then every 500 ms, on the timer's own thread.
            it.schedule(StripeActivityCreateSubmitButtonCheckerInlinedTimerClosure(this), 1000L, 500L)
        }
    }

    private fun initToolbar(course: MasterDataEntity.StripePaymentPlan) {
        setSupportActionBar(binding.toolbar)
        // The when covers the three course kinds, and the chosen name is put into the subtitle
        // format string.
        val tag = when (course.kind) {
            MasterDataEntity.TrekCourseKind.IT1 -> getString(R.string.stripePlan_name_hn_trek_it1)
            MasterDataEntity.TrekCourseKind.IT2 -> getString(R.string.stripePlan_name_hn_trek_it2)
            MasterDataEntity.TrekCourseKind.BUSINESS -> getString(R.string.stripePlan_name_hn_trek_business)
        }
        supportActionBar?.also {
            it.setTitle(R.string.curriculum_creditcard_title)
            it.setSubtitle(getString(R.string.settings_label_trek_subTitle, tag))
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }

    private fun intentToFeed() {
        val intent = HomeActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun initEmailEditText(email: String?) {
        setEmailEditText(email)
        // With no known email, the field stays editable, gets a clear icon on the right and is
        // validated live. A known email makes it read-only, and focus moves to the card input.
        if (email.isNullOrEmpty()) {
            binding.emailEditText.toEnable()
            binding.emailEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mail, 0, R.drawable.ic_clear_gray_18dp, 0)
            binding.emailEditText.requestFocus()
            setUpEmailEditText()
        } else {
            binding.emailEditText.keyListener = null
            binding.emailEditText.isFocusable = false
            binding.emailEditText.isFocusableInTouchMode = false
            binding.emailEditText.isClickable = false
            binding.emailEditText.isLongClickable = false
            binding.emailEditText.isCursorVisible = false
            binding.emailEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mail, 0, 0, 0)
            binding.cardInputWidget.requestFocus()
        }
    }

    private fun setEmailEditText(email: String?) {
        // Writes only into an empty field and never with an empty value, so text the user has
        // typed is not overwritten.
        if (binding.emailEditText.text.isNullOrEmpty() && !email.isNullOrEmpty()) {
            binding.emailEditText.setText(email)
        }
    }

    private fun setUpEmailEditText() {
        // Holds the latest presenter.checkEmail result as (message, isValid); the focus listener
        // reads it. It starts as invalid with an empty message.
        var mailErrorPair: Pair<String, Boolean> = Pair("", false)
        RxTextView.textChangeEvents(binding.emailEditText)
            .map(StripeActivitySetUpEmailEditTextEmailEditTextObservableClosure)
            .filter(StripeActivitySamRxFunctionsFunc1Closure0(StripeActivitySetUpEmailEditTextEmailEditTextObservableClosure2))
            .map(object : Func1<String, String> {
                override fun call(email: String): String {
                    if (email.contains("@")) {
                        setEmailEditText(email)
                    }
                    return email
                }
            })
            .map(object : Func1<String, Pair<String, Boolean>> {
                override fun call(email: String): Pair<String, Boolean> {
                    mailErrorPair = presenter.checkEmail(email)
                    return mailErrorPair
                }
            })
            .apply {
                // The subscription is added to the presenter's composite subscription rather than
                // kept by the activity. A stream error shows the generic error message.
                presenter.compositeSubscription.add(onNext { (_, isValid) ->
                    if (isValid) {
                        setEmailValidationPassed()
                    }
                }.onError {
                    getString(R.string.error_common_message).also { showMessage(it) }
                }.subscribe())
            }
        binding.emailInputLayout.editText?.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && binding.emailEditText.text!!.isEmpty()) {
                setEmailValidationPassed()
                return@setOnFocusChangeListener
            }

            if (!hasFocus) {
                // When focus leaves a non-empty field, the last stream result decides: valid
                // clears the error, and invalid shows its message with a shake.
                when (mailErrorPair.second) {
                    true -> setEmailValidationPassed()
                    false -> setErrorToUserEmailEditText(mailErrorPair.first)
                }
            }

            if (!hasFocus) {
                if (mailErrorPair.second) {
                    (v as EditText).takeIf { it.text.toString().isNotEmpty() }?.let {
                        presenter.checkEmail(it.text.toString())
                    }
                }
            }
        }
        // Touching the clear icon on the right edge empties the field
        binding.emailEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The touch counts as the clear icon when x falls within the right drawable's
                // width from the field's right edge. Returning false lets the field handle the
                // touch as usual.
                if (event.x >= binding.emailEditText.width - binding.emailEditText.compoundDrawables[2].bounds.width()) {
                    binding.emailEditText.clear()
                }
            }
            false
        }
    }

    private fun setEmailValidationPassed() {
        // Clears the error text and removes the red tint that setErrorToUserEmailEditText puts on
        // the left mail icon.
        binding.emailInputLayout?.also {
            it.error = null
            it.isErrorEnabled = false
        }
        binding.emailEditText.apply {
            compoundDrawables[0]?.clearColorFilter()
        }
    }

    private fun setErrorToUserEmailEditText(error: String) {
        runOnUiThread {
            binding.emailInputLayout.also {
                it.isErrorEnabled = true
                it.error = error
            }
            // Tints the left mail icon red and shakes the input layout, to draw attention to the
            // error text.
            binding.emailEditText.compoundDrawables[0].setColor(this, R.color.errorTextRed)
            val animation = AnimationUtils.loadAnimation(this, R.anim.shake)
            binding.emailInputLayout.startAnimation(animation)
        }
    }

    companion object {
        val TAG: String = StripeActivity::class.java.simpleName
        const val LANGUAGE_ID = "languageId"
        const val PLAN: String = "plan"
        const val FROM_LP: String = "from_lp"
        const val IS_UPDATE: String = "is_update"
        /**
         * Request code that onActivityResult matches to recognise the card-scan result.
         */
        const val MY_SCAN_REQUEST_CODE = 9999

        @JvmStatic
        fun createIntent(context: Context, languageId: Long, plan: String, fromLp: Boolean, isUpdate: Boolean = false): Intent {
            Timber.d("createIntent()")
            val intent = Intent(context, StripeActivity::class.java)
            intent.putExtra(LANGUAGE_ID, languageId)
            intent.putExtra(PLAN, plan)
            intent.putExtra(FROM_LP, fromLp)
            intent.putExtra(IS_UPDATE, isUpdate)
            return intent
        }
    }
}
