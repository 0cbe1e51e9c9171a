/*
 * Shows the second tutorial page. onAttach takes a Tutorial1ActivityV3 host as the listener, and
 * onCreateView inflates the layout with the back button hidden. onViewCreated sends taps on the
 * content area or the next button to onClickTutorial2NextButton. The back button's tap goes to the
 * host activity's back handling, not to onClickTutorial2BackButton.
 */
package com.bratetra.alrovio.presentation.view.fragment.tutorial

import android.content.Context
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.FragmentTutorial2V3Binding
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.presentation.view.activity.tutorial.Tutorial1ActivityV3

class Tutorial2FragmentV3 : Fragment() {

    private lateinit var binding: FragmentTutorial2V3Binding
    /**
     * Null when the host is not a Tutorial1ActivityV3, and the safe calls then ignore taps. The
     * assignment in onAttach compiles, so that activity implements this interface as well as the
     * first page's listener.
     */
    private var onTutorial2NextButtonClickListener: OnTutorial2NextButtonClickListener? = null

    interface OnTutorial2NextButtonClickListener {
        fun onClickTutorial2NextButton()
        fun onClickTutorial2BackButton()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Tutorial1ActivityV3) {
            onTutorial2NextButtonClickListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_2_v3, container, false)
        binding.tutorialBack.gone()
        // Returns the content container as the fragment's view, as the first page does.
        return binding.contentContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.contentContainer.setOnClickListener {
            onTutorial2NextButtonClickListener?.onClickTutorial2NextButton()
        }
        binding.tutorialNext.setOnClickListener {
            onTutorial2NextButtonClickListener?.onClickTutorial2NextButton()
        }

        binding.tutorialBack.setOnClickListener {
            // activity!! throws if the fragment is no longer attached when the tap arrives.
            activity!!.onBackPressed()
        }
    }

    companion object {

        const val SHARED_ELEMENT = "image_girl"

        fun newInstance(): Tutorial2FragmentV3 {
            return Tutorial2FragmentV3()
        }
    }
}
