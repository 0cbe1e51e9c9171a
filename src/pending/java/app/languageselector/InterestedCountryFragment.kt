package app.languageselector

import abtesting.AbTestingHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.flags.CountryIconCache
import app.countryselector.CountryDividerDecoration
import app.listeners.EmptyItem
import app.media.ComponentHolder
import app.result.AppRouter
import app.util6.AppUtils
import app.utils.CompositeHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.CountryInfo as Country
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import databinding.FragmentProfileEditInterestedCountryBinding
import injection.ComponentHolder as ComponentProvider
import dagger.internal.Preconditions as h_2

class InterestedCountryFragment : Fragment() {
    /**
     * Row index the picker result is written to. A value equal to the list size means the pick is
     * appended.
     */
    var selectedPosition: Int = 0
    private lateinit var binding: FragmentProfileEditInterestedCountryBinding
    lateinit var presenter: ComponentHolder
    private lateinit var repository: CountryIconCache
    private lateinit var interestedCountryRecyclerAdapter: SelectorAdapter

    private val countryPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val intent = result.data ?: return@registerForActivityResult
        val selected = intent.getParcelableExtra<Country>("selected_key") ?: return@registerForActivityResult
        val items = interestedCountryRecyclerAdapter.items.toMutableList()
        // An index inside the list replaces that row. Any larger index appends, e.g. with 2 rows,
        // position 2 adds a third row.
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
    private val profileLazy: Lazy<Any> = lazy { presenter.getProfileEntity() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = ComponentProvider.getApplicationComponent()
        val store = AppRouter.createObserverHolder(AbTestingHelper(12))
        val deviceIdHelper = CompositeHelper(store)
        val servicve = CompositeDisposable()
        presenter = ComponentHolder(deviceIdHelper, servicve)

        val countryIconCache = component.provideCountryIconRepository()
        // fails when the component hands out null
        h_2.checkNotNull(countryIconCache)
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
        // An empty list gets an EmptyItem placeholder so one row still shows. The placeholder
        // counts toward items.size.
        if (interestedCountries.isNotEmpty()) {
            showInterestedCountries(interestedCountries)
        } else {
            interestedCountries.add(EmptyItem())
            showInterestedCountries(interestedCountries)
        }

        // Passing the current size makes the result append rather than replace.
        binding.newInterestedRow.setOnClickListener {
            launchCountrySelector(
                    (presenter.first as CompositeHelper).interestedCountryIds,
                    presenter.languageIdComb,
                    interestedCountryRecyclerAdapter.items.size
            )
        }
    }

    fun launchCountrySelector(interestedLanguageCountryIds: Array<Int>, languageIdComb: Int?, pageIndex: Int) {
        // Stored before launching because the result callback reads it. It changes even when no
        // intent is built and nothing launches.
        selectedPosition = pageIndex
        val intent = AppUtils.createCountrySelectorIntent(
                requireContext(),
                interestedLanguageCountryIds,
                languageIdComb,
                getString(R.string.editProfile_label_interestedCountry),
                pageIndex
        )
        intent?.let {
            countryPickerLauncher.launch(it)
        }
    }

    fun showInterestedCountries(interestedCountry: List<Any>) {
        // Each call makes a new adapter and adds a new subscription to presenter.third, on which
        // onDestroyView calls d().
        interestedCountryRecyclerAdapter = SelectorAdapter(interestedCountry, this, repository)
        binding.recyclerViewInterested.adapter = interestedCountryRecyclerAdapter

        (presenter.third as CompositeDisposable).add(
                (interestedCountryRecyclerAdapter.resource as PublishSubject<Any>).subscribe { position ->
                    launchCountrySelector(
                            (presenter.first as CompositeHelper).interestedCountryIds,
                            presenter.languageIdComb,
                            position as Int
                    )
                }
        )
    }

    /**
     * Keeps the existing adapter and its subscription, unlike showInterestedCountries.
     */
    fun updateInterestedCountries(interestedCountry: List<Any>) {
        interestedCountryRecyclerAdapter.items = interestedCountry
        interestedCountryRecyclerAdapter.notifyChanged()
    }

    companion object {
        val TAG: String = InterestedCountryFragment::class.java.simpleName
    }
}
