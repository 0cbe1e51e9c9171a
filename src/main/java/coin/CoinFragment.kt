/*
 * Shows the signed-in user's coin balance above a two-tab debit/credit history pager. onCreate
 * sets a factory whose provider builds UserViewModel from the stored user and an
 * ApiDispatcherHolder over a fresh API client. The by viewModels delegate reads that factory
 * lazily, so it must be set before userViewModel is first used in onCreateView. Observers
 * registered there turn the view model's flag and text into swipe enabling and the balance, and
 * onViewCreated then starts its loading.
 */
package coin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import coin2.CoinHistoryFrom
import com.google.android.material.tabs.TabLayoutMediator
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import databinding.FragmentCoinBinding
import injection.ComponentHolder
import kotlinx.coroutines.launch
import app.api2.ApiDispatcherHolder
import com.bratetra.alrovio.data.preference.UserPref
import javax.inject.Provider
import viewmodel.ViewModelFactory

class CoinFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelFactory
    private val userViewModel: UserViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val apiClient = ComponentHolder.applicationComponent().getNewApiClient()
        // The provider runs only when no UserViewModel is stored yet, so a retained view model
        // keeps the user and client it was first built with.
        viewModelFactory = ViewModelFactory(Provider { UserViewModel(UserPref.getUser(), ApiDispatcherHolder(apiClient)) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: FragmentCoinBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_coin,
            container,
            false
        )

        // 履歴の送信元を取得
        val historyFrom = arguments?.let {
            // historyFrom is null when the fragment has no arguments or the key is absent, and the
            // pager adapter receives that null as is.
            BundleCompat.getSerializable(it, "KEY_COIN_HISTORY_FROM", CoinHistoryFrom::class.java)
        }
        with(binding) {
            // 戻るボタンの設定
            backButton.setOnClickListener {
                // Finishes the hosting activity outright rather than popping this fragment.
                requireActivity().finish()
            }

            // ViewPagerの設定
            viewPager.adapter = CoinHistoryPagerAdapter(this@CoinFragment, historyFrom)
            // Tab text is keyed by CoinHistoryType ordinal, so page order must match the enum; any
            // other position throws.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.setText(
                    when (position) {
                        CoinHistoryType.DEBIT.ordinal -> R.string.coin_history_debit
                        CoinHistoryType.CREDIT.ordinal -> R.string.coin_history_credit
                        else -> throw IllegalArgumentException("Unknown fragment index: $position")
                    }
                )
            }.attach()
        }

        // Swiping between pages is disabled while loading.
        // flag is the view model's loading state (true until the first load ends).
        userViewModel.flag.observe(viewLifecycleOwner) {
            binding.viewPager.isUserInputEnabled = !it
        }
        // The balance that the server gives for the signed-in user.
        userViewModel.text.observe(viewLifecycleOwner) {
            binding.coinCountText.text = it.totalCoins.toString()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        (activity as? AppCompatActivity)
            ?.supportActionBar?.setTitle(R.string.common_coin)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Launched in viewModelScope, not the view lifecycle, so start outlives the view and is
        // called again each time the view is recreated.
        userViewModel.viewModelScope.launch {
            userViewModel.start()
        }
    }
}
