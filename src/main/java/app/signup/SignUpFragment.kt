/*
 * Hosts the sign-up language step, where native and study languages are picked through two child
 * picker fragments while the draft user is kept in SignUpInfoPref. onCreate builds the view-model
 * factory, installs the toolbar and logs the auto-detected language. On first creation only,
 * onViewCreated logs the funnel step, copies the argument user into the pref and adds both
 * pickers. The lazy fields and the view model draw their values from SignUpArgumentProvider. When
 * Next is pressed, createSignUpUser turns the pref back into a user entity.
 */
package app.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import injection.ComponentHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.SignUpProfileEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.data.preference.SignUpInfoPref
import com.bratetra.alrovio.di.component.ApplicationComponent

import java.util.Locale
import java.util.TimeZone

import com.bratetra.alrovio.util.enums.SignUpType
import tracking.Analytics
import app.binding.FragmentSignUpLanguageEditBinding
import app.country.LanguageRegistry
import app.result.AppRouter
import app.event.LanguageSettingEvent
import app.funnel.SignUpFunnelLogs
import app.ui.qab.TextShareFragment
import app.viewmodel.factory.ViewModelFactory
import app.api.ApiClientHolder
import app.signin.SessionTokenRepositoryAdapter
import app.util.AbstractAppHelper
import com.bratetra.alrovio.AppController
import javax.inject.Provider

class SignUpFragment : TextShareFragment() {

    companion object {

        /**
         * Builds a new user entity from the current SignUpInfoPref contents, not from the
         * fragment's argument user.
         */
        fun createSignUpUser(): SignUpUserEntity {
            val signUpClientParam = SignUpUserEntity()
            val nativeLangs = mutableListOf<LanguageEntity>()
            val studyLangs = mutableListOf<LanguageEntity>()
            val signUpClientParam2 = SignUpProfileEntity()
            val info = SignUpInfoPref.getInfoEntity()
            info.nativeLanguages.forEach {
                // A native language stored with level 0 gets level 5, so {id 3, level 0} becomes
                // {id 3, level 5, native}. Nonzero levels pass through unchanged.
                val level = when (it.learningLevel) {
                    0L -> 5L
                    else -> it.learningLevel
                }
                nativeLangs.add(LanguageEntity(languageId = it.languageId, learningLevelId = level, isNative = true))

            }
            info.studyLanguages.forEach {
                // Study languages map level 0 to 1 instead and keep every other level.
                val level = when (it.learningLevel) {
                    0L -> 1L
                    else -> it.learningLevel
                }
                studyLangs.add(LanguageEntity(languageId = it.languageId, learningLevelId = level, isNative = false))
            }
            with(signUpClientParam) {
                name = info.name
                email = info.email
                password = info.password
                passwordConfirmation = info.passwordConfirmation
                oauthFrom = info.oauthFrom
                facebookToken = info.facebookToken
                twitterToken = info.twitterToken
                twitterTokenSecret = info.twitterSecret
                googleOauth2Token = info.googleOauth2Token
            }
            with(signUpClientParam2) {
                // The pref stores interfaceId as text. toLong throws NumberFormatException if that
                // text isn't a number.
                interfaceId = info.profileAttr.interfaceId.toLong()
                // A missing stored timezone falls back to the device's current zone ID.
                timezone = info.profileAttr.timezone ?: TimeZone.getDefault().id
            }
            signUpClientParam.profile = signUpClientParam2
            signUpClientParam.nativeLanguages = nativeLangs
            signUpClientParam.studyLanguages = studyLangs
            return signUpClientParam
        }

    }

    /**
     * Read from the arguments on first access and then cached. It throws if the argument is
     * absent.
     */
    private val signUpType: SignUpType by lazy {
        SignUpArgumentProvider(this, 0).invoke() as SignUpType
    }
    /**
     * Cached once, so the profile edits made in onViewCreated land on this same instance.
     */
    private val signUpUser by lazy {
        SignUpArgumentProvider(this, 1).invoke() as SignUpUserEntity
    }

    /**
     * Observed in onViewCreated with the fragment itself as lifecycle owner. Null values are
     * ignored there.
     */
    val resultHolder = MutableLiveData<SignUpUserEntity>()

