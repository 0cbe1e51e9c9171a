/*
 * Screen for editing the self-introduction text. onCreate builds the presenter and points its
 * second field back at this fragment, and onCreateView inflates the binding. onViewCreated then
 * fills the edit field from the lazily loaded profile. Text changes are only listened to between
 * onResume and onPause, and the presenter's subscriptions are cleared when the view is destroyed.
 */
package app.profile.selfintro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.SearchInputBinding
import app.core.AppContextHolder
import app.inject.ProviderUtils
import app.loader.SupplementCategory
import app.media.DispatchingHandler
import app.misc.FormatParser
import app.repository.CountryRepository
import app.util.DrawableUtils
import app.worker.CoinHistoryKind
import app.worker.CoinIntents
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import rx.subscriptions.CompositeSubscription
import disposables.Disposable
import disposables.EmptyDisposable
import functions.Schedulers

class SelfIntroEditFragment : Fragment() {
    lateinit var binding: SearchInputBinding
    lateinit var presenter: FormatParser
    /**
     * Computed when value is first read, which happens in onViewCreated.
     */
    val profile: Lazy<ProfileEntity> = lazy(SupplementCategory(this, 2))
    /**
     * Holds the active text-change subscription; it is replaced on each onResume and disposed on
     * each onPause.
     */
    var subscription: Disposable =
        EmptyDisposable(Schedulers.timeout, 0)

    companion object {

        val TAG: String = SelfIntroEditFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppController.instance
        AppContextHolder.applicationComponent().fragmentComponent()

        val coinIntents = CoinIntents()
        // The provided repository is not used further
        ProviderUtils.provide(CoinHistoryKind())
        presenter = FormatParser(
            CountryRepository(),
            DrawableUtils.provideCompositeSubscription(coinIntents))
        presenter.second = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit_self_introduce, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (presenter.first as CompositeSubscription).clear()
    }

    override fun onPause() {
        super.onPause()
        subscription.dispose()
    }

    override fun onResume() {
        super.onResume()
        // skip(1) drops the first item from the text stream, so only later items reach the
        // handler. binding must already exist here, which holds because onCreateView runs before
        // onResume.
        subscription = AppContextHolder.textChanges(binding.selfIntroductionEditText)
            .skip(1)
            .subscribe(DispatchingHandler(this, 8))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presenter2 = presenter
        val introduce = profile.value.selfIntroduction
        // With no stored introduction, the field keeps its inflated contents.
        if (introduce == null) {
            return
        }
        // Reaches the binding through the presenter's back-reference that was set in onCreate.
        val introView = presenter2.second as SelfIntroEditFragment
        introView.binding.selfIntroductionEditText.setText(introduce)
    }
}
