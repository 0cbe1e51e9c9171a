/*
 * Shows the premium landing page in a WebView and connects it to in-app subscription billing. On
 * view creation a main-thread coroutine loads the checklist, refreshes the monthly and yearly Sku
 * objects from the billing repository, then loads a bundled HTML page. The page sends commands by
 * writing console messages shaped like order/json; the chrome client parses them and answers by
 * loading javascript: URLs that call window.qaNative functions. A purchase starts from a
 * PendingIntent; onActivityResult verifies it, posts the receipt to the server, and on success
 * consumes it, updates PremiumPref, logs and finishes the activity. Funnel and first-meet logs are
 * sent in onCreate, or for the home and bookmark tab sources held in lateSendLog until the
 * fragment is first shown.
 */
package com.bratetra.alrovio.ui.introducepremium

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil

import com.flurry.android.FlurryAgent
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.entity.PremiumReceipt
import com.bratetra.alrovio.data.entity.param.ReceiptsParams
import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.data.preference.InstallAndPremiumRecognizePref
import com.bratetra.alrovio.data.preference.PremiumPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.remoteconfig.PremiumLPKonfig
import com.bratetra.alrovio.data.remoteconfig.isA
import com.bratetra.alrovio.data.source.inappbilling.InAppBillingRepository
import com.bratetra.alrovio.data.util.InAppBillingServiceHelper
import com.bratetra.alrovio.util.UuidProvider
import com.bratetra.alrovio.databinding.FragmentIntroducePremiumBinding
import app.analytics.FeedPremiumLeadLogs
import app.analytics.InstallAndPremiumRecognizeLogs
import app.analytics.PlayAudioAnswerLogs
import app.analytics.PlayVideoAnswerLogs
import app.analytics.PremiumCampaignLogs
import app.analytics.PremiumLPDurationEventLogs
import com.bratetra.alrovio.log.data.event.PremiumLPScrollEventLogs
import app.analytics.PremiumSeasonalCampaignLogs
import app.funnel.PremiumFunnelLogs
import com.bratetra.alrovio.ui.Bases.BaseFragment
import com.bratetra.alrovio.ui.Dialog.BillingFailErrorDialog
import com.bratetra.alrovio.ui.introducepremium.di.DaggerIntroducePremiumFragmentComponent
import com.bratetra.alrovio.ui.introducepremium.di.IntroducePremiumModule
import com.bratetra.alrovio.ui.introducepremium.domain.PlanSelectorModel
import com.bratetra.alrovio.ui.introducepremium.domain.TrialPlanSupport
import com.bratetra.alrovio.util.UrlOpener
import com.bratetra.alrovio.util.ab.ABTest
import com.bratetra.alrovio.util.extension.elapsedTime
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.isChineseApp
import com.bratetra.alrovio.util.extension.onShow
import com.bratetra.alrovio.util.extension.toast
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.util.extension.withAsync
import com.bratetra.alrovio.util.newyearcampaign.ChecklistLoader
import com.bratetra.alrovio.util.stickers.GsonParcels
import com.trello.rxlifecycle.android.FragmentEvent

import java.io.Serializable
import java.net.URLDecoder

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import rx.functions.Action1
import rx.schedulers.Schedulers

import timber.log.Timber

import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope, so the launch in onViewCreated runs on the main dispatcher and
 * is cancelled with the Job in onDestroy.
 */
class IntroducePremiumFragment : BaseFragment(), CoroutineScope {

    /**
     * Read once on first use and used only as the AB test key in the campaign log calls;
     * buySubscription is passed user.id directly instead.
     */
    val userId by lazy { user.id }

    /**
     * Main dispatcher so setup can touch views; the Job is what cancel() in onDestroy stops, so a
     * setup still waiting on the checklist or SKU lookup does not run against a destroyed view.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + Job()

    /**
     * Filled by the Dagger inject call in onCreate, as are the two fields below; nothing may read
     * them before that call.
     */
    @Inject
    lateinit var inAppBillingRepository: InAppBillingRepository

    @Inject
    lateinit var planSelectorModel: PlanSelectorModel

    @Inject
    lateinit var newApiClient: ApiClient

    /**
     * Assigned in onCreateView; setup, the progress helpers and the WebView lifecycle forwarding
     * all assume it is set.
     */
    lateinit var binding: FragmentIntroducePremiumBinding

    /**
     * Hard-coded fallback plans built in onCreate; getSkuDetails replaces each one only when the
     * store returns a matching product id.
     */
    lateinit var monthly: Sku
    lateinit var yearly: Sku

