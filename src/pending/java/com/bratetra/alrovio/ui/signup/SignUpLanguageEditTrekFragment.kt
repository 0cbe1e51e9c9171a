/*
 * Shows a sign-up screen where the user picks one native language, then hands the completed
 * sign-up user to the activity's shared SignUpViewModel. The arguments carry a Gson-wrapped
 * SignUpUserEntity and an optional trek id, and both are read lazily once per instance. On first
 * creation it asks the guest API client for timezones, with the result and error handlers bound to
 * the fragment lifecycle. The language selector starts from the device locale and can be changed
 * in a single-choice dialog. Pressing Next writes the languages into the user, saves it through
 * SignUpInfoPref, rebuilds a new entity from that stored copy and sends that rebuilt entity to the
 * view model.
 */
package com.bratetra.alrovio.ui.signup

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.entity.LanguageParamEntity
import com.bratetra.alrovio.data.entity.SignUpProfileEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.data.preference.SignUpInfoEntity
import com.bratetra.alrovio.data.preference.SignUpInfoPref
import com.bratetra.alrovio.data.preference.SignUpNativeLanguageEntity
import com.bratetra.alrovio.data.preference.SignUpIxbeVoEntity
import com.bratetra.alrovio.databinding.FragmentSignUpLanguageEditTrekBinding
import com.bratetra.alrovio.di.viewmodel.ViewModelFactory
import com.bratetra.alrovio.ui.Bases.BaseFragment
import com.bratetra.alrovio.ui.common.dialog.CommonLoadingDialog
import com.bratetra.alrovio.ui.signup.di.DaggerSignUpComponent
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
import com.bratetra.alrovio.util.stickers.GsonParcels

