/*
 * Fragment for the language step of sign-up, hosting one child fragment for the native language
 * and one for the study language. onCreate builds the view model factory, sets the activity
 * toolbar and posts a language-detection analytics event. On first creation, onViewCreated writes
 * the signUpUser into freshly reset SignUpInfoPref data, derives initial language ids and adds the
 * two child fragments. buildSignUpUser maps the other way, from SignUpInfoPref back to a
 * SignUpUserEntity, and is the fallback when no user comes in the arguments. The next and
 * navigation clicks are handed to SignUpClickListener2.
 */
package app.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.analytics.LanguageDetectEvent
import app.audio.ApiCaller
import injection.ComponentHolder
import app.funnel.SignUpFunnelLogs
import app.country.LanguageRegistry
import app.livedata.LiveDataObservers
import app.messaging.ActivityWithToolbar
import com.bratetra.alrovio.enums.SignUpType
import app.result.AppRouter
import app.util.AbstractAppHelper
import app.util5.AppUtils
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.SignUpProfileEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.data.preference.SignUpInfoPref
import com.bratetra.alrovio.di.component.ApplicationComponent
import app.binding.FragmentSignUpLanguageEditBinding
import question.ui.LegacyDialogFragment
import viewmodel.ViewModelFactory
import app.api.ApiClientHolder
import app.signin.SessionTokenRepositoryAdapter
import javax.inject.Provider
import java.util.Locale
import java.util.TimeZone

class SignUpEditFragment : LegacyDialogFragment() {

    companion object {

        val TAG = SignUpEditFragment::class.java.simpleName

        /**
         * Generate [SignUpUserEntity] from [SignUpInfoPref].
         */
        fun buildSignUpUser(): SignUpUserEntity {
            val info = SignUpInfoPref.getInfoEntity()
            return SignUpUserEntity().apply {
                val nativeLanguageEntities = arrayListOf<LanguageEntity>().apply {
                    // A stored level of 0 counts as unset: a native language with level 0 is sent
                    // as 5, while level 3 stays 3.
                    info.nativeLanguages.forEach { nativeLanguage ->
                        add(
                            LanguageEntity(
                                languageId = nativeLanguage.languageId,
                                learningLevelId = if (nativeLanguage.learningLevel == 0L) 5L else nativeLanguage.learningLevel,
                                isNative = true
                            )
                        )
                    }
                }
                val ixbeVoEntities = arrayListOf<LanguageEntity>().apply {
                    // Study languages use the same rule with a different default: level 0 becomes
                    // 1, and any other level is kept.
                    info.studyLanguages.forEach { ixbeVo ->
                        add(
                            LanguageEntity(
                                languageId = ixbeVo.languageId,
                                learningLevelId = if (ixbeVo.learningLevel == 0L) 1L else ixbeVo.learningLevel,
                                isNative = false
                            )
                        )
                    }
                }
                val profile: SignUpProfileEntity? = SignUpProfileEntity().apply {
                    // interfaceId is kept as a string in the pref and parsed with toLong here, so
                    // it has to hold a number. A missing timezone falls back to the device's zone
                    // id.
                    interfaceId = info.profileAttr.interfaceId.toLong()
                    timezone = info.profileAttr.timezone ?: TimeZone.getDefault().id
                }
                name = info.name
                email = info.email
                password = info.password
                passwordConfirmation = info.passwordConfirmation
                oauthFrom = info.oauthFrom
                facebookToken = info.facebookToken
                twitterToken = info.twitterToken
                googleOauth2Token = info.googleOauth2Token
                twitterTokenSecret = info.twitterSecret
                this.profile = profile
                nativeLanguages = nativeLanguageEntities
                studyLanguages = ixbeVoEntities
            }
        }
    }

    /**
     * Factory for the view model.
     */
    lateinit var presenter: ViewModelFactory

    /**
     * The type of sign-up that the user is going through.
     */
    private val signUpType: SignUpType by lazy() {
        // With no arguments or no stored type, the flow is treated as EMAIL sign-up.
        arguments?.getSerializable(SignUpTypeChooserFragment.SIGN_UP_TYPE_KEY) as SignUpType?
            ?: SignUpType.EMAIL
    }

    private val signUpUser: SignUpUserEntity by lazy {
        // The lazy value is computed once. It is first read in onViewCreated before
        // SignUpInfoPref.reset(), so the fallback is built from the stored info before that info
        // is cleared.
        arguments?.getSerializable(SignUpTypeChooserFragment.SIGN_UP_USER_KEY) as SignUpUserEntity?
            ?: buildSignUpUser()
    }

    val resultLiveData = MutableLiveData<Any>()

    /**
     * factoryProducer reads the lateinit presenter, so the view model must not be accessed before
     * onCreate has assigned it.
     */
    val viewModel: SignUpViewModel by viewModels(factoryProducer = { presenter })

