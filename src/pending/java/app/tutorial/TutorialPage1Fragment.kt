/*
 * Builds the first tutorial page. It logs the Tutorial1 funnel screen, inflates the shared
 * tutorial page layout, and fills in page number 1, slide_01 and the first description. Back is
 * hidden, and both next and the image use ClickHandler code 3.
 */
package app.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.R
import databinding.TutorialPageBinding
import executors.hide
import app.funnel.FunnelTracker
import app.funnel.ScreenName
import handlers.ClickHandler

class TutorialPage1Fragment : Fragment() {

    private lateinit var binding: TutorialPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onCreateView runs each time the view is recreated, so returning to this page logs the
        // funnel screen again.
        FunnelTracker.logTutorialFunnel(ScreenName.Tutorial1)

        binding = TutorialPageBinding.inflate(LayoutInflater.from(requireContext()), container)

        with(binding) {
            pageNumber.text = "1"
            image.setImageResource(R.drawable.slide_01)
            description.text = getString(R.string.signupTutorial_description_1)
            tutorialBack.hide()
            next.setOnClickListener(ClickHandler(this@TutorialPage1Fragment, 3))
            image.setOnClickListener(ClickHandler(this@TutorialPage1Fragment, 3))
        }

        return binding.root
    }
}
