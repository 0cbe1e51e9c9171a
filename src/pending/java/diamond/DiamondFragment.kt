/*
 * Shows the diamond withdrawal screen and connects it to DiamondPayoutViewModel. onCreate builds
 * the view model factory, and this has to happen before viewModel is first read, because the
 * viewModels delegate calls the factory lambda on that first read. onViewCreated fills the fixed
 * labels, installs the input filter and the listeners, and then observes four view model streams
 * through DiamondFragmentObserver, one mode per stream. onResume shows the about dialog once, and
 * DiamondPref records that it was shown.
 */
package diamond

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.appcompat.widget.g2_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.about.AboutDialogFragment
import viewbinding.viewBinding
import app.callbacks.ClickDispatcher
import app.callbacks.DeferredAction
import app.callbacks.MenuCallbacks
import app.state.restore.DependencyProvider
import app.factory.FeedFactoryArgs
import app.format.formatAsDiamondExchangePrice
import app.listener.OptionSelectListener
import app.module.DiamondModule
import app.di.providers.ComponentProvider
import app.state.ToolbarHost
import viewmodel.ViewModelFactory
import injection.ComponentHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.DiamondPref
import com.bratetra.alrovio.databinding.FragmentDiamondBinding

class DiamondFragment : Fragment(R.layout.fragment_diamond) {

    val binding: FragmentDiamondBinding by viewBinding()

    /**
     * Assigned in onCreate; reading viewModel before that throws
     * UninitializedPropertyAccessException from this lateinit property.
     */
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: DiamondPayoutViewModel by viewModels { viewModelFactory }

    /**
     * The lazy value is computed on its first read in onViewCreated and kept afterwards; that read
     * casts it to Number, so a non-numeric result throws ClassCastException.
     */
    private val minimumWithdrawal = lazy(DeferredAction(20))

    private val exchangeRate = lazy(DeferredAction(21))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the view model factory from the application component
        val component = ComponentHolder.applicationComponent()
        val module = DiamondModule()
        val componentProvider = ComponentProvider(component, 8)
        // componentProvider goes into both factoryArgs and dependencyProvider, and the outer
        // FeedFactoryArgs built below combines the two.
        val factoryArgs = FeedFactoryArgs(module, componentProvider, 28)
        val dependencyProvider = DependencyProvider(componentProvider, 26)
        viewModelFactory = ViewModelFactory(FeedFactoryArgs(factoryArgs, dependencyProvider, 24))
    }


    override fun onResume() {
        super.onResume()
        // The flag is set right after show, so every later resume skips the dialog whether or not
        // the user has closed it yet.
        if (!DiamondPref.isAboutDialogDisplayed) {
            AboutDialogFragment().show(
                    requireActivity().supportFragmentManager,
                    AboutDialogFragment::class.java.simpleName
            )
            DiamondPref.isAboutDialogDisplayed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? ToolbarHost)?.titleBar()?.setNavigationProgressText(R.string.diamond_withdrawals_navigation_title)
        // The menu callbacks follow viewLifecycleOwner and are active only while it is at least
        // RESUMED.
        requireActivity().addMenuProvider(MenuCallbacks(this, 2), viewLifecycleOwner, Lifecycle.State.RESUMED)
        setFragmentResultListener("request_about_withdraw", OptionSelectListener(this, 10))

        binding.rightLabel.setOnClickListener(DiamondClickListener(this, 0))
        binding.subtitleText.setOnClickListener(DiamondClickListener(this, 1))
        // toInt truncates, so a value of 1000.7 is shown as "1000".
        binding.leftLabel.text = getString(
                R.string.diamond_withdrawals_info_minimum_withdrawal,
                (minimumWithdrawal.value as Number).toInt().toString()
        )
        binding.errorText.text = (exchangeRate.value as Number).toFloat().formatAsDiamondExchangePrice()
        binding.titleText.setOnClickListener(DiamondClickListener(this, 2))
        // With limit 0, DigitsInputFilter replaces each inserted piece by its integer form:
        // pasting "007" inserts "7", and a non-number such as "a" inserts nothing.
        binding.inputField.filters = arrayOf<InputFilter>(DigitsInputFilter(0))
        binding.inputField.addTextChangedListener(g2_2(this, 4))
        binding.submitButton.setOnClickListener(ClickDispatcher(binding, this, 3))

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        viewModel.loading.observe(viewLifecycleOwner, DiamondFragmentObserver(this, 0))
        viewModel.errorView.observe(viewLifecycleOwner, DiamondFragmentObserver(this, 1))
        viewModel.payout.observe(viewLifecycleOwner, DiamondFragmentObserver(this, 2))
        viewModel.messageView.observe(viewLifecycleOwner, DiamondFragmentObserver(this, 3))
        viewModel.loadResidenceLabel(requireContext())
    }

    companion object
}
