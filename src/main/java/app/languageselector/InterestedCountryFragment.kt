package app.languageselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.flags.CountryIconCache
import app.countryselector.CountryDividerDecoration
import app.profileedit.CountryItem
import app.media.ComponentHolder
import app.util6.AppUtils
import app.utils.CompositeHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import databinding.FragmentProfileEditInterestedCountryBinding
import injection.ComponentHolder as ComponentProvider
import dagger.internal.Preconditions

class InterestedCountryFragment : Fragment() {
    /**
     * Row index the picker result is written to. A value equal to the list size means the pick is
     * appended.
     */
    var selectedPosition: Int = 0
    lateinit var binding: FragmentProfileEditInterestedCountryBinding
    lateinit var presenter: ComponentHolder
    private lateinit var repository: CountryIconCache
    private lateinit var interestedCountryRecyclerAdapter: SelectorAdapter

    private val countryPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val intent = result.data ?: return@registerForActivityResult
        // The selector returns the picked id under "countryId", and for a change the replaced
        // one under "oldCountryId".
        if (!intent.hasExtra("countryId")) return@registerForActivityResult
        val selected = CountryItem().apply { countryId = intent.getLongExtra("countryId", -1L) }
        val items = (interestedCountryRecyclerAdapter.items as List<*>).filterNotNull().toMutableList()
        // A change replaces the row of the old country; an addition takes the empty row's place,
        // else it is appended.
        val replaced = if (intent.hasExtra("oldCountryId")) {
            val oldCountryId = intent.getLongExtra("oldCountryId", -1L)
            items.indexOfFirst { (it as CountryItem).countryId == oldCountryId }
        } else {
            items.indexOfFirst { (it as CountryItem).countryId == null }
        }
        selectedPosition = if (replaced >= 0) replaced else items.size
        if (selectedPosition < items.size) {
            items[selectedPosition] = selected
        } else {
            items.add(selected)
        }
        updateInterestedCountries(items)
    }

    /**
     * Evaluated on first read, so reading it before onCreate assigns presenter throws.
     */
    private val profileLazy: Lazy<Any> = lazy { BundleCompat.getParcelable(requireArguments(), "profile", ProfileEntity::class.java)!! }

    /** The profile being edited, as ProfileEditPresenter hands it over under "profile". */
    val profile: ProfileEntity
        get() = profileLazy.value as ProfileEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = ComponentProvider.getApplicationComponent()
        // Kind 14: the cached profile's interested countries.
        val deviceIdHelper = CompositeHelper(kind = 14)
        val servicve = CompositeDisposable()
        presenter = ComponentHolder(deviceIdHelper, servicve)

        val countryIconCache = component.provideCountryIconRepository()
        // fails when the component hands out null
        Preconditions.checkNotNull(countryIconCache)
        repository = countryIconCache
        presenter.second = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit_interested_country, container, false)
        binding.recyclerViewInterested.isNestedScrollingEnabled = false
        binding.recyclerViewInterested.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewInterested.addItemDecoration(CountryDividerDecoration(requireContext()))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (presenter.third as CompositeDisposable).clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val interestedCountries = (presenter.first as CompositeHelper).interestedCountries2
        // An empty list gets a CountryItem placeholder so one row still shows. The placeholder
        // counts toward items.size.
        if (interestedCountries.isNotEmpty()) {
            showInterestedCountries(interestedCountries)
        } else {
            interestedCountries.add(CountryItem())
            showInterestedCountries(interestedCountries)
        }

        // The new-country row asks for an addition (2005), nothing preselected.
        binding.newInterestedRow.setOnClickListener {
            launchCountrySelector(
                    (presenter.first as CompositeHelper).interestedCountryIds,
                    null,
                    2005
            )
        }
    }

    /**
     * requestCode 2004 changes the country [languageIdComb], 2005 adds one (ItemClickListener and
     * the new-country row pass them).
     */
    fun launchCountrySelector(interestedLanguageCountryIds: Array<Int>, languageIdComb: Int?, requestCode: Int) {
        val intent = AppUtils.createCountrySelectorIntent(
                requireContext(),
                interestedLanguageCountryIds,
                languageIdComb,
                getString(R.string.editProfile_label_interestedCountry),
                requestCode
        )
        intent?.let {
            countryPickerLauncher.launch(it)
        }
    }

    fun showInterestedCountries(interestedCountry: List<Any>) {
        // Each call makes a new adapter and adds a new subscription to presenter.third, on which
        // onDestroyView calls d().
        interestedCountryRecyclerAdapter = SelectorAdapter(interestedCountry.map { it as CountryItem }, this, repository)
        binding.recyclerViewInterested.adapter = interestedCountryRecyclerAdapter

        (presenter.third as CompositeDisposable).add(
                // The adapter relays a row's delete (DispatchTask 7): the row leaves the list.
                (interestedCountryRecyclerAdapter.resource as PublishSubject<Any>).subscribe { deleted ->
                    updateInterestedCountries((interestedCountryRecyclerAdapter.items as List<*>).filter { it !== deleted }.filterNotNull())
                }
        )
    }

    /**
     * Keeps the existing adapter and its subscription, unlike showInterestedCountries.
     */
    fun updateInterestedCountries(interestedCountry: List<Any>) {
        interestedCountryRecyclerAdapter.items = interestedCountry
        interestedCountryRecyclerAdapter.notifyDataSetChanged()
    }

    companion object {
        val TAG: String = InterestedCountryFragment::class.java.simpleName
    }
}
