/*
 * Edits a profile's self-introduction text. The profile comes from the fragment arguments.
 * onCreate creates a DynamicHolder that holds a CompositeSubscription and points back to this
 * fragment. onViewCreated puts any existing self-introduction into the edit text. While the
 * fragment is resumed, text changes are sent to a MultiTypeHandler. Each resume subscribes again
 * and each pause disposes, so at most one text subscription is live at a time.
 */
package app.profile.ui

import android.os.Bundle
import textevents.TextChangeEventsObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.common.MultiTypeHandler
import app.util2.DynamicHolder
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import databinding.ProfileEditSelfIntroduceBinding
import injection.ComponentHolder
import io.reactivex.rxjava3.disposables.Disposable
import rx.subscriptions.CompositeSubscription

class SelfIntroduceFragment : Fragment() {

    /**
     * requireArguments() throws if the fragment has no arguments, and !! throws if "profile" is
     * absent. It is typed Lazy<Any>, so readers cast the value to ProfileEntity.
     */
    @JvmField
    val profile: Lazy<Any> = lazy { requireArguments().getParcelable<ProfileEntity>("profile")!! }
    lateinit var binding: ProfileEditSelfIntroduceBinding

    lateinit var presenter: DynamicHolder
    /**
     * It starts as an empty Disposable, so dispose() in onPause has something valid to call before
     * any text subscription exists.
     */
    @JvmField
    var subscription: Disposable = Disposable.empty()

    companion object {
        @JvmField
        val TAG: String = SelfIntroduceFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppController.instance
        ComponentHolder.component()
        // Wire up the presenter with its subscriptions (the holder keeps no use case)
        val compositeSubscription = CompositeSubscription()
        // onDestroyView later reads this CompositeSubscription back through presenter.primary and
        // clears it.
        presenter = DynamicHolder(null, compositeSubscription)
        // onViewCreated reaches the binding through this reference and throws if it is null.
        presenter.secondary = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit_self_introduce, container, false) as ProfileEditSelfIntroduceBinding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (presenter.primary as CompositeSubscription).clear()
    }

    override fun onPause() {
        super.onPause()
        subscription.dispose()
    }

    override fun onResume() {
        super.onResume()
        // binding is initialized here because onCreateView precedes onResume. skip(1) drops the
        // observable's first emission.
        subscription = TextChangeEventsObservable(binding.selfIntroductionEditText)
            .skip(1)
            .subscribe(MultiTypeHandler(this, 4))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presenter = this.presenter
        (profile.value as ProfileEntity).selfIntroduction?.let { selfIntroduction ->
            val presenterView = presenter.secondary as SelfIntroduceFragment?
                ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
            // The text is set in onViewCreated, before onResume subscribes, so this initial fill
            // is not delivered to the MultiTypeHandler.
            presenterView.binding.selfIntroductionEditText.setText(selfIntroduction)
        }
    }
}
