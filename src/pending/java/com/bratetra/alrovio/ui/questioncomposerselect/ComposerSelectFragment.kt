/*
 * Lists question templates as tappable rows, and each row's handler logs an analytics event and
 * hands a question type to intentToSymeRo. That method either opens the premium landing page or
 * starts the composer, in tutorial mode or normal mode, for a result. Premium icons and trial
 * "until" banners come from UserPref.isPremium() plus the user's restriction and trial flags, and
 * they are refreshed whenever the user grade changes. The user must be read in onCreate before
 * onCreateView runs, and binding must be inflated before the lazy view lists are first touched.
 */
package com.bratetra.alrovio.ui.questioncomposerselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.enums.QuestionType
import com.bratetra.alrovio.databinding.FragmentComposerSelectBinding
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.log.data.event.QuestionComposeLogs
import com.bratetra.alrovio.ui.common.dialog.CountryRequirementDialogComposeTypeSelect
import com.bratetra.alrovio.ui.introducepremium.IntroducePremiumActivity
import com.bratetra.alrovio.ui.symero.ComposerActivity
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.event.LoadProfileEvent
import com.bratetra.alrovio.util.extension.onNext

import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import rx.android.schedulers.AndroidSchedulers

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

class ComposerSelectFragment : Fragment() {

    /**
     * Read once in onCreate; visibility checks pair this snapshot with a fresh
     * UserPref.isPremium() on every call.
     */
    private lateinit var user: UserEntity
    private lateinit var binding: FragmentComposerSelectBinding
    /**
     * When true, onCreateView skips showing the trial labels, so they appear only through
     * onHiddenChanged once the fragment is resumed and becomes visible.
     */
    var inViewPager = false
    private var materialShowcaseView: MaterialShowcaseView? = null

