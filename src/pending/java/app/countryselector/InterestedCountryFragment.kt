/*
 * Shows the user's interested countries in a vertical list and opens a country selector for adding
 * or changing one. onCreate builds the presenter, gives it a use case and a subscription set, and
 * points its view back at this fragment. onCreateView sets up the RecyclerView, and onViewCreated
 * then loads the countries and binds them. bindInterestedCountries subscribes to the adapter's
 * DiffTracker through the presenter's set, which onDestroyView clears. The lateinit fields set in
 * onCreate must exist before any binding method runs.
 */
package app.countryselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.m0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameRecyclerBinding2
import app.bookmark.ButtonClickListener
import app.dispatch2.ActivityResultDispatcher
import profile2.CountryItem
import app.ui.animation.MixedAdapter
import app.util.AppHelper
import at.DiffTracker
import repository.CountryIconRepository
import bs.CompositeSubscription
import com.bratetra.alrovio.R
import com.bratetra.alrovio.di.component.ApplicationComponent
import ea.DrawableUtils
import i.ActivityLauncher
import lt.AnswerParamsMapFunction
import executors.ViewUtils
import sa.CoinHistoryKind
import sa.CoinIntents
import androidx.databinding.DataBindingUtil

class InterestedCountryFragment : m0_2() {

        lateinit var presenter: RalnoZaFragment
        /**
         * Holds the code from the last openCountrySelector call: 2004 when editing a row that has
         * an id and 2005 when adding one, as CountryClickHandler passes them.
         */
        var requestCode = 0

    lateinit var binding: FrameRecyclerBinding2
    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created; results are routed to ActivityResultDispatcher.
     */
    val activityResultLauncher: ActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultDispatcher(this, 10))
    lateinit var repository: CountryIconRepository
    lateinit var interestedCountryRecyclerAdapter: MixedAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val applicationComponent: ApplicationComponent = com.google.android.gms.measurement.internal.a_2.e()
        val dispatchers: CoinIntents = CoinIntents()

        val countryRepository = ViewUtils.createCountryRepository(CoinHistoryKind())
        val countryUseCase: CoinHistoryKind = CoinHistoryKind()
        val subscription: CompositeSubscription = DrawableUtils.createCompositeSubscription(dispatchers);
        this.presenter = RalnoZaFragment(countryUseCase, subscription)
        val countryIconRepository = applicationComponent.provideCountryIconRepository()
        AppHelper.checkComponentReturn<CountryIconRepository>(countryIconRepository)
        this.repository = countryIconRepository

        // onViewCreated and CountryClickHandler reach this fragment only through presenter.view,
        // so it has to be set here, before the view exists.
        presenter.view = this

    }

    override
    fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        this.binding = DataBindingUtil.inflate<FrameRecyclerBinding2>(
                inflater,
                R.layout.fragment_profile_edit_interested_country,
                container,
                false
        )

        val recyclerView = this.binding.recyclerView
        // Nested scrolling is off, so this list does not pass its scroll to an enclosing scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.i(CountryDividerDecoration(requireContext()))

        return this.binding.root

    }

    /**
     * Clearing the presenter's set ends the DiffTracker subscriptions added in
     * bindInterestedCountries, so they stop with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (presenter.compositeSubscription as CompositeSubscription).clear()
    }





    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presenter = this.presenter
        // getCountries must return a mutable list, because the empty branch adds a blank
        // CountryItem to it before binding.
        val list = (presenter.useCase as CoinHistoryKind).getCountries()
        if (!list.isEmpty()) {
            (presenter.view as InterestedCountryFragment).bindInterestedCountries(list)
        } else {
            // With no countries yet, one empty row is shown
            list.add(CountryItem())
            (presenter.view as InterestedCountryFragment).bindInterestedCountries(list)
        }

        this.binding.frameLayout.setOnClickListener(ButtonClickListener(this, 21))
    }
        fun openCountrySelector(ids: Array<Int>, selectedId: Int?, requestCode: Int ) {
            this.requestCode = requestCode

            val context = this.requireContext()
            val intent = ViewUtils.createCountrySelectorIntent(
                    context,
                    ids,
                    selectedId,
                    getString(R.string.editProfile_label_interestedCountry),
                    this.requestCode
            )

            // When no intent is built, nothing launches, but requestCode has already been updated.
            if (null == intent) return

            this.activityResultLauncher.launch(intent, null)
        }


        /**
         * Each call builds a new adapter over the given list and adds one more DiffTracker
         * subscription to the presenter's shared set.
         */
        fun bindInterestedCountries(interestedCountry: List<CountryItem>) {
            this.interestedCountryRecyclerAdapter =
                    MixedAdapter(
                            interestedCountry,
                            this,
                            this.repository)

            val recyclerView = this.binding.recyclerView
            recyclerView.adapter = this.interestedCountryRecyclerAdapter

            val subscription =(this.presenter.compositeSubscription as CompositeSubscription)

            subscription.add( (interestedCountryRecyclerAdapter.extra as DiffTracker).subscribe( AnswerParamsMapFunction(this, 29) ))
        }

        /**
         * Reads the lateinit adapter, so bindInterestedCountries must have run first; it swaps the
         * source on the same adapter instead of rebuilding it.
         */
        fun updateInterestedCountries(interestedCountry: List<CountryItem>) {
            val adapter: MixedAdapter = this.interestedCountryRecyclerAdapter
            adapter.source = (interestedCountry)
            adapter.notifyDataChanged()

        }


    companion object {
        val TAG: String = InterestedCountryFragment::class.java.simpleName
    }
    
}