    /**
     * Inflated on first access, which happens in onCreate when the toolbar is set. onCreateView
     * returns this same root view.
     */
    val binding: FragmentSignUpLanguageEditBinding by lazy {
        FragmentSignUpLanguageEditBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = AppController.instance
        // Builds the view model factory from the application component.
        val component: ApplicationComponent = ComponentHolder.getApplicationComponent()
        val apiClient = component.getNewApiClient()
        // Each time the provider is invoked, it creates a new SignUpViewModel that shares the
        // single apiClient fetched above.
        presenter = ViewModelFactory(Provider {
            SignUpViewModel(context, SessionTokenRepositoryAdapter(apiClient, 0), ApiClientHolder(apiClient, 0))
        })

        ((activity as? ActivityWithToolbar)?.apply {
            setToolbar(binding.toolbar)
            actionBarHelper?.run {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
            }
        })

        // Stays "unknown" when the detected id has no registry entry or that entry has no locale.
        var languageCode = "unknown"
        val detected = LanguageRegistry.toLanguageEntity(
            AbstractAppHelper.getNetworkCountryIso(requireContext()),
            Locale.getDefault()
        ).languageId
        LanguageRegistry.getLanguageByLong(detected)?.locale?.let {
            languageCode = it
        }
        // Posted on every onCreate, including recreation, unlike the funnel event, which is posted
        // only on first creation.
        AppUtils.postEvent(LanguageDetectEvent(LanguageDetectEvent.Params("auto_detect",
            Locale.getDefault().toString(), AbstractAppHelper.getNetworkCountryIso(requireContext()), languageCode)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val inputMethodManager = requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard on each resume. If the view is not yet created, a null token is
        // passed.
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs only on first creation. After a restore, the child fragments and stored info
        // are assumed to exist already, while the click listeners below are bound every time.
        if (null == savedInstanceState) {
            AppUtils.postEvent(
                SignUpFunnelLogs(
                    "sign_up_edit_language",
                    ApiCaller.fromValue(signUpUser.oauthFrom).providerType.providerId,
                    Locale.getDefault().country,
                    Locale.getDefault().language,
                    AppRouter.getUuid(requireContext())
                )
            )
            LiveDataObservers.observe(resultLiveData, this) { }
            // For EMAIL sign-up, the device time zone always replaces any zone already on the
            // profile.
            if (signUpType == SignUpType.EMAIL) {
                // Make sure a profile exists so it can carry the device time zone.
                if (null == signUpUser.profile) {
                    signUpUser.profile = SignUpProfileEntity()
                }
                signUpUser.profile?.run {
                    timezone = TimeZone.getDefault().id
                }
            }
            // The stored info is rebuilt from signUpUser and saved with putInfo. Native and study
            // languages are not copied at this point.
            SignUpInfoPref.reset()
            val info = SignUpInfoPref.getInfoEntity()
            info.email = signUpUser.email
            info.name = signUpUser.name
            info.password = signUpUser.password
            info.passwordConfirmation = signUpUser.passwordConfirmation
            // A null oauthFrom is stored as "email".
            info.oauthFrom = signUpUser.oauthFrom ?: "email"
            info.facebookToken = signUpUser.facebookToken
            info.twitterToken = signUpUser.twitterToken
            info.twitterSecret = signUpUser.twitterTokenSecret
            info.googleOauth2Token = signUpUser.googleOauth2Token
            // With no profile, profileAttr is left as it is after the reset.
            signUpUser.profile?.let { profile ->
                info.profileAttr.interfaceId = profile.interfaceId.toString()
                info.profileAttr.timezone = profile.timezone ?: TimeZone.getDefault().id
            }
            SignUpInfoPref.putInfo(info)

            // Without a context, detection uses an empty country code and the device locale only.
            val sourceLanguageId =
                context?.run {
                    LanguageRegistry
                        .toLanguageEntity(AbstractAppHelper.getNetworkCountryIso(this), Locale.getDefault())
                        .languageId
                } ?: LanguageRegistry.toLanguageEntity("", Locale.getDefault()).languageId

            // The study language defaults to 22, or to 90 when the native language is already 22.
            val initialTargetLanguageId = if (sourceLanguageId == 22L) {
                90L
            } else {
                22L
            }

            // The tag lookup stops a second picker from being added if one is already attached
            // under that tag.
            if (null == childFragmentManager.findFragmentByTag(
                    "NativeLanguageSelectFragment")) {
                childFragmentManager.beginTransaction().run {
                    val fragment = NativeLanguageSelectFragment().apply {
                        arguments = Bundle().apply { putLong("INITIAL_LANGUAGE_ID", sourceLanguageId) }
                    }
                    add(R.id.native_language_select_fragment_container, fragment, "NativeLanguageSelectFragment")
                    setCustomAnimations(R.anim.fade_in_fast, R.anim.fade_out_fast, 0, 0)
                    commit()
                }
            }
            if (null == childFragmentManager.findFragmentByTag(
                    "IxbeVoSelectFragment")) {
                childFragmentManager.beginTransaction().run {
                    val fragment = IxbeVoSelectFragment().apply {
                        arguments = Bundle().apply { putLong("INITIAL_LANGUAGE_ID", initialTargetLanguageId) }
                    }
                    add(R.id.study_language_select_fragment_container, fragment, "IxbeVoSelectFragment")
                    setCustomAnimations(R.anim.fade_in_fast, R.anim.fade_out_fast, 0, 0)
                    commit()
                }
            }
        }
        // The same listener class handles both buttons and is told apart by its second argument, 0
        // or 1.
        binding.nextButton.setOnClickListener(SignUpClickListener2(this, 0))
        binding.toolbar.setNavigationOnClickListener(SignUpClickListener2(this, 1))
    }
}
