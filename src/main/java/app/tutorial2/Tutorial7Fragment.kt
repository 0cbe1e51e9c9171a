/*
 * Builds the seventh tutorial page. It logs the Tutorial7 funnel step, fills the shared
 * TutorialPageBinding with title 7, slide_06 and its description, shows the back button, and wires
 * next, image and back to FeedClickHandler codes 13, 14 and 15.
 */
package app.tutorial2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.TutorialPageBinding
import app.unfolded.feed.FeedClickHandler
import com.bratetra.alrovio.R
import app.funnel.FunnelTracker
import app.funnel.ScreenName
import executors.showView

class Tutorial7Fragment : Fragment() {

    private lateinit var binding: TutorialPageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FunnelTracker.logTutorialFunnel(ScreenName.Tutorial7)
        binding = TutorialPageBinding.inflate(LayoutInflater.from(requireContext()), container)

        val backButton = binding.backButton

        binding.titleText.text = "7"
        binding.pageImage.setImageResource(R.drawable.slide_06)
        binding.messageText.text = getString(R.string.signupTutorial_description_7)
        // Each of the three controls gets its own handler instance with a distinct code, and none
        // is shared.
        backButton.showView()
        binding.nextButton.setOnClickListener(FeedClickHandler(this, 13))
        binding.pageImage.setOnClickListener(FeedClickHandler(this, 14))
        binding.backButton.setOnClickListener(FeedClickHandler(this, 15))
        return binding.root
    }
}
