/*
 * Builds the sixth tutorial page. It logs Tutorial6, shows page 6 with slide_05 and its
 * description, and shows back. Next, image and back use ClickHandler codes 10, 11 and 12.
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

class TutorialPage6Fragment : Fragment() {

    private lateinit var binding: TutorialPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Logged on each view creation, so this repeats whenever the page's view is rebuilt.
        FunnelTracker.logTutorialFunnel(ScreenName.Tutorial6)

        binding = TutorialPageBinding.inflate(LayoutInflater.from(requireContext()), container)

        with(binding) {

            pageNumber.text = "6"
            image.setImageResource(R.drawable.slide_05)
            description.text = getString(R.string.signupTutorial_description_6)
            tutorialBack.show()
            next.setOnClickListener(ClickHandler(this@TutorialPage6Fragment, 10))
            image.setOnClickListener(ClickHandler(this@TutorialPage6Fragment, 11))
            tutorialBack.setOnClickListener(ClickHandler(this@TutorialPage6Fragment, 12))
        }
        return binding.root
    }

}