    /**
     * Read from the arguments in onCreate; because they are lateinit, any access throws if the
     * fragment was created without arguments.
     */
    lateinit var featureSource: String
    lateinit var viaType: String
    /**
     * True while the funnel and first-meet logs are deferred; set by funnelLog or
     * sendInstallAndPremiumLogIfNeeded and cleared by the first visibility callback that flushes
     * them.
     */
    var lateSendLog = false

    /**
     * Needs a context, so it must first be touched only after the fragment is attached.
     */
    val trialPlanSupport by lazy {
        TrialPlanSupport.create(requireContext())
    }

    /**
     * Set when the view is created and used for the duration log; buySubscription clears it after
     * logging "go", so onStop then skips the "close" log.
     */
    var startTime: Long? = null

    val templateName: String? by lazy {
        requireArguments().getString(ARGS_TEMPLATE_NAME)
    }

    /**
     * The cast throws if the argument is missing or not a Campaign; newInstance always stores one,
     * defaulting to Campaign.None.
     */
    val campaign: IntroducePremiumActivity.Campaign by lazy {
        requireArguments().getSerializable(ARGS_SHOW_CAMPAIGN) as IntroducePremiumActivity.Campaign
    }

    /**
     * Null when no metadata string was passed; otherwise decoded through GsonParcels into a
     * MetaData, which logSuccessStartTrial checks for a video or audio play.
     */
    val metadata by lazy {
        requireArguments().getString(META_DATA, null)?.let { GsonParcels.unwrap(it, IntroducePremiumActivity.MetaData::class.java).toClass(it) }
    }

