/*
 * Shows a compact profile popup for one user passed in as JSON arguments. Name, avatar, country
 * and language lists are filled when the view is created, and the full profile loads in a
 * coroutine on resume. The fragment is its own main-thread coroutine scope, and its SupervisorJob
 * means a failed child does not cancel the scope itself. onPause cancels the scope's children
 * along with the three animators. Clicks go to InstantProfileClickListener, which reads openFrom,
 * user and the fragment managers back from this dialog.
 */
package app.menu

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.PopupProfileLogs
import injection.ComponentHolder
import app.helpers.AppHelper
import app.profile.QualityPointAdapter
import app.util5.AppUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.squareup.picasso.Picasso
import contentpaste.BookmarkAdapter
import profile2.CountryItem
import databinding.InstantProfileBinding
import com.bratetra.alrovio.util.extension.isVisible
import executors.gone
import executors.visible
import app.util.AbstractAppHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import com.bratetra.alrovio.ui.CountryInfoManager
import responserate.ResponseRate
import com.bratetra.alrovio.AppController

class InstantProfileDialog : DialogFragment(), CoroutineScope {
    private val scopeContext = SupervisorJob() + Dispatchers.Main
    override val coroutineContext: CoroutineContext
        get() = scopeContext

    /**
     * Stays empty unless the arguments carry "openFrom"; a blank value turns off the popup-profile
     * logging here and in the click listener.
     */
    var openFrom: String = ""

    /**
     * This class only cancels these animators, in onPause.
     */
    val entranceAnimator = ValueAnimator()
    val exitAnimator = ValueAnimator()
    val resizeAnimator = ValueAnimator()
    /**
     * Stays null until the load in onResume finishes, so a load cancelled by onPause runs again on
     * the next resume.
     */
    var profile: ProfileEntity? = null
    lateinit var user: UserEntity
    lateinit var binding: InstantProfileBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Arguments are required: without them user is never set, and the reads in onViewCreated
        // and onResume throw UninitializedPropertyAccessException.
        arguments?.let { arguments ->
            user = AbstractAppHelper.getGson().fromJson(arguments.getString("user"), UserEntity::class.java) as UserEntity
            openFrom = arguments.getString("openFrom", "")
        }

