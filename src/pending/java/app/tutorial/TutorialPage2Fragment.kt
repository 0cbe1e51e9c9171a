/*
 * Builds the second tutorial page on the shared layout. It logs Tutorial2, shows page 2 with
 * slide_02 and the second description, and shows back. Next, image and back get ClickHandler codes
 * 4, 5 and 6, so unlike page 1 the image and next taps are separate handlers.
 */
package app.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.R
import databinding.TutorialPageBinding
import executors.show
import app.funnel.FunnelTracker
import app.funnel.ScreenName
import handlers.ClickHandler

class TutorialPage2Fragment : Fragment() {

    private lateinit var binding: TutorialPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        System.currentTimeMillis()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is logged per view creation, so it fires again when the page's view is rebuilt.
        FunnelTracker.logTutorialFunnel(ScreenName.Tutorial2)

        binding = TutorialPageBinding.inflate(LayoutInflater.from(requireContext()), container)

        with(binding) {

            pageNumber.text = "2"
            image.setImageResource(R.drawable.slide_02)
            description.text = getString(R.string.signupTutorial_description_2)
            tutorialBack.show()
            next.setOnClickListener(ClickHandler(this@TutorialPage2Fragment, 4))
            image.setOnClickListener(ClickHandler(this@TutorialPage2Fragment, 5))
            tutorialBack.setOnClickListener(ClickHandler(this@TutorialPage2Fragment, 6))
        }
        return binding.root
    }

}