    /**
     * Inflated on first access, which is the toolbar setup in onCreate, using the fragment's
     * context. The same binding root is returned by every onCreateView call for this instance.
     */
    val binding by lazy {
        SignUpArgumentProvider(this, 2).invoke() as FragmentSignUpLanguageEditBinding
    }
    /**
     * Must be assigned in onCreate before viewModel is first read. The factory producer reads this
     * field, and reading a lateinit before assignment throws.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Fetched with the host activity as store owner, so the instance outlives this fragment and is
     * shared with other requesters of the same type in that activity.
     */
    val viewModel: SignUpViewModel by viewModels(
        { SignUpArgumentProvider(this, 3).invoke() as ViewModelStoreOwner },
        factoryProducer = { SignUpArgumentProvider(this, 4).invoke() as ViewModelProvider.Factory }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component: ApplicationComponent = ComponentHolder.applicationComponent()
        val apiClient = component.getNewApiClient()
        // The provider builds the view model from the single API client obtained here, passing it
        // to both the session-token adapter and the client holder.
        viewModelFactory = ViewModelFactory(Provider {
            SignUpViewModel(AppController.instance, SessionTokenRepositoryAdapter(apiClient, 0), ApiClientHolder(apiClient, 0))
        })
        // A host that isn't an AppCompatActivity skips the toolbar setup without error.
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.setSupportActionBar(binding.toolbar)
        appCompatActivity?.supportActionBar?.apply {
            this.setDisplayHomeAsUpEnabled(true)
            this.setDisplayShowHomeEnabled(true)
        }

        // A language is detected from the network country ISO and the locale, and its ID is
        // resolved back to a registry entry for its name. An unresolved ID logs "unknown". This
        // runs on every onCreate, recreation included.
        val detectedLanguage = LanguageRegistry.getLanguageByLong(
            LanguageRegistry.toLanguageEntity(
                AbstractAppHelper.getNetworkCountryIso(requireContext()),
                Locale.getDefault()
            ).languageId
        )
        val detectedLanguageName = detectedLanguage?.name ?: "unknown"
        val context = requireContext()
        val localeApp = Locale.getDefault().toString()
        val localeClient = AbstractAppHelper.getNetworkCountryIso(context)
        Analytics.log(
            LanguageSettingEvent(
                LanguageSettingEvent.Payload("auto_detect", localeApp, localeClient, detectedLanguageName)
            )
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Hides the soft keyboard each time the step resumes. Flag 0 adds no extra hide
        // conditions.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered on every creation, recreation included, so the language
        // lists' changes keep updating the Next button and the overlap alert.
        val resultObserver = ActionDispatcher(this, 1)
        resultHolder.observe(this) { if (it != null) resultObserver(it) }
        // Runs only on first creation. A recreated fragment therefore doesn't log the funnel step
        // again, doesn't reset the pref, and doesn't re-add restored pickers.
        if (savedInstanceState == null) {
            // The provider is derived from oauthFrom and supplies the name used in the funnel log.
            val provider = SignUpProvider.from(signUpUser.oauthFrom)
            val uuid = AppRouter.getUuid(requireContext())
            val country = Locale.getDefault().country
            val language = Locale.getDefault().language
            Analytics.log(SignUpFunnelLogs("sign_up_edit_language", provider.logName, country, language, uuid))
            // Email sign-ups get a profile if they have none. They always get the device timezone,
            // which overwrites any timezone passed in.
            if (signUpType == SignUpType.EMAIL) {
                if (signUpUser.profile == null) {
                    signUpUser.profile = SignUpProfileEntity()
                }
                signUpUser.profile?.timezone = TimeZone.getDefault().id
            }
            val item = signUpUser
            // The reset comes before getInfoEntity, so the entity that is filled and saved by
            // putInfo starts from the reset state.
            SignUpInfoPref.reset()
            val info = SignUpInfoPref.getInfoEntity()
            with(info) {
                email = item.email
                name = item.name
                password = item.password
                passwordConfirmation = item.passwordConfirmation
                // A user with no OAuth source is recorded as "email".
                oauthFrom = item.oauthFrom ?: "email"
                facebookToken = item.facebookToken
                twitterToken = item.twitterToken
                twitterSecret = item.twitterTokenSecret
                googleOauth2Token = item.googleOauth2Token
                val profile = item.profile
                // Without a profile, profileAttr keeps whatever the reset pref provides.
                if (profile != null) {
                    with(profileAttr) {
                        interfaceId = profile.interfaceId.toString()
                        timezone = profile.timezone ?: TimeZone.getDefault().id
                    }
                }
            }
            SignUpInfoPref.putInfo(info)
            val context = context
            // With no context the country part is left empty, so only the locale drives detection.
            val defaultCode = context?.let {
                val detectedLanguageCountry = LanguageRegistry.toLanguageEntity(
                    AbstractAppHelper.getNetworkCountryIso(it),
                    Locale.getDefault()
                ).languageId
                detectedLanguageCountry
            } ?: run {
                val detectedLanguageDefault = LanguageRegistry.toLanguageEntity(
                    "",
                    Locale.getDefault()
                ).languageId
                detectedLanguageDefault
            }
            // Study language defaults to 22, or to 90 when the native one is 22
            val defaultStudyCode = if (defaultCode == 22L) 90L else 22L
            // The tag checks stop a picker that is already in the child manager from being added a
            // second time.
            if (childFragmentManager.findFragmentByTag("NativeLanguageSelectFragment") == null) {
                childFragmentManager.beginTransaction().apply {
                    add(R.id.native_language_select_fragment_container,
                            NativeLanguageSelectFragment().apply {
                                arguments = Bundle().apply {
                                    putLong("INITIAL_LANGUAGE_ID", defaultCode)
                                }
                            }, "NativeLanguageSelectFragment")

                    setCustomAnimations(R.anim.fade_in_fast, R.anim.fade_out_fast, 0, 0)
                    commit()
                }
            }
            if (childFragmentManager.findFragmentByTag("IxbeVoSelectFragment") == null) {
                childFragmentManager.beginTransaction().apply {
                    add(R.id.study_language_select_fragment_container,
                            IxbeVoSelectFragment().apply {
                                arguments = Bundle().apply {
                                    putLong("INITIAL_LANGUAGE_ID", defaultStudyCode)
                                }
                            }, "IxbeVoSelectFragment")

                    setCustomAnimations(R.anim.fade_in_fast, R.anim.fade_out_fast, 0, 0)
                    commit()
                }
            }
        }
        // The listeners are set on every view creation: 0 is Next and 1 is the toolbar's up
        // navigation.
        binding.actionButton.setOnClickListener(SignUpClickListener(this, 0))
        binding.toolbar.setNavigationOnClickListener(SignUpClickListener(this, 1))
    }
}