    companion object {

        /**
         * The "via" and "feature_source" keys written here must match the literal keys read back
         * in onCreate.
         */
        fun newInstance(viaType: String, featureSource: String, templateName: String? = null, showCampaign: Serializable = IntroducePremiumActivity.Campaign.None, metaData: String? = null): IntroducePremiumFragment {
            val fragment = IntroducePremiumFragment()
            val args = Bundle()
            args.putString("via", viaType)
            args.putString("feature_source", featureSource)
            args.putString(ARGS_TEMPLATE_NAME, templateName)
            args.putSerializable(ARGS_SHOW_CAMPAIGN, showCampaign)
            args.putString(META_DATA, metaData)
            fragment.arguments = args
            return fragment
        }

        private const val ARGS_TEMPLATE_NAME = "args_template_name"
        private const val ARGS_SHOW_CAMPAIGN = "args_show_campaign"
        private const val META_DATA = "meta_data"

        const val TAB_HOME = "home_tab"
        const val TAB_BOOKMARK = "bookmark_tab"

        /**
         * Only the home and bookmark tab sources return true; those sources defer logging until
         * the fragment becomes visible.
         */
        fun isLazyLog(featureSource: String) = when (featureSource) {
            TAB_HOME,
            TAB_BOOKMARK -> true
            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first: the Sku fallbacks below read planSelectorModel.
        DaggerIntroducePremiumFragmentComponent.builder()
                .applicationComponent(AppController.getInstance().applicationComponent)
                .introducePremiumModule(IntroducePremiumModule(requireContext()))
                .build()
                .inject(this)

        // Both log helpers read featureSource, so they run only after it has been assigned from
        // the bundle.
        arguments?.let { bundle ->
            viaType = bundle.getString("via")
            featureSource = bundle.getString("feature_source")
            funnelLog()
            sendInstallAndPremiumLogIfNeeded()
        }

        // Placeholder plans using the model's product ids; they stay on screen whenever billing is
        // unavailable or no store detail matches.
        monthly = Sku(planSelectorModel.skuIdList.monthlyId, "subs", "$9.99", "USD", 9_990_000, "P7D")
        yearly = Sku(planSelectorModel.skuIdList.yearly800, "subs", "$59.88", "USD", 59_880_000, "P7D")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_introduce_premium, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Emits CREATE_VIEW into the lifecycle subject that bindToLifecycle in onActivityResult
        // follows.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW)

        FirebaseEvent.sendEvent("show_landing_page")
        FlurryAgent.logEvent("show_landing_page")

        startTime = System.currentTimeMillis()

        // setup runs only after loadCheckList returns, and both run on the main dispatcher of this
        // scope.
        launch {
            ChecklistLoader.loadCheckList(newApiClient)
            setup()
        }
    }

    override fun onStop() {
        // startTime is not cleared here, so a later stop again reports time measured from the same
        // start.
        startTime?.let { PremiumLPDurationEventLogs.send(it.elapsedTime().toString(), featureSource, "close") }
        super.onStop()
    }

    /**
     * For the Chinese app build a remote page is loaded directly, without the SKU lookup, the
     * JavaScript setting or the bridge clients from initWebView. Otherwise a failed SKU lookup
     * shows a toast and returns before any page is loaded. The progress bar shown here is hidden
     * by onPageFinished.
     */
    suspend fun setup() {
        if (isChineseApp()) {
            binding.webView.loadUrl("https://premium-lp.example/zh-CN/premium")
            return
        }

        try {
            startProgress()
            withAsync { getSkuDetails() }
        } catch (e: Exception) {
            toast(R.string.error_common_message)
            stopProgress()
            return
        }

        try {
            // A failure while setting up the WebView gets the same toast and hides the progress
            // bar.
            binding.webView.also { initWebView(it) }
        } catch (e: Exception) {
            toast(R.string.error_common_message)
            stopProgress()
        }
    }

    /**
     * Enables JavaScript because the bundled page drives everything through the console bridge
     * below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(webView: WebView) {
        with(webView.settings) {
            javaScriptEnabled = true
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                stopProgress()
            }

            // Cancels the load whenever the TLS certificate check fails, so such a page is never
            // shown.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
            }

            // Every navigation, including the terms and privacy anchors built below, is handed to
            // UrlOpener; returning true keeps the WebView on the landing page. This overload
            // serves older API levels, the next one Lollipop and above.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let { UrlOpener.openUrl(requireContext(), Uri.parse(it)) }
                return true
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.let { UrlOpener.openUrl(requireContext(), it.url) }
                return true
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            @SuppressLint("StringFormatInvalid")
            override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
                val message = cm.message()
                Timber.d(message)
                try {
                    val text = URLDecoder.decode(message, "UTF-8")
                    Timber.d(text)
                    val messages = text.split("/".toRegex()).filter { it.isNotEmpty() }
                    val order = messages[0]
                    val params = JSONObject(messages[1])

                    when (order) {
                        "getPremiumData" -> {
                            val callback = params.optString("callback", null)
                            // premiumData's JSON text is inserted unquoted, so the page receives
                            // it as an object literal passed to the named callback.
                            webView.loadUrl(String.format("javascript:window.qaNative.%s(%s)", callback, premiumData()))
                        }
                        "goPremium" -> {
                            FirebaseEvent.sendEvent("click_registration")
                            FlurryAgent.logEvent("click_registration")
                            // planMonths must be 1 or 12; any other value starts no purchase and
                            // sends no log.
                            buySubscription(user.id, params.getInt("planMonths"))
                        }
                        "didScroll" -> {
                            val section = params.getString("section")
                            val isDown = params.getString("isDown")
                            PremiumLPScrollEventLogs.send(section, isDown)
                        }
                        "didSwitchTerm" -> {
                            // Rebuilds the schedule label for the chosen term and passes it in
                            // single quotes, so the translated text must not contain a single
                            // quote.
                            val months = params.getInt("months")
                            val text2 = getString(R.string.premium_payment_message_LP, months)
                            webView.loadUrl(String.format("javascript:window.qaNative.%s('%s')", "setScheduleLabel2", text2))
                        }
                        else -> { /* nop */ }
                    }
                    // Tells the page it may send its next command; this runs after known and
                    // unknown orders alike, but not when parsing or a handler throws.
                    webView.loadUrl(String.format("javascript:window.qaNative.nextCommand()"))
                } catch (e: Exception) {
                    // ignore
                }
                return true
            }
        }
        webView.loadUrl("file:///android_asset/premiumLP/premium.html")
    }

    /**
     * Builds the single object the page renders. Any JSONException stops filling and the partly
     * filled root is still returned. The hero list and the features list hold the same eight types
     * in the same order; they differ only in the priority, template, ad and search summaries,
     * where the hero list uses the shorter hero strings.
     */
    private fun premiumData(): JSONObject {
        val root = JSONObject()
        val hero = JSONObject()
        val details = JSONArray()
        val features = JSONArray()
        val schedule = JSONObject()
        val button = JSONObject()

        try {
            // 下の箇所と内容を同期させる必要あり
            details.put(JSONObject()
                .put("type", "audio")
                .put("summary", getString(R.string.landing_feature_playOthersAnswerAudio_Video_heroSummary))
                .put("title", getString(R.string.landing_feature_playOthersAnswerAudio_Video_title)))
            details.put(JSONObject()
                .put("type", "priority")
                .put("summary", getString(R.string.landing_feature_priorityDisplay_heroSummary))
                .put("title", getString(R.string.landing_feature_priorityDisplay_title)))
            details.put(JSONObject()
                .put("type", "template")
                .put("summary", getString(R.string.landing_feature_unrestrictTemplate_heroSummary))
                .put("title", getString(R.string.landing_feature_unrestrictTemplate_title)))
            details.put(JSONObject()
                .put("type", "ad")
                .put("summary", getString(R.string.landing_feature_adInvisible_heroSummary))
                .put("title", getString(R.string.landing_feature_adInvisible_title)))
            details.put(JSONObject()
                .put("type", "search_plus")
                .put("summary", getString(R.string.search_try_language_premiumlp_4))
                .put("title", getString(R.string.search_try_language_premiumlp_3)))
            details.put(JSONObject()
                .put("type", "search")
                .put("summary", getString(R.string.landing_feature_search_heroSummary))
                .put("title", getString(R.string.landing_feature_search_title)))
            details.put(JSONObject()
                .put("type", "notification")
                .put("summary", getString(R.string.landing_feature_bookmarkNotifications_summary))
                .put("title", getString(R.string.landing_feature_bookmarkNotifications_title)))
            details.put(JSONObject()
                .put("type", "bookmark")
                .put("summary", getString(R.string.landing_feature_bookmarksList_summary))
                .put("title", getString(R.string.landing_feature_bookmarksList_title)))

            // The hero block is tagged with the via type the screen was opened with.
            hero.put("type", viaType)
            hero.put("features", details)

            // 上と同じ内容、だが、summary部分だけが違いそう
            features.put(JSONObject()
                .put("type", "audio")
                .put("summary", getString(R.string.landing_feature_playOthersAnswerAudio_Video_heroSummary))
                .put("title", getString(R.string.landing_feature_playOthersAnswerAudio_Video_title)))
            features.put(JSONObject()
                .put("type", "priority")
                .put("summary", getString(R.string.landing_feature_priorityDisplay_summary))
                .put("title", getString(R.string.landing_feature_priorityDisplay_title)))
            features.put(JSONObject()
                .put("type", "template")
                .put("summary", getString(R.string.landing_feature_unrestrictTemplate_summary))
                .put("title", getString(R.string.landing_feature_unrestrictTemplate_title)))
            features.put(JSONObject()
                .put("type", "ad")
                .put("summary", getString(R.string.landing_feature_adInvisible_summary))
                .put("title", getString(R.string.landing_feature_adInvisible_title)))
            features.put(JSONObject()
                .put("type", "search_plus")
                .put("summary", getString(R.string.search_try_language_premiumlp_4))
                .put("title", getString(R.string.search_try_language_premiumlp_3)))
            features.put(JSONObject()
                .put("type", "search")
                .put("summary", getString(R.string.landing_feature_search_summary))
                .put("title", getString(R.string.landing_feature_search_title)))
            features.put(JSONObject()
                .put("type", "notification")
                .put("summary", getString(R.string.landing_feature_bookmarkNotifications_summary))
                .put("title", getString(R.string.landing_feature_bookmarkNotifications_title)))
            features.put(JSONObject()
                .put("type", "bookmark")
                .put("summary", getString(R.string.landing_feature_bookmarksList_summary))
                .put("title", getString(R.string.landing_feature_bookmarksList_title)))

            schedule.put("text1", getString(R.string.landing_label_schedule_title))
            // Starts with the 12-month wording to match the yearly plan; didSwitchTerm replaces
            // this label when the user changes term.
            schedule.put("text2", getString(R.string.premium_payment_message_LP, 12))

            // First match wins: no-trial plan, then the one-month campaign, then the AB variant,
            // otherwise the free-start text. The same three conditions turn show_logo off in
            // plans.
            when {
                planSelectorModel.isNoTrialPlan() -> button.put("button_text", getString(R.string.landing_button_goPremium_title))
                campaign.shouldShow1MonthPlan(trialPlanSupport) -> button.put("button_text", getString(R.string.premium_campaign_1_month_free_sign_up_30_days))
                isA(PremiumLPKonfig.abTest) -> button.put("button_text", getString(R.string.landing_button_goPremium_title_purchase_trial_oneWeek))
                else -> button.put("button_text", getString(R.string.premium_landing_start_free))
            }
            button.put("label_text", getString(R.string.landing_label_cancelAnytime))

            // Language is fixed to ja_JP and the platform flag is always true.
            root.put("is_premium", UserPref.isPremium())
            root.put("is_android", true)
            root.put("style", "normal")
            root.put("traditional_summary", getString(R.string.landing_label_summary))
            root.put("ticket_summary", getString(R.string.landing_ticket_summary))
            root.put("ticket_comments", getString(R.string.landing_ticket_comments))
            root.put("lang", "ja_JP")
            root.put("hero", hero)
            root.put("features", features)
            root.put("features_label", getString(R.string.landing_feature_title))
            root.put("schedule", schedule)
            root.put("button", button)
            root.put("plans", plans())
            root.put("agreement_html", agreementOnTermsHtml())
            root.put("restore_text", getString(R.string.landing_button_restore))
            root.put("restore_description", getString(R.string.landing_label_restoreDescription))
            root.put("attention_html", attentionHtml())
            root.put("terms_and_policy_html", termAndPrivacyHtml())
            root.put("ab_test", PremiumLPKonfig.abTest)
            root.put("onemonth_free", oneMonthFree())
            root.put("new_year", newYear())
            root.put("stay_at_home", stayAtHome())
        } catch (e: JSONException) {
            // nop
        }
        return root
    }

    /**
     * Describes both plans with their current prices, so it must run after getSkuDetails. The
     * format strings are filled with "%1" so the page can put its own price into them.
     */
    fun plans(): JSONObject {
        val root = JSONObject()
        val yearlyJson = JSONObject()
        yearlyJson.put("name", getString(R.string.landing_label_yearly_plan))
        yearlyJson.put("best_price", getString(R.string.landing_label_bestPrice))
        yearlyJson.put("price", yearly.price)
        yearlyJson.put("monthly_price", yearly.yearlyPerMonth())
        yearlyJson.put("per_year_format", getString(R.string.landing_label_pricePerYear_format, "%1"))
        yearlyJson.put("per_month_format", getString(R.string.landing_label_pricePerMonth_format, "%1"))
        // The discount text compares the yearly Sku against the monthly one, so both must already
        // be the store or fallback values.
        yearlyJson.put("percent_off", planSelectorModel.getDiscountMessage(requireContext(), yearly, monthly))
        yearlyJson.put("name_month", getString(R.string.landing_label_yearly_plan_unit))
        yearlyJson.put("lump_sum_payment", getString(R.string.payment_year_sum))

        root.put("yearly", yearlyJson)

        val monthlyJson = JSONObject()
        monthlyJson.put("name", getString(R.string.landing_label_monthly_plan))
        monthlyJson.put("price", monthly.price)
        monthlyJson.put("per_month_format", getString(R.string.landing_label_pricePerMonth_format, "%1"))
        monthlyJson.put("name_month", getString(R.string.landing_label_monthly_plan_unit))
        monthlyJson.put("lump_sum_payment", getString(R.string.payment_year_sum))

        root.put("monthly", monthlyJson)
        // True only in the case where the button selection above falls through to its final
        // free-start branch.
        root.put("show_logo", !(planSelectorModel.isNoTrialPlan() || campaign.shouldShow1MonthPlan(trialPlanSupport) || isA(PremiumLPKonfig.abTest)))
        root.put("ab_test", PremiumLPKonfig.abTest)
        return root
    }

    @SuppressLint("StringFormatInvalid")
    private fun agreementOnTermsHtml(): String {
        val termsUrl = getString(R.string.settings_url_termsOfUsePremium)
        val privacyUrl = getString(R.string.settings_url_privacy)
        return getString(R.string.premium_landing_label_agreementOnTerms, "<a href=\"${termsUrl}\">${getString(R.string.landing_label_terms)}</a>", "<a href=\"${privacyUrl}\">${getString(R.string.landing_label_privacyPolicy)}</a>")
    }

    @SuppressLint("StringFormatInvalid")
    fun termAndPrivacyHtml(): String {
        val termsUrl = getString(R.string.settings_url_termsOfUsePremium)
        val privacyUrl = getString(R.string.settings_url_privacy)
        return getString(R.string.landing_label_termsAndPrivacy, "<a href=\"${termsUrl}\">${getString(R.string.landing_label_terms)}</a>", "<a href=\"${privacyUrl}\">${getString(R.string.landing_label_privacyPolicy)}</a>")
    }

    /**
     * A two-item HTML list of the cancellation and billing notes, inserted into the page as
     * markup.
     */
    private fun attentionHtml(): String {
        val html = StringBuilder()
        html.append("<ul>")
        html.append("<li>").append(getString(R.string.landing_label_attention3)).append("</li>")
        html.append("<li>").append(getString(R.string.premium_payment_message_android)).append("</li>")
        html.append("</ul>")
        return html.toString()
    }

    /**
     * The texts are always filled; the page shows the block only when showing is true, which
     * follows campaign.is1Month().
     */
    fun oneMonthFree() = JSONObject().also {
        it.put("showing", campaign.is1Month())
        it.put("label_title", getString(R.string.premium_campaign_1_month_free_title))
        it.put("text1", getString(R.string.title_alrovioPremium))
        it.put("text2", getString(R.string.premium_campaign_1_month_free_30_days))
        it.put("text3", getString(R.string.premium_campaign_1_month_free_days_text))
        it.put("note", getString(R.string.premium_campaign_1_month_free_note_30_days))
    }

    /**
     * showing is always false here, so the page never displays this block, though its texts are
     * still built.
     */
    fun newYear() = JSONObject().also {
        it.put("showing", false)
        it.put("label_title1", PremiumPref.getYear())
        it.put("label_title2", getString(R.string.premium_2019_2th_campaigh_title))
        it.put("text1", getString(R.string.premium_newyear_campaigh_free))
        it.put("text2", getString(R.string.premium_campaign_1_month_free_days_text2))

        val untilText = ChecklistLoader.campaignUntilText(requireContext(), campaign.campaignExtensionsCount())
        // Extension counts 0, 1 and 2 set text3; 1 and 2 also add the extension note as text4.
        // Example: count 2 gives both keys, while any count above 2 gives neither.
        when (campaign.campaignExtensionsCount()) {
            0 -> {
                it.put("text3", untilText)
            }
            1, 2 -> {
                it.put("text3", untilText)
                it.put("text4", getString(R.string.premium_newyear_campaign_extendcampaign))
            }
        }
    }

    /**
     * Built the same way as newYear, but showing follows campaign availability for the current
     * trial support.
     */
    fun stayAtHome() = JSONObject().also {
        it.put("showing", campaign.isCampaignAvailable(trialPlanSupport))
        it.put("label_title1", getString(R.string.campaign_stay_at_home_title1))
        it.put("label_title2", getString(R.string.campaign_stay_at_home_title2))
        it.put("text1", getString(R.string.premium_newyear_campaigh_free))
        it.put("text2", getString(R.string.premium_campaign_1_month_free_days_text2))

        // Same rule as in newYear: text3 for counts 0 to 2, plus text4 for 1 or 2.
        val untilText = ChecklistLoader.campaignUntilText(requireContext(), campaign.campaignExtensionsCount())
        when (campaign.campaignExtensionsCount()) {
            0 -> {
                it.put("text3", untilText)
            }
            1, 2 -> {
                it.put("text3", untilText)
                it.put("text4", getString(R.string.premium_newyear_campaign_extendcampaign))
            }
        }
    }

    /**
     * Maps plan 1 to the monthly product and 12 to the yearly one. The try-purchase log goes out
     * before the buy intent is requested, so it is sent even when no intent comes back. The
     * request code must stay BUY_REQUEST, since onActivityResult ignores any other.
     */
    private fun buySubscription(userId: Long, plan: Int) {
        var pendingIntent: PendingIntent? = null
        when (plan) {
            1 -> {
                sendBuySubscriptionLog(plan)
                pendingIntent = InAppBillingServiceHelper.getBuyIntent(monthly.productId, userId, AppController.getInstance().billingService)
            }
            12 -> {
                sendBuySubscriptionLog(plan)
                pendingIntent = InAppBillingServiceHelper.getBuyIntent(yearly.productId, userId, AppController.getInstance().billingService)
            }
            else -> { /* nop */ }
        }

        if (pendingIntent != null) {
            try {
                // Logs time on the page with "go" and clears startTime so onStop does not also log
                // "close".
                startTime?.let {
                    PremiumLPDurationEventLogs.send(it.elapsedTime().toString(), featureSource, "go")
                    startTime = null
                }
                // 購入フロー開始
                startIntentSenderForResult(pendingIntent.intentSender,
                        InAppBillingServiceHelper.BUY_REQUEST,
                        Intent(), 0, 0, 0, null)
            } catch (e: RemoteException) {
            } catch (e: IntentSender.SendIntentException) {
            }

        }
    }

    fun sendBuySubscriptionLog(plan: Int) {
        // Any plan other than 1 counts as yearly; buySubscription only calls this with 1 or 12.
        val productId = when (plan) {
            1 -> monthly.productId
            else -> yearly.productId
        }

        PremiumFunnelLogs.sendTryPurchase(featureSource, productId)
        // First match wins, so a balloon source is logged as a feed lead even when a campaign is
        // also set; logSuccessStartTrial uses the same order.
        when {
            featureSource.startsWith("show_landing_page_from_balloon") -> FeedPremiumLeadLogs.trialClick(productId)
            campaign.is1Month() -> PremiumCampaignLogs.trialClick(featureSource, productId, ABTest.abcA(userId).name)
            campaign is IntroducePremiumActivity.Campaign.NewYear2020Feed -> PremiumSeasonalCampaignLogs.trialClickFeed(campaign.campaignExtensionsCount(), productId)
            campaign is IntroducePremiumActivity.Campaign.NewYear2020Popup -> PremiumSeasonalCampaignLogs.trialClickPopup(campaign.campaignExtensionsCount(), productId)
        }
    }

    /**
     * True when the purchase history holds any entry at all.
     */
    fun alreadyConsumedTrial() = inAppBillingRepository.getPurchaseHistory().isNotEmpty()

    fun startProgress() {
        binding.progressBar.visible()
    }

    fun stopProgress() {
        binding.progressBar.gone()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onPause() {
        // The WebView is paused before the fragment's own pause.
        binding.webView.onPause()
        super.onPause()
    }

    /**
     * Flushes the deferred funnel and first-meet logs when the fragment first becomes visible. The
     * flag is cleared first, so this callback and onHiddenChanged together send them only once.
     */
    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser && lateSendLog) {
            lateSendLog = false
            PremiumFunnelLogs.sendLandingWithTemplate(featureSource, templateName)
            sendInstallAndPremiumLog()
            onShow()
        }
    }

    /**
     * Same one-time flush as setUserVisibleHint, triggered when a hidden fragment is shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden && lateSendLog) {
            lateSendLog = false
            PremiumFunnelLogs.sendLandingWithTemplate(featureSource, templateName)
            sendInstallAndPremiumLog()
            onShow()
        }
    }

    /**
     * Called from setup through withAsync. Without a billing service both fallback Skus stay
     * unchanged. Otherwise it fetches all active ids and picks the monthly and yearly targets,
     * which depend on whether the one-month campaign applies; a target missing from the result
     * keeps its fallback.
     */
    private fun getSkuDetails() {
        AppController.getInstance().billingService?.also {
            val skuDetails = inAppBillingRepository.getSkuDetails(planSelectorModel.skuIdList.activeSkuIdList)
            val details = skuDetails.map { Sku.fromEntity(it) }
            monthly = details.find { it.productId == planSelectorModel.getTargetMonthlyPlanName(campaign.shouldShow1MonthPlan(trialPlanSupport)) } ?: monthly
            yearly = details.find { it.productId == planSelectorModel.getTargetYearlyPlanName(campaign.shouldShow1MonthPlan(trialPlanSupport)) } ?: yearly
        }
    }

    /**
     * Logs the purchase in the funnel, then one campaign log picked in the same order as
     * sendBuySubscriptionLog, then a video or audio start-trial log when the page was opened from
     * a media play.
     */
    fun logSuccessStartTrial(productId: String) {
        PremiumFunnelLogs.sendPurchased(featureSource, productId)
        when {
            featureSource.startsWith("show_landing_page_from_balloon") -> FeedPremiumLeadLogs.startTrial(productId)
            campaign.is1Month() -> PremiumCampaignLogs.trialStart(featureSource, productId, ABTest.abcA(userId).name)
            campaign is IntroducePremiumActivity.Campaign.NewYear2020Feed -> PremiumSeasonalCampaignLogs.trialStartFeed(campaign.campaignExtensionsCount(), productId)
            campaign is IntroducePremiumActivity.Campaign.NewYear2020Popup -> PremiumSeasonalCampaignLogs.trialStartPopup(campaign.campaignExtensionsCount(), productId)
        }

        metadata?.let {
            if (it is IntroducePremiumActivity.MetaData.PlayVideoOrAudio) {
                if (it.isVideo) {
                    PlayVideoAnswerLogs.startTrial(it.questionId, it.answerId, it.mediaId)
                } else {
                    PlayAudioAnswerLogs.startTrial(it.questionId, it.answerId, it.mediaId)
                }
            }
        }
    }

    /**
     * For the two tab sources the log waits for the visibility callbacks; otherwise it is sent
     * now.
     */
    fun sendInstallAndPremiumLogIfNeeded() {
        if (isLazyLog(featureSource)) {
            lateSendLog = true
        } else {
            sendInstallAndPremiumLog()
        }
    }

    /**
     * Sent once per install: the preference flag is set before the log, and once it is true every
     * later call returns immediately.
     */
    fun sendInstallAndPremiumLog() {
        if (InstallAndPremiumRecognizePref.getMeetPremiumLP()) return

        InstallAndPremiumRecognizePref.setMeetPremiumLP(true)
        val uuid = UuidProvider.get(requireContext())
        InstallAndPremiumRecognizeLogs.firstMeetPremium(uuid, viaType, featureSource)
    }

    /**
     * Sets the same flag as sendInstallAndPremiumLogIfNeeded, so a single flush sends both
     * deferred logs.
     */
    fun funnelLog() {
        if (isLazyLog(featureSource)) {
            lateSendLog = true
        } else {
            PremiumFunnelLogs.sendLandingWithTemplate(featureSource, templateName)
        }
    }

    /**
     * Stops loading and detaches the client so onPageFinished cannot reach the binding after
     * destroy; cancel() stops the coroutine Job.
     */
    override fun onDestroy() {
        binding.webView.clearCache(true)
        binding.webView.apply {
            stopLoading()
            webViewClient = null
        }
        cancel()
        super.onDestroy()
    }

    /**
     * Handles only the buy request with RESULT_OK, data and a RESPONSE_CODE of 0; a missing
     * RESPONSE_CODE also reads as 0. Every other result returns without showing progress or a
     * dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == InAppBillingServiceHelper.BUY_REQUEST) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getIntExtra("RESPONSE_CODE", 0) == 0) {
                val purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA")
                val dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE")

                // ProgressBarを表示
                startProgress()

                val publicKey = getString(R.string.in_app_billing_base64_encoded_publicKey)
                // The signature is checked against the app's encoded public key before anything is
                // sent; a failed check hides progress and shows the billing error dialog.
                if (InAppBillingServiceHelper.verifyPurchase(purchaseData, dataSignature, publicKey)) {
                    // 自分のサーバに購入情報を送信
                    val params = ReceiptsParams()
                    // The server receives the raw purchase JSON Base64-encoded, with the signature
                    // unchanged.
                    params.receipt = Base64.encodeToString(purchaseData.toByteArray(), Base64.DEFAULT)
                    params.signature = dataSignature
                    // via and feature source are attached only when non-empty.
                    if (!TextUtils.isEmpty(viaType)) {
                        params.feature_type = viaType
                    }
                    if (!TextUtils.isEmpty(featureSource)) {
                        params.feature_source = featureSource
                    }
                    // The request uses the stored user's access token, is bound to the fragment
                    // lifecycle, runs on a new thread and delivers on the main thread. Success
                    // goes to ReceiptSuccessAction; an error hides progress and shows the billing
                    // error dialog.
                    ApiClientManager
                            .buildApiClient(UserPref.getUser().session.accessToken)
                            .receipts(params)
                            .compose<PremiumReceipt>(bindToLifecycle<PremiumReceipt>())
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(ReceiptSuccessAction(this, purchaseData), Action1 {
                                stopProgress()
                                BillingFailErrorDialog.newInstance().show(requireActivity().supportFragmentManager, "BillingFailErrorDialog")
                            })
                } else {
                    stopProgress()
                    BillingFailErrorDialog.newInstance().show(requireActivity().supportFragmentManager, "BillingFailErrorDialog")
                }
            }
        }
    }

    /**
     * Success handler for the receipt request; it holds the fragment so it can reach its
     * repository, logs and activity.
     */
    private class ReceiptSuccessAction(private val trial: IntroducePremiumFragment, private val purchaseData: String?) : Action1<PremiumReceipt> {
        /**
         * Consumes the purchase, shows the receipt dialog whose dismissal finishes the activity,
         * sends analytics, stores purchase details, then logs the trial start and finishes the
         * activity directly.
         */
        override fun call(premiumReceipt: PremiumReceipt) {
            trial.stopProgress()
            // 消費する
            InAppBillingServiceHelper.consumePurchase(trial.viaType, trial.featureSource, trial.inAppBillingRepository, purchaseData, AppController.getInstance().billingService)

            PremiumReceiptsDialogCreator
                    .newBuilder(premiumReceipt, premiumReceipt.status)
                    .setDismissListener(DialogInterface.OnDismissListener {
                        trial.activity?.finish()
                    })
                    .build()
                    .show(trial.fragmentManager, PremiumReceiptsDialog::class.java.name)

            // Firebase分析
            FirebaseEvent.sendEvent("purchase_premium", premiumReceipt.feasureTypeLog())
            // Flurry分析
            FlurryAgent.logEvent("purchase_premium")

            // Counts each successful receipt by adding 1 to the stored total.
            PremiumPref.setPurchaseCount(PremiumPref.getPurchaseCount() + 1)
            PremiumPref.setSkuTitle(premiumReceipt.title)
            // expire_date must be non-null, or the !! throws. Japanese date markers become
            // slashes, so Y年M月D日 is stored as Y/M/D.
            val expireDate = premiumReceipt.expire_date!!.replace("年".toRegex(), "/")
                    .replace("月".toRegex(), "/")
                    .replace("日".toRegex(), "")
            PremiumPref.setExpireDate(expireDate)

            trial.apply {
                // productid must be non-null for the same reason; the STOP event is emitted before
                // the activity is finished.
                logSuccessStartTrial(premiumReceipt.productid!!)
                lifecycleSubject.onNext(FragmentEvent.STOP)
                requireActivity().finish()
            }
        }
    }

    /**
     * Shows the trial-start dialog with the user's image and plan label; its trial period comes
     * from trialPeriod, so it is left out once any purchase exists.
     */
    fun showPremiumTrialStartDialog(sku: Sku, plan: String) {
        PremiumTrialStartDialogCreator.newBuilder(user.imageUrl, plan)
                .setFreeTrialPeriod(trialPeriod(sku))
                .build()
                .apply { show(requireFragmentManager(), PremiumTrialStartDialog::class.java.name) }
    }

    /**
     * Returns null when any purchase history exists, otherwise the Sku's free trial period; for
     * the fallback Skus that is the "P7D" set in onCreate.
     */
    fun trialPeriod(sku: Sku): String? = if (alreadyConsumedTrial())
        null
    else
        sku.freeTrialPeriod
}
