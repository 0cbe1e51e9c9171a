package app.purchase

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.analytics.AnswerActionResult
import app.callbacks2.CallbackDispatcher
import app.funnel.FunnelTracker
import app.menu.ClickDispatcher
import coin.ObserverAdapter
import coin.UserViewModel
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.data.preference.UserPref
import injection.ComponentHolder
import databinding.DialogRequiredPremiumOrCoinBinding
import executors.ViewUtils
import javax.inject.Provider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import app.api2.ApiDispatcherHolder as BackgroundThread
import viewmodel.ViewModelFactory

class RequiredCoinDialogFragment : DialogFragment() {
    var continuation: Continuation<CoinDialogResult>? = null
    /**
     * The factory is assigned in onCreate, so this must not be read before then.
     */
    val userViewModel: UserViewModel by viewModels { viewModelFactory }
    lateinit var binding: DialogRequiredPremiumOrCoinBinding

    /**
     * Any dismissal that did not set another result reports CLOSE.
     */
    var dismissResult: CoinDialogResult = CoinDialogResult.CLOSE
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * A missing "required_coins" argument reads as 0, and then any balance counts as enough.
     */
    val requiredCoin: Int by lazy { requireArguments().getInt("required_coins") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model factory, made as CoinFragment makes its UserViewModel's
        val apiClient = ComponentHolder.applicationComponent().getNewApiClient()
        viewModelFactory = ViewModelFactory(Provider { UserViewModel(UserPref.getUser(), BackgroundThread(apiClient)) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRequiredPremiumOrCoinBinding.inflate(inflater)
        return binding.getRoot()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resumes the suspended caller on every dismissal, whether it came from a button, back or
        // outside touch.
        continuation?.resumeWith(Result.success(dismissResult))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The action is fixed from the balance known at view creation. Later balance updates do
        // not change what the submit click does.
        val action: AnswerActionResult =
            if (hasEnoughCoins()) AnswerActionResult.POST_QUESTION else AnswerActionResult.COIN_CHARGE
        binding.inputText.setText("")
        val textView: TextView = binding.coinCountText
        val userCoinEntity: UserCoinEntity? = userViewModel.text.getValue() as UserCoinEntity?
        textView.setText(
            this.getString(
                R.string.pay_coin_my_coin_count,
                userCoinEntity?.totalCoins?.toString() ?: ""
            )
        )
        binding.positiveButton.setText("")
        ViewUtils.hide(binding.positiveButton)
        binding.closeImage.setOnClickListener(ClickDispatcher(action, this, 14))
        FunnelTracker.logPremiumPrompt("post_question_with_coin")
        binding.setLifecycleOwner(viewLifecycleOwner)
        val owner: LifecycleOwner = viewLifecycleOwner
        val observerAdapter: ObserverAdapter =
            ObserverAdapter(
                { CallbackDispatcher(this, action, 22)(it) }
            )
        userViewModel.text.observe(owner, observerAdapter)
        userViewModel.viewModelScope
            .launch { userViewModel.start() }
    }

    /**
     * A missing coin entity counts as 0 coins. For example, 30 coins with 30 required is enough.
     */
    fun hasEnoughCoins(): Boolean {
        val userCoinEntity: UserCoinEntity? = userViewModel.text.getValue() as UserCoinEntity?
        if ((userCoinEntity?.totalCoins ?: 0L) >= requiredCoin) {
            return true
        }
        return false
    }
}
