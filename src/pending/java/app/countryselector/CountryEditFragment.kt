/*
 * Displays a profile's country on a card. onCreate builds the presenter from use cases, a
 * repository taken from the application component and a subscription group. onViewCreated passes
 * the profile's country id to the presenter and makes the card launch an activity for result. The
 * public showCountry, fadeOutError and hideError methods update the card's views, and
 * onDestroyView casts a presenter property to SubscriptionGroup and unsubscribes it.
 */
package app.countryselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.m1_2
import app.binding.CountryCardBinding
import app.databinding.BindingInflater
import com.squareup.picasso.Picasso
import logging.Logger
import app.module.SubscriptionProvider
import app.preconditions.ComponentChecks
import app.result.ActivityLauncher
import app.subscription.SubscriptionGroup
import app.usecase.RepositoryModule
import app.usecase.UpdateCountryUseCase
import executors.hide
import app.util.hideNow
import app.util.isVisible
import app.util.provideRepository
import executors.show
import injection.ComponentHolder
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.di.component.ApplicationComponent
import java.io.File

// Shows the country set on the user's profile together with its flag icon.
class CountryEditFragment : Fragment() {

    private lateinit var binding: CountryCardBinding
    lateinit var presenter: m1_2

    /**
     * Read lazily from the arguments on first access. The fragment must be created with a
     * ProfileEntity under the "profile" key, or the non-null assertions throw.
     */
    private val profile: ProfileEntity by lazy {
        arguments!!.getParcelable<ProfileEntity>("profile")!!
    }
    /**
     * Registered in a property initializer so that it exists before the fragment is created, as
     * registerForActivityResult requires; the result callback is empty.
     */
    private val pickLauncher: ActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter's dependencies are wired up by hand here.
        AppController.instance
        val component: ApplicationComponent = ComponentHolder.applicationComponent()
        val subscriptionModule = UpdateCountryUseCase()
        provideRepository(RepositoryModule())
        val useCase = UpdateCountryUseCase()
        val compositeSubscription = SubscriptionProvider.provideCompositeSubscription(subscriptionModule)
        val countryIconRepository = component.provideCountryIconRepository()
        ComponentChecks.checkProvided(countryIconRepository)
        presenter = m1_2(useCase, countryIconRepository, compositeSubscription)
        presenter.s = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = BindingInflater.inflate<CountryCardBinding>(
            inflater, R.layout.fragment_profile_edit_your_country, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (presenter.q as SubscriptionGroup).unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logging the profile is its first access, so a missing "profile" argument throws here.
        Logger.debug("profile=$profile")
        presenter.r(profile.countryId)

        binding.interestedCountry.buttonDelete.show()
        binding.interestedCountry.root.setOnClickListener {
            pickLauncher.launch(null)
        }
    }

    fun showCountry(@StringRes nameId: Int, icon: File) {
        // getString resolves nameId only for the log, so an invalid resource id throws before the
        // view is updated.
        Logger.debug("showCountry(id=$nameId, ${getString(nameId)})")
        binding.interestedCountry.countryName.setText(nameId)
        // Picasso loads the icon from the local file into the card's icon view.
        Picasso.get().load(icon).into(binding.interestedCountry.countryIcon)
    }

    fun fadeOutError() {
        // Animates only while the error icon is visible, so repeated calls do nothing.
        if (binding.interestedCountry.icError.isVisible) {
            val anim = AnimationUtils.loadAnimation(context, android.R.anim.fade_out).apply {
                // 600 ms replaces the default duration of the platform fade_out animation.
                setDuration(600)
            }
            binding.interestedCountry.icError.startAnimation(anim)
            binding.interestedCountry.icError.hide()
        }
    }

    fun hideError() {
        // Unlike fadeOutError, this hides the icon without animation or a visibility check.
        binding.interestedCountry.icError.hideNow()
    }

    companion object {
        val TAG = CountryEditFragment::class.java.simpleName
    }
}