    /**
     * Same row order as untils and the icon list: which, mean, how, free, country, the templates
     * that can be locked; the lazy list is filled from whatever binding exists on first access.
     */
    private val labels by lazy {
        listOf(
            binding.rowWhich.templateBanner.questionUntilLabel,
            binding.rowMean.templateBanner.questionUntilLabel,
            binding.rowHow.templateBanner.questionUntilLabel,
            binding.rowFree.templateBanner.questionUntilLabel,
            binding.rowCountry.templateBanner.questionUntilLabel
        )
    }
    private val untils: List<View> by lazy {
        listOf(
            binding.rowWhich.templateBanner.questionUntilLayout,
            binding.rowMean.templateBanner.questionUntilLayout,
            binding.rowHow.templateBanner.questionUntilLayout,
            binding.rowFree.templateBanner.questionUntilLayout,
            binding.rowCountry.templateBanner.questionUntilLayout
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComposerSelectFragmentCreator.read(this)
        user = UserModel.currentUser
    }

    /**
     * Ignores hide events and calls made before the fragment is resumed, so labels and the trial
     * dialog are only set up when a resumed fragment is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!isResumed) return
        if (hidden) {
            return
        }
        showLabelsIfNeeded()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_composer_select, container, false)

        binding.rowPronunciationWhich.root.setOnClickListener { composePronunciationWhichQuestion() }
        binding.rowPronunciationSound.root.setOnClickListener { composePronunciationSoundQuestion() }
        binding.rowWhat.root.setOnClickListener { composeWhatQuestion() }
        binding.rowWhich.root.setOnClickListener { composeWhichQuestion() }
        binding.rowExample.root.setOnClickListener { composeExampleQuestion() }
        binding.rowMean.root.setOnClickListener { composeMeaningQuestion() }
        binding.rowHow.root.setOnClickListener { composeDifferenceQuestion() }
        binding.rowFree.root.setOnClickListener { composeFreeQuestion() }
        binding.rowCountry.root.setOnClickListener { composeCountryQuestion() }

        // show or hide the premium icons and trial banners
        setFontIconToView(binding.root)
        // Icons and banners are recomputed on each grade change, so a user turning premium loses
        // both without rebuilding the view.
        UserPref.observeUserGrade(this) {
            // refresh them when the user grade changes
            setFontIconToView(binding.root)
        }

        if (!inViewPager) {
            showLabelsIfNeeded()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Any exception from the showcase call is swallowed and the reference cleared, so later pauses
     * skip it.
     */
    override fun onPause() {
        super.onPause()
        try {
            materialShowcaseView?.c()
        } catch (e: Exception) {
            materialShowcaseView = null
        }
    }

    private fun intentToSymeRo(questionTypeId: Long) {
        val questionType = QuestionType.from(questionTypeId)
        val targetName = questionType.name
        /**
         * We can directly start Composer if user meet following at least one condition.
         * 1. The question type is one of free or another free template
         * 2. The user is premium user
         * 3. The user is not a template restriction target
         * 4. The user is in template free(trial) term
         */
        val canAskAtUsersRestrictLevel =
            questionType == QuestionType.WHAT ||
                questionType == QuestionType.MY_PRONOUNCE ||
                questionType == QuestionType.YOU_PRONOUNCE ||
                questionType == QuestionType.EXAMPLE ||
                UserPref.isPremium() ||
                (!user.restrictTemplateTarget || user.templateTrial == true)

        // Example: a non-premium, restricted user with templateTrial false or null taps MEAN; the
        // pronunciation, WHAT and EXAMPLE checks fail and (!true || false) is false, so the
        // landing page opens with targetName "MEAN".
        if (!canAskAtUsersRestrictLevel) {
            // Go to Premium landing page if the pushed template is locked.
            startActivity(IntroducePremiumActivity.createIntentFromTemplate(requireContext(), targetName))
            return
        }

        // The request codes differ by path: 120 after logging the selection, and 129 for the
        // tutorial without logging; both are started on the host activity.
        if (PreferencesManager.isTutorialFinish()) {
            QuestionComposeLogs.select(targetName)
            requireActivity().startActivityForResult(ComposerActivity.createIntent(requireContext(), QuestionType.from(questionTypeId), targetName), 120)
        } else {
            requireActivity().startActivityForResult(ComposerActivity.createIntentForTutorial(requireContext(), QuestionType.from(questionTypeId)), 129)
        }
    }

    /**
     * Mutually exclusive with isUntilVisible: both need a non-premium restricted user and differ
     * only in templateTrial, where null counts as not in trial and shows the premium icon.
     */
    private fun isPremiumVisible(): Boolean {
        return !UserPref.isPremium() && user.restrictTemplateTarget && user.templateTrial != true
    }

    private fun isUntilVisible(): Boolean {
        return !UserPref.isPremium() && user.restrictTemplateTarget && user.templateTrial == true
    }

    /**
     * Each icon and banner gets exactly one of VISIBLE or GONE, so at most one of the two is shown
     * per row.
     */
    private fun setFontIconToView(v: View?) {
        val icons = listOf(
            binding.rowWhich.premiumIcon,
            binding.rowMean.premiumIcon,
            binding.rowHow.premiumIcon,
            binding.rowFree.premiumIcon,
            binding.rowCountry.premiumIcon
        )
        icons.forEach {
            it.visibility = if (isPremiumVisible()) View.VISIBLE else View.GONE
        }
        untils.forEach {
            it.visibility = if (isUntilVisible()) View.VISIBLE else View.GONE
        }
    }

    private fun showLabelsIfNeeded() {
        if (isUntilVisible()) {
            // Month and day without padding, for example a trial end on March 5 becomes "3/5",
            // which fills the until-format string.
            val date = DateTime(user.restrictTemplateTrialPeriod).toString(DateTimeFormat.forPattern("M/d"))
            val text = String.format(requireContext().getString(R.string.ask_label_until_format), date)
            labels.forEach {
                it.text = text
            }
            // When creatorIfNeeded is null no dialog is shown, but the labels still get the date
            // text set above.
            TemplateFreePeriodDescriptionDialog.creatorIfNeeded?.invoke(text)?.build()?.show(
                requireFragmentManager(),
                TemplateFreePeriodDescriptionDialog::class.java.simpleName
            )
        }
    }

    fun composePronunciationWhichQuestion() {
        FirebaseEvent.sendEvent("click_my_pronounce")
        intentToSymeRo(QuestionType.MY_PRONOUNCE.id)
    }

    fun composePronunciationSoundQuestion() {
        FirebaseEvent.sendEvent("click_you_pronounce")
        intentToSymeRo(QuestionType.YOU_PRONOUNCE.id)
    }

    fun composeWhatQuestion() {
        FirebaseEvent.sendEvent("click_whats_say")
        intentToSymeRo(QuestionType.WHAT.id)
    }

    /**
     * This row and the ones below ignore taps until the tutorial is finished, while the
     * pronunciation and WHAT rows always continue and reach the tutorial composer through
     * intentToSymeRo.
     */
    fun composeWhichQuestion() {
        if (PreferencesManager.isTutorialFinish()) {
            FirebaseEvent.sendEvent("click_natural")
            intentToSymeRo(QuestionType.WHICH.id)
        }
    }

    fun composeExampleQuestion() {
        if (PreferencesManager.isTutorialFinish()) {
            FirebaseEvent.sendEvent("click_example")
            intentToSymeRo(QuestionType.EXAMPLE.id)
        }
    }

    fun composeMeaningQuestion() {
        if (PreferencesManager.isTutorialFinish()) {
            FirebaseEvent.sendEvent("click_meaning")
            intentToSymeRo(QuestionType.MEAN.id)
        }
    }

    fun composeDifferenceQuestion() {
        if (PreferencesManager.isTutorialFinish()) {
            FirebaseEvent.sendEvent("click_difference")
            intentToSymeRo(QuestionType.HOW.id)
        }
    }

    fun composeFreeQuestion() {
        if (PreferencesManager.isTutorialFinish()) {
            FirebaseEvent.sendEvent("click_free")
            intentToSymeRo(QuestionType.FREE.id)
        }
    }

    fun composeCountryQuestion() {
        if (PreferencesManager.isTutorialFinish()) {
            FirebaseEvent.sendEvent("click_country")
            // A user needs a nonzero well-known country id or at least one interested country;
            // otherwise the requirement dialog opens with this fragment and 0 passed to
            // newInstance.
            if (user.wellknownCountry.countryId != 0 || user.userInterestedCountries.size > 0) {
                intentToSymeRo(QuestionType.COUNTRY.id)
            } else {
                CountryRequirementDialogComposeTypeSelect
                    .newInstance(this, 0)
                    .show(requireFragmentManager(), "CountryRequirementDialogComposeTypeSelect")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // After the country dialog reports success, a profile load event is posted and the
            // profile is reloaded, with its callbacks observed on the main thread; a failure shows
            // the common error message.
            CountryRequirementDialogComposeTypeSelect.BACK_TO_COMPOSER_SELECT_VIEW -> {
                if (resultCode == Activity.RESULT_OK) {
                    val userId = user.id
                    EventBus.getDefault().post(LoadProfileEvent(userId))
                    UserModel.loadProfileAndUpdateLocalData(userId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onNext(ComposerSelectFragmentOnActivityResultClosure)
                        .onError { showErrorMessage(this, getString(R.string.error_common_message)) }
                        .onCompleted(ComposerSelectFragmentOnActivityResultClosure3(this))
                        .subscribe()
                }
            }
            // set item selected in dialog
            40 -> {
                // Request code 40 with RESULT_OK goes straight to the country composer without
                // repeating the country check in composeCountryQuestion.
                if (resultCode == Activity.RESULT_OK) {
                    intentToSymeRo(QuestionType.COUNTRY.id)
                }
            }
        }
    }
}
