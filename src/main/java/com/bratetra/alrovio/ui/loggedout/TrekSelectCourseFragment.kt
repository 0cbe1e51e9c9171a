/*
 * Lists three courses and opens TrekStartCourseActivity for the one tapped, passing that course's
 * plan and kind from the view model. onCreate injects the view-model factory through a Dagger
 * component built from the application component. onViewCreated binds the inflated view, wires the
 * three click handlers and observes loadingState. While loading, a progress view replaces the
 * content; on completion the content shows; on failure a toast appears and the host activity
 * finishes.
 */
package com.bratetra.alrovio.ui.loggedout

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import timber.log.Timber

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.MasterDataEntity
import com.bratetra.alrovio.databinding.FragmentTrekSelectCourseBinding
import com.bratetra.alrovio.presentation.view.activity.loggedOutHome.TrekStartCourseActivity
import com.bratetra.alrovio.di.viewmodel.ViewModelFactory
import com.bratetra.alrovio.ui.loggedout.di.DaggerTrekSelectCourseComponent
import com.bratetra.alrovio.util.extension.toast

import javax.inject.Inject

class TrekSelectCourseFragment : Fragment(R.layout.fragment_trek_select_course) {

    companion object {
        val TAG: String = TrekSelectCourseFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): TrekSelectCourseFragment {
            return TrekSelectCourseFragment()
        }
    }

    /**
     * A getter, so each log call builds a freshly tagged tree; simpleName is non-null for this
     * named class, so the !! holds.
     */
    private val timber: Timber.Tree get() = Timber.tag(TrekSelectCourseFragment::class.simpleName!!)

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TrekSelectCourseViewModel>

    /**
     * Lazy: it is first read in onViewCreated, after onCreate has injected viewModelFactory;
     * reading it before injection would throw.
     */
    private val viewModel by viewModels<TrekSelectCourseViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches viewModel, because the lazy delegate needs the injected
        // factory.
        DaggerTrekSelectCourseComponent.builder().applicationComponent(AppController.instance.applicationComponent).build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated from the layout passed to the constructor. Using
        // viewLifecycleOwner stops bound LiveData updates once the view is destroyed.
        val binding = FragmentTrekSelectCourseBinding.bind(view).apply {
            viewModel = this@TrekSelectCourseFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // ビジネスコンテンツ
        binding.layoutBusiness.setOnClickListener {
            timber.d("ビジネス コース クリック")
            // The plan is read when the tap happens, so the launched screen gets the view model's
            // current value.
            val intent = TrekStartCourseActivity.createIntent(requireActivity(), viewModel.businessCoursePlan, MasterDataEntity.TrekCourseKind.BUSINESS)
            startActivity(intent)
        }
        // IT Part1
        binding.layoutItPart1.setOnClickListener {
            timber.d("IT Part1 コース クリック")
            val intent = TrekStartCourseActivity.createIntent(requireActivity(), viewModel.it1CoursePlan, MasterDataEntity.TrekCourseKind.IT1)
            startActivity(intent)
        }
        // IT Part2
        binding.layoutItPart2.setOnClickListener {
            timber.d("IT Part2 コース クリック")
            val intent = TrekStartCourseActivity.createIntent(requireActivity(), viewModel.it2CoursePlan, MasterDataEntity.TrekCourseKind.IT2)
            startActivity(intent)
        }

        // Tied to viewLifecycleOwner, so the observer is removed with the view. A view recreated
        // from the back stack then does not pile up duplicate observers.
        viewModel.loadingState.observe(viewLifecycleOwner, object : Observer<TrekSelectCourseViewModel.LoadingState> {
            override fun onChanged(state: TrekSelectCourseViewModel.LoadingState) {
                when (state) {
                    // Nothing to change yet; visibility stays as the layout declares it.
                    TrekSelectCourseViewModel.LoadingState.Initialized -> {
                    }
                    TrekSelectCourseViewModel.LoadingState.Loading -> {
                        binding.progress.visibility = View.VISIBLE
                        binding.content.visibility = View.GONE
                    }
                    TrekSelectCourseViewModel.LoadingState.Failed -> {
                        requireContext().toast(getString(R.string.error_unknown_message))
                        // finish only schedules the activity's teardown, so the visibility reset
                        // below still runs.
                        activity?.finish()

                        binding.progress.visibility = View.GONE
                        binding.content.visibility = View.VISIBLE
                    }
                    TrekSelectCourseViewModel.LoadingState.Completed -> {
                        binding.progress.visibility = View.GONE
                        binding.content.visibility = View.VISIBLE
                    }
                }
            }
        })
    }
}
