/*
 * Shows three course choices and opens TrekStartCourseActivity with a fixed course key for
 * whichever one is tapped. onCreateView inflates the layout through data binding, and
 * onViewCreated then calls init to attach the click listeners, so init depends on binding already
 * being set. The custom-tab, loading and message helpers each return early when the host activity
 * is gone or finishing. Saved state goes through the Pikkel delegate: it is written in
 * onSaveInstanceState and read back in onActivityCreated, and the remaining lifecycle overrides
 * only log.
 */
package com.bratetra.alrovio.presentation.view.fragment.loggedOutHome

import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.flurry.android.FlurryAgent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.FragmentTrekSelectCourseBinding
import com.bratetra.alrovio.presentation.view.activity.loggedOutHome.TrekStartCourseActivity
import com.bratetra.alrovio.ui.Bases.BaseFragment
import com.bratetra.alrovio.ui.common.dialog.CommonLoadingDialog
import com.bratetra.alrovio.util.extension.Pikkel
import com.bratetra.alrovio.util.extension.PikkelDelegate
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
class TrekSelectCourseFragment : BaseFragment(), Pikkel by PikkelDelegate() {
    /**
     * Assigned in onCreateView, and reading it before then throws because it is lateinit.
     */
    private lateinit var binding:FragmentTrekSelectCourseBinding
    /**
     * Assigned only by showLoading, so showLoading must run before hideLoading reads it.
     */
    private lateinit var loading: CommonLoadingDialog

    companion object {
        val TAG: String = TrekSelectCourseFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): TrekSelectCourseFragment {
            return TrekSelectCourseFragment()
        }
    }

    /**
     * Each layout starts the same activity with a different key, e.g. tapping layoutItPart2 passes
     * "hn_monthly_trek_it2".
     */
    fun init(){
        binding.layoutBusiness.setOnClickListener {
            logger.v(TAG)
            val intent = TrekStartCourseActivity.createIntent(this.requireActivity(),"hn_monthly_trek_business")
            startActivity(intent)
        }
        binding.layoutItPart1.setOnClickListener {
            logger.v(TAG)
            val intent = TrekStartCourseActivity.createIntent(this.requireActivity(),"hn_monthly_trek_it1")
            startActivity(intent)
        }
        binding.layoutItPart2.setOnClickListener {
            logger.v(TAG)
            val intent = TrekStartCourseActivity.createIntent(this.requireActivity(),"hn_monthly_trek_it2")
            startActivity(intent)
        }

    }

    fun showRequestedPage(url: Uri) {
        // The null check comes first so requireActivity, which throws when detached, is only
        // reached with a host present.
        if (activity == null || requireActivity().isFinishing) return
        // Tints the tab toolbar with the app's primary color and lets the URL bar hide while
        // scrolling.
        CustomTabsIntent.Builder().setToolbarColor(ContextCompat.getColor(this.requireActivity(), R.color.primary))
                .enableUrlBarHiding()
                .build().launchUrl(activity, url)
    }

    fun showLoading() {
        if (activity == null || requireActivity().isFinishing) return
        loading = CommonLoadingDialog.newInstance(getString(R.string.curriculum_creditcard_submit))
        loading.showAllowingStateLoss(requireFragmentManager(), "CommonLoadingDialog")
    }

    fun hideLoading() {
        if (activity == null || requireActivity().isFinishing) return
        // If the dialog fragment has no dialog yet, the safe call skips the dismiss.
        loading.dialog?.dismiss()
    }

    fun showMessage(id: Int) {
        if (activity == null || requireActivity().isFinishing) return
        super.showMessage(getString(id))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The delegate writes its properties into the bundle after the base class has saved its
        // own state.
        saveInstanceState(outState)
        logger.v(TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.v(TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base result is discarded because the view comes from data binding, and attachToRoot
        // is false so the fragment manager attaches it to the container.
        super.onCreateView(inflater, container, savedInstanceState)
        logger.v(TAG)
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_trek_select_course,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.v(TAG)
        // Logged each time the view is created, including when the fragment returns from the back
        // stack.
        FlurryAgent.logEvent("trek_select_course")
        init()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restored here rather than in onCreate; savedInstanceState is null on first creation.
        restoreInstanceState(savedInstanceState)
        logger.v(TAG)
    }

    override fun onResume() {
        logger.v(TAG)
        super.onResume()
    }

    override fun onPause() {
        logger.v(TAG)
        super.onPause()
    }

    override fun onStop() {
        logger.v(TAG)
        super.onStop()
    }

    override fun onDestroy() {
        logger.v(TAG)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logger.v(TAG)
        logger.d("onActivityResult(requestCode=$requestCode, resultCode=$resultCode)")
        super.onActivityResult(requestCode, resultCode, data)
    }
}
