/*
 * Builds the eighth tutorial page on the shared layout, showing page 8 with slide_07 and its
 * description. Unlike the earlier pages, next and image are handled by the fragment itself, which
 * forwards them to the TutorialActivity it is attached to. Back keeps ClickHandler code 16.
 */
package app.tutorial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.tutorial.TutorialActivity
import databinding.TutorialPageBinding
import executors.show
import app.funnel.FunnelTracker
import app.funnel.ScreenName
import handlers.ClickHandler

class TutorialPage8Fragment : Fragment(), View.OnClickListener {

    private lateinit var binding: TutorialPageBinding

    /**
     * Set only in onAttach, and stays null when the host is not a TutorialActivity.
     */
    private var listener: TutorialListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The assignment compiles only because TutorialActivity is a TutorialListener; any other
        // host leaves listener null.
        if (context is TutorialActivity)
            listener = context
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        FunnelTracker.logTutorialFunnel(ScreenName.Tutorial8)

        binding = TutorialPageBinding.inflate(LayoutInflater.from(requireContext()), container)

        with(binding) {

            pageNumber.text = "8"
            image.setImageResource(R.drawable.slide_07)
            description.text = getString(R.string.signupTutorial_description_8)
            tutorialBack.show()
            next.setOnClickListener(
                this@TutorialPage8Fragment
            )
            image.setOnClickListener(this@TutorialPage8Fragment)
            tutorialBack.setOnClickListener(ClickHandler(this@TutorialPage8Fragment, 16))
        }

        return binding.root
    }

    /**
     * Next and image both land here. With no TutorialActivity host, a tap does nothing.
     */
    override fun onClick(v: View?) {
        listener?.onNextClicked()
    }
}
