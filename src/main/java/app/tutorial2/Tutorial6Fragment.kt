/*
 * Builds the sixth tutorial page. It logs the Tutorial6 funnel step, fills the shared
 * TutorialPageBinding with title 6, slide_05 and its description, shows the back button, and wires
 * next, image and back to FeedClickHandler codes 10, 11 and 12.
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

class Tutorial6Fragment : Fragment() {

    private lateinit var binding: TutorialPageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FunnelTracker.logTutorialFunnel(ScreenName.Tutorial6)
        binding = TutorialPageBinding.inflate(LayoutInflater.from(requireContext()), container)

        val backButton = binding.backButton

        // Slide numbers trail page numbers by one here, since page five already uses slide_04.
        binding.titleText.text = "6"
        binding.pageImage.setImageResource(R.drawable.slide_05)
        binding.messageText.text = getString(R.string.signupTutorial_description_6)
        backButton.showView()
        binding.nextButton.setOnClickListener(FeedClickHandler(this, 10))
        binding.pageImage.setOnClickListener(FeedClickHandler(this, 11))
        binding.backButton.setOnClickListener(FeedClickHandler(this, 12))
        return binding.root
    }
}
