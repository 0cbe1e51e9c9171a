/*
 * Shows the profile's own country in a single row and lets the user pick another one through the
 * country selector screen. onCreate builds a MultiHolder presenter from the application
 * component's country icon repository and a CompositeDisposable, then registers the fragment as
 * its view. onViewCreated reads the profile from the arguments, passes its countryId to the
 * presenter and makes the row launch the selector. The picked id returns through the result
 * launcher to presenter.responseChange. showCountryIcon, showErrorIcon and hideErrorIcon are the
 * calls through which the row's name, flag and error icon get updated.
 */
package app.languageselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import app.core.MultiHolder
import app.util6.AppUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.ui.CountryInfo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import databinding.FragmentProfileEditYourCountryBinding
import executors.hide
import executors.hideView
import com.bratetra.alrovio.util.extension.isVisible
import executors.show
import com.squareup.picasso.Picasso
import injection.ComponentHolder
import logging.Logger3
import dagger.internal.Preconditions
import java.io.File

class YourCountryFragment : Fragment() {
    private lateinit var binding: FragmentProfileEditYourCountryBinding
    lateinit var presenter: MultiHolder

    /**
     * registerForActivityResult has to run before the fragment reaches the CREATED state, so the
     * launcher is set up in a property initializer and not inside the click handler.
     */
    private val countryPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val intent = result.data ?: return@registerForActivityResult
        // The selector returns the user's own country's id as a String (the well-known request).
        val selected = intent.getStringExtra("countryId")?.toIntOrNull() ?: return@registerForActivityResult
        // A missing extra or a non-numeric string ends the callback above, so responseChange only
        // ever receives a parsed Int.
        presenter.responseChange(selected)
    }

    /** The profile being edited, as ProfileEditPresenter hands it over under "profile". */
    val profileLazy: Lazy<Any> = lazy { BundleCompat.getParcelable(requireArguments(), "profile", ProfileEntity::class.java)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = ComponentHolder.getApplicationComponent()
        val manager = CompositeDisposable()

        val countryIconCache = component.provideCountryIconRepository()
        // fails when the component hands out null
        Preconditions.checkNotNull(countryIconCache)
        // The presenter's use case is read by none of its members (the profile comes from the
        // arguments), so none is passed.
        presenter = MultiHolder(null, countryIconCache, manager)
        // The loadCountryIcon extension calls view.showCountryIcon, showErrorIcon and
        // hideErrorIcon, so the view must be set before any load runs.
        presenter.view = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches binding.root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit_your_country, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (presenter.cache as CompositeDisposable).clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the arguments are missing, and through the lazy's !! when they hold no
        // "profile" entry.
        val profile = profileLazy.value as ProfileEntity
        Logger3.logger.debug("profile=$profile")
        presenter.setPageIndex(profile.countryId)
        // The own-country row cannot be removed, so the shared row layout's delete button is
        // hidden.
        binding.row.buttonDelete.hide()
        binding.row.root.setOnClickListener {
            // Passes no country ids. The current country id goes in the slot where the list screen
            // passes languageIdComb.
            val intent = AppUtils.createCountrySelectorIntent(
                requireContext(),
                emptyArray(),
                profile.countryId,
                getString(R.string.editProfile_label_yourCountry),
                // 2003: the change of the user's own (well-known) country.
                2003
            )
            // A null intent from createCountrySelectorIntent makes the click do nothing.
            intent?.let {
                countryPickerLauncher.launch(it)
            }
        }
    }

    fun hideErrorIcon() {
        // The fade runs only while the icon is visible, so repeated calls do not restart it.
        if (binding.row.icError.isVisible()) {
            val anim = AnimationUtils.loadAnimation(context, android.R.anim.fade_out).apply {
                duration = 600
            }
            binding.row.icError.startAnimation(anim)
            binding.row.icError.hideView()
        }
    }

    fun showCountryIcon(countryId: Int, icon: File) {
        // countryId is used as a string resource id by both getString and setText(Int), so an id
        // that is not a string resource throws here.
        Logger3.logger.debug("showCountry(id=$countryId, ${getString(countryId)})")
        binding.row.textCountryName.setText(countryId)
        // Picasso loads the file asynchronously into the image view, and the null callback means
        // nothing is notified on success or failure.
        Picasso.get().load(icon).into(binding.row.imageCountryYour, null)
    }

    fun showErrorIcon() {
        binding.row.icError.show()
    }

    companion object {
        val TAG: String = YourCountryFragment::class.java.simpleName
    }
}