import java.util.Locale

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SignUpLanguageEditTrekFragment : BaseFragment() {

    companion object {
        /**
         * NATIVE and NOT_NATIVE are the native flag given to every LanguageParamEntity this
         * fragment builds.
         */
        @JvmStatic
        val NOT_NATIVE = false
        @JvmStatic
        val NATIVE = true
        @JvmStatic
        val NATIVE_ID = 5L
        @JvmStatic
        val BEGINNER_ID = 1L

        val TAG: String = SignUpLanguageEditTrekFragment::class.java.simpleName
        /**
         * The argument keys are shared by newInstance and the lazy readers below, so renaming one
         * breaks reading the arguments back.
         */
        @JvmStatic
        val KEY_SING_UP_USER = "signUpUser"
        @JvmStatic
        val KEY_SING_UP_TREK = "signUpTrek"

        @JvmStatic
        fun newInstance(signUpUser: SignUpUserEntity, trekId: String?): SignUpLanguageEditTrekFragment {
            return SignUpLanguageEditTrekFragment().apply {
                val bundle = Bundle().apply {
                    putString(KEY_SING_UP_USER, GsonParcels.wrap(signUpUser))
                    putString(KEY_SING_UP_TREK, trekId)
                }
                arguments = bundle
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SignUpViewModel>

    /**
     * The arguments are unwrapped only once, so setNativeLanguage and setIxbeVo change this same
     * object on every Next click; it is null if the argument can't be unwrapped.
     */
    private val signUpUser: SignUpUserEntity? by lazy {
        GsonParcels.unwrapOrNull(
            requireArguments().getString(KEY_SING_UP_USER),
            SignUpUserEntity::class.java
        )
    }

    private val signUpTrek: String? by lazy {
        requireArguments().getString(KEY_SING_UP_TREK)
    }

    /**
     * The factory is injected in onCreate, and the delegate first reads it when the view model is
     * first used. The owner is the activity, so every fragment of that activity shares one
     * instance.
     */
    private val viewModel: SignUpViewModel by viewModels({ requireActivity() }) { viewModelFactory }

    /**
     * Set in onViewCreated, which runs before onActivityCreated, so the binding is ready when
     * onActivityCreated uses it.
     */
    lateinit var binding: FragmentSignUpLanguageEditTrekBinding

    internal var defaultLanguageInfo: LanguageInfo? = null
    internal var defaultLanguages: List<LanguageInfo>? = null
    /**
     * This is the position of defaultLanguageInfo in defaultLanguages. It stays 0 when no match is
     * found, so the dialog then preselects the first entry.
     */
    internal var defaultLanguageIndex = 0

    private lateinit var loading: CommonLoadingDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_sign_up_language_edit_trek, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The timezone request runs only on first creation, not when the fragment is restored from
        // saved state. On error it shows a toast and goes back.
        if (savedInstanceState == null) {
            signUpUser?.let { user ->
                val guestApiClient = ApiClientManager.getGuestApiClient()
                guestApiClient.timezones
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SignUpLanguageEditTrekFragmentOnActivityCreatedClosure1x1(user), { throwable ->
                        throwable.printStackTrace()
                        toast(R.string.signupBasicInfo_error_unknown)
                        requireActivity().onBackPressed()
                    }, SignUpLanguageEditTrekFragmentOnActivityCreatedInlinedLetLambda2(user, this@SignUpLanguageEditTrekFragment))
            }
        }

        // This runs on every creation, so the selection resets to the device default. The dialog's
        // choice is not kept in saved state.
        commitLanguageSelectors()

        // The order matters: the two setters fill signUpUser, saveToRealm persists it, and
        // convertRealmDataToSignUpUser reads the stored copy back. The view model therefore gets
        // the persisted values, not the in-memory object.
        binding.buttonNext.setOnClickListener {
            setNativeLanguage()
            setIxbeVo()
            saveToRealm(signUpUser!!)
            val user = convertRealmDataToSignUpUser()
            viewModel.sendLanguageSelectedEvent(user, signUpTrek)
        }
        val subtitle = getString(R.string.settings_label_trek_subTitle)
        val planName = getString(R.string.stripePlan_name_hn_trek_business)
        // The plan name is put into the subtitle's format placeholder.
        binding.toolbarSignUpLanguageEdit.subtitle = String.format(subtitle, planName)

        binding.toolbarSignUpLanguageEdit.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before anything touches viewModel, because the viewModels
        // delegate needs viewModelFactory.
        DaggerSignUpComponent.builder().applicationComponent(AppController.instance.applicationComponent)
            .build().inject(this)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSignUpLanguageEditTrekBinding.bind(view)
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
    }

    private fun hideKeyboard() {
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // If the view is gone, a null token is passed.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun commitLanguageSelectors() {
        // The device language is the default only when one maps from the locale and it is a trek
        // language; otherwise entry 45 is used. If that lookup is also null, no text or click
        // listener is set.
        val deviceLanguageId = LanguageInfoManager.getLanguageIdByLocale(Locale.getDefault())
        val defaultLanguageInfo = if (deviceLanguageId != null && LanguageInfoManager.isTrekLanguageIdByAlroVioLanguageId(deviceLanguageId)) {
            LanguageInfoManager[deviceLanguageId]
        } else {
            LanguageInfoManager[45]
        }

        this.defaultLanguageInfo = defaultLanguageInfo
        defaultLanguageInfo?.let {
            // The "defaultLanguageInfo" used inside this block is the local value, which is the
            // same as the field just assigned.
            val trekLanguageInfo = LanguageInfoManager.getTrekLanguageInfo(it.longId)
            val trekNativeLanguageDesc = getString(
                R.string.sign_up_label_attention_trek_language,
                getString(trekLanguageInfo!!.phoneticResId)
            )

            binding.trekNativeLanguage.text = fromHtml(trekNativeLanguageDesc)
            binding.nativeLanguageSelectLanguage.text = getString(defaultLanguageInfo.resourceId)
            defaultLanguages = LanguageInfoManager.getNativeLanguageInfoListForTrek()
            // The labeled run acts as a break, so the first match wins. Example: for a list [A, B,
            // C] with default B, the index becomes 1 and the loop stops.
            run breaking@{
                defaultLanguages?.forEachIndexed { index, language ->
                    if (language == defaultLanguageInfo) {
                        defaultLanguageIndex = index
                        return@breaking
                    }
                }
            }

            binding.nativeLanguageSelectFragmentContainer.setOnClickListener {
                clickTrekNativeLanguage()
            }
        }
    }

    private fun clickTrekNativeLanguage() {
        // Nothing opens when the language list was never loaded.
        defaultLanguages?.let {
            val languageNames = Array<String>(it.size) { i ->
                getString(it[i].resourceId)
            }
            // This one-element list starts at the current index and is passed to both the choice
            // listener and the OK listener, so they share the pending choice. Cancel has no
            // listener.
            val selectedItems = arrayListOf(defaultLanguageIndex)
            AlertDialog.Builder(requireContext()).apply {
                setTitle(R.string.signupLanguages_section_nativeLanguage_title)
                setSingleChoiceItems(
                    languageNames,
                    defaultLanguageIndex,
                    SignUpLanguageEditTrekFragmentClickTrekNativeLanguageClosure1x1(selectedItems)
                )
                setPositiveButton(R.string.common_ok, SignUpLanguageEditTrekFragmentClickTrekNativeLanguageInlinedLetLambda1(selectedItems, this@SignUpLanguageEditTrekFragment))
                setNegativeButton(R.string.common_cancel, null)
            }.show()
        }
    }

    /**
     * API 24 and later use the flag-based overload in legacy mode; older versions fall back to the
     * deprecated single-argument call.
     */
    internal fun fromHtml(html: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }

    private fun setNativeLanguage() {
        signUpUser?.let {
            // If no default language was resolved, the user's native languages are left untouched.
            val defaultInfo = defaultLanguageInfo ?: return
            if (it.nativeLanguages == null) {
                it.nativeLanguages = mutableListOf()
            }

            // The list is cleared first, so repeated Next clicks always leave exactly one native
            // entry.
            it.nativeLanguages?.clear()
            it.nativeLanguages?.add(
                LanguageParamEntity(
                    defaultInfo.longId,
                    NATIVE_ID,
                    NATIVE
                )
            )
        }
    }

    /**
     * This replaces any study languages with one fixed non-native entry: language 22 at
     * BEGINNER_ID.
     */
    private fun setIxbeVo() {
        signUpUser?.let {
            if (it.studyLanguages == null) {
                it.studyLanguages = mutableListOf()
            }

            it.studyLanguages?.clear()
            it.studyLanguages?.add(
                LanguageParamEntity(
                    22,
                    BEGINNER_ID,
                    NOT_NATIVE
                )
            )
        }
    }

    /**
     * Builds a fresh entity from the stored SignUpInfoEntity rather than reusing signUpUser. Each
     * stored learning level is passed through the closure together with its native flag.
     */
    private fun convertRealmDataToSignUpUser(): SignUpUserEntity {
        val signUpUser = SignUpUserEntity()
        var studyLang: MutableList<LanguageParamEntity>

        var nativeLang: MutableList<LanguageParamEntity>
        studyLang = ArrayList()
        nativeLang = ArrayList()
        var profile: SignUpProfileEntity = SignUpProfileEntity()

        val signUpInfoEntity: SignUpInfoEntity = SignUpInfoPref.getInfo()

        val languageUtils = SignUpLanguageEditTrekFragmentConvertRealmDataToSignUpUserClosure
        for (cur2 in signUpInfoEntity.nativeLanguages) {
            val nativeLanguageEntity = LanguageParamEntity(cur2.languageId, languageUtils(cur2.learningLevel, NATIVE), NATIVE)
            nativeLang.add(nativeLanguageEntity)
        }

        for (cur1 in signUpInfoEntity.studyLanguages) {
            val ixbeVoEntity = LanguageParamEntity(cur1.languageId, languageUtils(cur1.learningLevel, NOT_NATIVE), NOT_NATIVE)
            studyLang.add(ixbeVoEntity)
        }

        signUpUser.apply {
            name = signUpInfoEntity.name
            email = signUpInfoEntity.email
            password = signUpInfoEntity.password
            passwordConfirmation = signUpInfoEntity.passwordConfirmation
            oauthFrom = signUpInfoEntity.oauthFrom
            facebookToken = signUpInfoEntity.facebookToken
            twitterToken = signUpInfoEntity.twitterToken
            twitterTokenSecret = signUpInfoEntity.twitterSecret

            // The interface id is stored as a string, so toLong() throws if the stored text isn't
            // a number.
            profile.interfaceId = signUpInfoEntity.profileAttr.interfaceId.toLong()
            profile.timezone = signUpInfoEntity.profileAttr.timezone

            this.profile = profile
            this.nativeLanguages = nativeLang
            this.studyLanguages = studyLang
        }
        return signUpUser
    }

    /**
     * SignUpInfoPref.reset runs before getInfo, so the language lists below are appended to
     * whatever getInfo returns after the reset.
     */
    internal fun saveToRealm(signUp: SignUpUserEntity) {
        deleteExistedData()

        val signUpInfoEntity = SignUpInfoPref.getInfo()

        with(signUpInfoEntity) {
            email = signUp.email
            name = signUp.name
            password = signUp.password
            passwordConfirmation = signUp.passwordConfirmation
            // A null oauthFrom is stored as "email".
            oauthFrom = signUp.oauthFrom ?: "email"
            facebookToken = signUp.facebookToken
            twitterToken = signUp.twitterToken
            twitterSecret = signUp.twitterTokenSecret

            // With no profile, the interfaceId and timezone keep what getInfo returned. A null
            // timezone is stored as an empty string.
            signUp.profile?.let { profile ->
                profileAttr.interfaceId = profile.interfaceId.toString()
                profileAttr.timezone = profile.timezone.orEmpty()
            }

            signUp.nativeLanguages?.forEach {
                // The flag is hard-coded here as true for native entries and false for study
                // entries, whatever the source entity's flag was.
                val cur = SignUpNativeLanguageEntity(it.languageId, it.learningLevelId, true)
                nativeLanguages.add(cur)
            }

            signUp.studyLanguages?.forEach {
                val cur = SignUpIxbeVoEntity(it.languageId, it.learningLevelId, false)
                studyLanguages.add(cur)
            }
        }

        SignUpInfoPref.putInfo(signUpInfoEntity)
    }

    private fun deleteExistedData() {
        SignUpInfoPref.reset()
    }

    /**
     * Each call creates a new dialog and replaces the reference. It does nothing without a live
     * activity, and it is shown allowing state loss.
     */
    fun showLoading() {
        if (activity == null || requireActivity().isFinishing) {
            return
        }

        loading = CommonLoadingDialog.newInstance("")
        loading.showAllowingStateLoss(parentFragmentManager, "CommonLoadingDialog")
    }

    /**
     * This reads the lateinit dialog, so it throws if showLoading never assigned it.
     */
    fun hideLoading() {
        if (activity != null && !requireActivity().isFinishing) {
            loading.dialog?.dismiss()
        }
    }

    /**
     * Resolves the string resource and passes the text to toast(String), only while the activity
     * is attached and not finishing.
     */
    fun toast(messageId: Int) {
        if (activity != null && !requireActivity().isFinishing) {
            val message = getString(messageId)
            toast(message)
        }
    }
}
