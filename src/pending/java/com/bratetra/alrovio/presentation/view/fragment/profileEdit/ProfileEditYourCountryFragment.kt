/*
 * Shows the user's country on a profile-edit screen and lets them change it, with a presenter
 * doing the logic. newInstance stores the profile in the fragment arguments, and the lazy profile
 * property unwraps it on first use. onViewCreated passes its countryId to the presenter as a
 * string. The overrides such as showCountry, showErrorIcon and showCountrySelector are the view
 * side that attachView hands to the presenter. A tap on the country view goes to the presenter and
 * can open CountrySelectorActivity for a result; onActivityResult then forwards the chosen id,
 * marks the host activity as edited and writes the changed profile back into the arguments.
 */
package com.bratetra.alrovio.presentation.view.fragment.profileEdit

import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.FragmentProfileEditYourCountryBinding
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.di.component.DaggerProfileEditComponent
import com.bratetra.alrovio.kotlin.Pikkel
import com.bratetra.alrovio.kotlin.PikkelDelegate
import com.bratetra.alrovio.util.extension.invisible
import com.bratetra.alrovio.util.extension.isVisible
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditYourCountryPresenter
import com.bratetra.alrovio.presentation.view.activity.profileEdit.CountrySelectorActivity
import com.bratetra.alrovio.presentation.view.activity.profileEdit.ProfileEditActivity2
import com.bratetra.alrovio.presentation.view.profileEdit.ProfileEditYourCountryView
import com.bratetra.alrovio.ui.Bases.BaseFragment
import com.bratetra.alrovio.util.functions.setIcomoonFont
import javax.inject.Inject
import org.parceler.Parcels

class ProfileEditYourCountryFragment : BaseFragment(), ProfileEditYourCountryView, Pikkel by PikkelDelegate() {
    private lateinit var binding: FragmentProfileEditYourCountryBinding

    @Inject
    lateinit var presenter: ProfileEditYourCountryPresenter

    /**
     * Unwrapped once and then cached. onActivityResult changes this same object and re-wraps it
     * under the same key, so both this instance and a recreated fragment see the new countryId.
     */
    private val profile by lazy {
        Parcels.unwrap<Profile>(arguments.getParcelable("profile"))
    }

    companion object {
        @JvmStatic
        val TAG: String = ProfileEditYourCountryFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(profile: Profile): ProfileEditYourCountryFragment {
            val fragment = ProfileEditYourCountryFragment()
            val args = Bundle()
            args.run {
                putParcelable("profile", Parcels.wrap(profile))
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before injection, so Pikkel-backed state is in place before the presenter can
        // call back.
        restoreInstanceState(savedInstanceState)
        DaggerProfileEditComponent.create().inject(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_profile_edit_your_country, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached with each new view, as onDestroyView detaches it.
        presenter.attachView(this)
        binding.icEarth.setIcomoonFont(R.string.ic_earth, context)
        // If the unwrap yields null, the presenter gets no country at all. A countryId of 81
        // becomes setCountry("81"), and a null countryId calls the no-argument setCountry().
        profile?.let { profile ->
            Log.d(TAG, "profile=$profile")
            profile.countryId?.let {
                presenter.setCountry(it.toString())
            } ?: run {
                presenter.setCountry()
            }
        }

        binding.yourCountryView.setOnClickListener {
            presenter.clickYourCountryView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun init() {
    }

    /**
     * The same requestCode goes into the intent and into startActivityForResult, so the result
     * arrives in onActivityResult under that code.
     */
    override fun showCountrySelector(countryIds: Array<Int>?, countryId: Int?, requestCode: Int) {
        val intent = CountrySelectorActivity.createIntent(activity, countryId = countryId, requestCode = requestCode)
        startActivityForResult(intent, requestCode)
    }

    override fun showCountry(countryResId: Int) {
        Log.d(TAG, "showCountry(id=$countryResId ,${getString(countryResId)}")
        binding.wellKnownCountry.setText(countryResId)
    }

    override fun showErrorIcon() {
        binding.icError.visible()
    }

    /**
     * The early return stops an icon that is already hidden from fading again. The view is set
     * invisible right after the 600 ms fade starts, so it ends up hidden.
     */
    override fun hideErrorIconWithAnimation() {
        if (!binding.icError.isVisible()) return
        val fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        fadeOut.duration = 600
        binding.icError.startAnimation(fadeOut)
        binding.icError.invisible()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the country-change request code is handled, and results other than RESULT_OK are
        // ignored. The cast requires the host to be ProfileEditActivity2. editedObserver gets true
        // before the data is checked, so an OK result with no data still marks the profile as
        // edited and then shows the error toast.
        if (requestCode == ProfileEditYourCountryPresenter.REQUEST_CHANGE_WELL_KNOWN_COUNTRY) {
            if (resultCode == Activity.RESULT_OK) {
                (activity as ProfileEditActivity2).editedObserver.onNext(true)
                if (data != null) {
                    // The id comes back as a string extra. The presenter gets it unchanged, and
                    // toInt below turns "81" into 81 but throws on any non-numeric value.
                    val countryId = data.getStringExtra("countryId")
                    if (countryId != null) {
                        Log.d(TAG, countryId)
                        presenter.updateYourCountry(countryId)

                        //プロフィール情報の更新
                        profile.countryId = countryId.toInt()
                        // Storing the updated profile in the arguments keeps the change when the
                        // fragment is recreated and the lazy property unwraps again.
                        arguments.run {
                            putParcelable("profile", Parcels.wrap(profile))
                        }
                    } else {
                        showMessage(R.string.error_common_message)
                    }
                } else {
                    showMessage(R.string.error_common_message)
                }
            }
        }
    }

    /**
     * Takes a string resource id, not literal text.
     */
    fun showMessage(message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Needs binding to be set, so call it only after onCreateView has run.
     */
    fun getShowCaseTarget(): View {
        return binding.yourCountryContentsCard
    }

}