        if (openFrom.isNotBlank()) {
            AppUtils.postEvent(PopupProfileLogs(PopupProfileLogs.Params(
                    "open", openFrom)))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog with its title feature removed; the feature has to be requested before
        // content is set, which happens later when the view is inflated.
        return Dialog(requireContext()).also { dialog ->
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a transparent window background, only the inflated layout's own background shows.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // binding is assigned here, before onViewCreated, onResume and updateResponseRate read it.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_instant_profile, container, true)
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        exitAnimator.cancel()
        entranceAnimator.cancel()
        resizeAnimator.cancel()
        coroutineContext.cancelChildren()
    }

    override fun onResume() {
        super.onResume()

        // A profile kept from an earlier resume is reused, so only the spinner is hidden.
        if (profile == null) {
            launch {
                val repository = ComponentHolder.applicationComponent().provideUserRepository()
                // The loaded profile feeds the response rate row through AppHelper.toResponseRate
                // before the spinner is hidden.
                val loaded = repository.getProfile(user.id)
                profile = loaded
                updateResponseRate(AppHelper.toResponseRate(loaded))
                binding.progressBar.gone()
            }
        } else {
            binding.progressBar.gone()
        }
    }

    override fun onStart() {
        super.onStart()
        val instantDialog = dialog!!
        val layoutParams = instantDialog.window?.attributes
        val displayMetrics = resources.displayMetrics
        // Sized in onStart, once the dialog window exists: 90% of screen width and 60% of height,
        // so a 1080 x 1920 display gives a 972 x 1152 window, and toInt drops fractions.
        val width = (displayMetrics.widthPixels * 0.90).toInt()
        val height = (displayMetrics.heightPixels * 0.60).toInt()
        layoutParams?.width = width
        layoutParams?.height = height
        instantDialog.window?.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen log.
        AppController.instance.trackScreenView(javaClass.simpleName)

        // The close button dismisses; the avatar sends the user id back to the target fragment.
        binding.closeButton.setOnClickListener(InstantProfileClickListener(
                this, InstantProfileClickListener.DISMISS))

        binding.userIcon.setOnClickListener(InstantProfileClickListener(
                this, InstantProfileClickListener.RECYCLE))

        // user name
        binding.userName.setText(user.name)

        // user icon
        val imageUrl = user.imageUrl
        // A null URL or either placeholder file name falls back to the bundled avatar drawable.
        if (imageUrl != null && imageUrl != "missing_thumb.png" && imageUrl != "missing_large.png") {
            Picasso.get().load(imageUrl).noFade().into(
                    binding.userIcon)
        } else {
            Picasso.get().load(R.drawable.ic_avatar_61).into(
                    binding.userIcon)
        }


        // list quality point...
        user.nativelanguages()?.let { nativeLanguages ->
            binding.qualityPointList.apply {
                adapter = QualityPointAdapter().apply {
                    // copies of the languages that have an id, leaving the remaining fields at their defaults
                    items = nativeLanguages.mapNotNull { language ->
                        if (language.id == null) {
                            null
                        } else {
                            LanguageEntity(language.id, language.languageId, language.learningLevelId,
                                    language.isNative, language._destroy, language.qualityPoint,
                                    language.qualityPointTopPercentage, language.relatedLanguageIds)
                        }
                    }
                    fullWidth = true
                }
                layoutManager = LinearLayoutManager(context)
                val spacingInPixels = context.resources.getDimensionPixelSize(R.dimen.profile_quality_point_vertical_margin)
                // In vertical mode the spacing goes below every row, including the last.
                addItemDecoration(SpacingItemDecoration(SpacingItemDecoration.VERTICAL_ORIENTATION).apply {
                    spacing = spacingInPixels
                })
                isNestedScrollingEnabled = false
            }
        }

        // country
        val countryId = user.countryId
        // An id that is null or 0 counts as no country. The lookup runs as a coroutine on the main
        // dispatcher, so the name appears after this method returns. An id CountryInfoManager
        // cannot resolve also gives empty text.
        if (countryId != null && countryId != 0L) {
            launch {
                binding.countryLayout.countryName.text =
                        CountryInfoManager.get(countryId.toInt())?.let { getString(it.resourceId) } ?: ""
            }
        } else {
            binding.countryLayout.countryName.text = ""
        }

        user.nativelanguages()?.let { nativeLanguages ->
            binding.nativeLanguageList.run {
                // This list and the quality point list above both read nativelanguages(); a null
                // result leaves both without an adapter.
                adapter = LanguageListAdapter(nativeLanguages, LanguageListAdapter.VIEW_TYPE_NATIVE_LANG_BADGE)
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context)
            }
        }

        user.studylanguages()?.let { studyLanguages ->
            binding.ixbeVoList.run {
                adapter = LanguageListAdapter(studyLanguages, LanguageListAdapter.VIEW_TYPE_STUDY_LANG_BADGE)
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context)
            }
        }

        binding.countryList.run {
            // With no country list the adapter is null and the list shows nothing. Country ids
            // that CountryInfoManager cannot find are skipped.
            adapter = user.countryList?.let { countries ->
                BookmarkAdapter().apply {
                    update(countries.mapNotNull {
                        CountryInfoManager.get(it.countryId?.toInt())?.run { CountryItem(this, ComponentHolder.applicationComponent().provideCountryIconRepository()) }
                    } as List<com.xwray.groupie.Item<com.xwray.groupie.ViewHolder>>)
                }
            }
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Called from the profile load in onResume. The divider follows the premium icon's visibility
     * at call time. A negative iconResId means no rate and shows the "none" view instead. The row
     * gets its click listener only once a profile has loaded.
     */
    fun updateResponseRate(responseRate: ResponseRate) {
        val iconId = responseRate.iconResId

        if (binding.iconPremium.isVisible()) {
            binding.responseRateDivider.visible()
        } else {
            binding.responseRateDivider.gone()
        }

        if (iconId > -1) {
            binding.responseRateIcon.visible()
            binding.responseRateIcon.setImageResource(iconId)
            binding.responseRateNone.gone()
        } else {
            binding.responseRateIcon.gone()
            binding.responseRateNone.visible()
        }
        binding.responseRateLayout.setOnClickListener(
                InstantProfileClickListener(this, InstantProfileClickListener.SHOW_RESPONSE_RATE_DESCRIPTION_DIALOG))
    }
}
