/*
 * Shows and edits the profile's interested countries in a list, with an injected presenter making
 * the decisions and calling back into this fragment through the view interface. The presenter is
 * injected in onCreate and attached in onViewCreated, then asked to set the countries, which leads
 * to showInterestedCountry building the adapter. Later calls to updateInterestedCountry reuse that
 * adapter. Delete taps stream from the adapter to the presenter, and add or change requests open
 * CountrySelectorActivity for a result that is routed back to the presenter. Each confirmed edit
 * casts the host to ProfileEditActivity2 and emits true on its editedObserver.
 */
package com.bratetra.alrovio.presentation.view.fragment.profileEdit

import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl
import com.bratetra.alrovio.databinding.FragmentProfileEditInterestedCountryBinding
import com.bratetra.alrovio.di.component.DaggerProfileEditComponent
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditInterestedCountryPresenter
import com.bratetra.alrovio.presentation.util.OnInterestedCountryRecyclerViewItemClickListener
import com.bratetra.alrovio.presentation.view.activity.profileEdit.CountrySelectorActivity
import com.bratetra.alrovio.presentation.view.activity.profileEdit.ProfileEditActivity2
import com.bratetra.alrovio.presentation.view.adapter.profileEdit.InterestedCountryRecyclerAdapter
import com.bratetra.alrovio.presentation.view.decoration.ProfileEditRecyclerItemDecoration
import com.bratetra.alrovio.presentation.view.profileEdit.ProfileEditInterestedCountryView

import org.parceler.Parcels

class ProfileEditInterestedCountryFragment : Fragment(),
  OnInterestedCountryRecyclerViewItemClickListener,
  ProfileEditInterestedCountryView {

  private lateinit var binding: FragmentProfileEditInterestedCountryBinding
  private lateinit var interestedCountryRecyclerAdapter: InterestedCountryRecyclerAdapter
  lateinit var presenter: ProfileEditInterestedCountryPresenter
  /**
   * Read under the same "profile" key that newInstance writes; arguments!! throws if the fragment
   * was built without newInstance.
   */
  private val profile by lazy { Parcels.unwrap<Profile>(arguments!!.getParcelable("profile")) }

  companion object {
    @JvmStatic
    val TAG: String = ProfileEditInterestedCountryFragment::class.java.simpleName

    @JvmStatic
    fun newInstance(profile: Profile): ProfileEditInterestedCountryFragment {
      val fragment = ProfileEditInterestedCountryFragment()
      val bundle = Bundle()
      bundle.putParcelable("profile", Parcels.wrap(profile))
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection has to happen before onViewCreated touches the lateinit presenter, which would
    // otherwise throw.
    DaggerProfileEditComponent.create().inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater,
      com.bratetra.alrovio.R.layout.fragment_profile_edit_interested_country, container, false)
    // Only layout and decoration are set here; the adapter is attached later in
    // showInterestedCountry.
    setUpRecyclerView()
    return binding.root
  }

  override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Attaching first lets the presenter call back into this view during setInterestedCountry.
    presenter.attachView(this)
    presenter.setInterestedCountry()
    binding.addInterestedCountry.setOnClickListener {
      presenter.clickAddInterestedCountry()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The view is detached here and attached again in onViewCreated when the view is recreated.
    presenter.detachView()
  }

  override fun showCountrySelector(countryIds: Array<Int>?, countryId: Int?, requestCode: Int) {
    // The same request code goes into the intent and into startActivityForResult, so
    // onActivityResult can tell add from change.
    startActivityForResult(CountrySelectorActivity.createIntent(
      activity, countryIds, countryId, requestCode), requestCode)
  }

  override fun showMessage(message: Int) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
  }

  override fun updateInterestedCountry(interestedCountry: MutableList<ProfileEditRepositoryImpl.Companion.CountryParam>) {
    // Requires showInterestedCountry to have created the adapter already, or the lateinit access
    // throws.
    interestedCountryRecyclerAdapter.setInterestedCountry(interestedCountry)
    interestedCountryRecyclerAdapter.notifyDataSetChanged()
  }

  override fun onClickInterestedCountry(country: ProfileEditRepositoryImpl.Companion.CountryParam) {
    presenter.clickInterestedCountry(country)
  }

  override fun showInterestedCountry(interestedCountry: MutableList<ProfileEditRepositoryImpl.Companion.CountryParam>) {
    // Each call builds a new adapter and adds one more subscription to the presenter's
    // compositeSubscription.
    interestedCountryRecyclerAdapter =
      InterestedCountryRecyclerAdapter(context, interestedCountry, this)
    binding.profileEditInterestedCountryRecyclerView.adapter = interestedCountryRecyclerAdapter
    presenter.compositeSubscription.add(
      interestedCountryRecyclerAdapter.deleteButtonSubject
        .subscribe {
          // countryId!! throws if the emitted item has a null countryId; after the presenter
          // deletes, the host activity is told the profile changed.
          presenter.deleteInterestedCountry(it.id, it.countryId!!)
          val activity = getActivity()
          (activity as ProfileEditActivity2).editedObserver.onNext(true)
        }
    )
  }

  private fun setUpRecyclerView() {
    binding.profileEditInterestedCountryRecyclerView.isNestedScrollingEnabled = false
    binding.profileEditInterestedCountryRecyclerView.layoutManager =
      LinearLayoutManager(context)
    binding.profileEditInterestedCountryRecyclerView.addItemDecoration(
      ProfileEditRecyclerItemDecoration(context))
  }

  /**
   * Results that are not RESULT_OK are ignored. For example, an add result with RESULT_OK and
   * countryId 5 calls addInterestedCountry(5). A missing extra arrives as -1. Null data skips the
   * presenter but still signals an edit.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      ProfileEditInterestedCountryPresenter.REQUEST_CHANGE_INTERESTED_COUNTRY -> {
        if (resultCode == Activity.RESULT_OK) {
          if (data != null) {
            presenter.updateInterestedCountry(
              data.getLongExtra("countryId", -1),
              data.getLongExtra("oldCountryId", -1))
          }
          val activity = getActivity()
          (activity as ProfileEditActivity2).editedObserver.onNext(true)
        }
      }
      ProfileEditInterestedCountryPresenter.REQUEST_ADD_INTERESTED_COUNTRY -> if (resultCode == Activity.RESULT_OK) {
        if (data != null) {
          presenter.addInterestedCountry(data.getLongExtra("countryId", -1))
        }
        val activity = getActivity()
        (activity as ProfileEditActivity2).editedObserver.onNext(true)
      }
    }
  }

  override fun init() {
  }

  fun getShowCaseTarget(): View? {
    // Returns null when no view holder is bound at position 0, such as an empty or not yet laid
    // out list.
    val holder = binding.profileEditInterestedCountryRecyclerView.findViewHolderForAdapterPosition(0)
    return holder?.itemView
  }
}
