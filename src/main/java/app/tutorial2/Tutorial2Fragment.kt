/*
 * Builds the second tutorial page on the shared TutorialPageBinding. It logs the Tutorial2 funnel
 * step, sets title 2, slide_02 and its description, shows the back button, and wires next, image
 * and back to FeedClickHandler codes 4, 5 and 6.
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

class Tutorial2Fragment : Fragment() {

    private lateinit var binding: TutorialPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        System.currentTimeMillis()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logged in onCreateView, so the step is recorded again whenever the view is recreated,
        // not only once per fragment.
        FunnelTracker.logTutorialFunnel(ScreenName.Tutorial2)
        binding = TutorialPageBinding.inflate(LayoutInflater.from(requireContext()), container)

        val backButton = binding.backButton

        binding.titleText.text = "2"
        binding.pageImage.setImageResource(R.drawable.slide_02)
        binding.messageText.text = getString(R.string.signupTutorial_description_2)
        backButton.showView()
        binding.nextButton.setOnClickListener(FeedClickHandler(this, 4))
        binding.pageImage.setOnClickListener(FeedClickHandler(this, 5))
        // Unlike page one, the back button is visible here and gets its own handler code.
        binding.backButton.setOnClickListener(FeedClickHandler(this, 6))
        return binding.root
    }
}
