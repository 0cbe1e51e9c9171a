/*
 * Shows the sign-up study languages in a list and saves a default study language each time its
 * view is built. onCreate injects the presenter, gives it this fragment as its view and gives it a
 * fresh disposable container. onViewCreated sets up the list with an empty adapter and then asks
 * the presenter to save the default language. showStudyLanguages, when called, fills the adapter
 * and replaces the value held by the sign-up fragment. Subscriptions are cleared when the view is
 * destroyed.
 */
package app.signup

import android.os.Bundle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.languageselector.SelectorAdapter
import app.messaging2.TaggedCallback
import app.profile.language.CarouselDecoration
import app.work2.SwitchSupplier
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import databinding.FragmentIxbeVoSelectBinding
import javax.inject.Inject

class IxbeVoSelectFragment : Fragment() {

    private var adapter: SelectorAdapter? = null
    lateinit var binding: FragmentIxbeVoSelectBinding
    /**
     * Computed on first read, which happens in onViewCreated, and then reused for the fragment's
     * lifetime.
     */
    private val defaultLanguageId: Long by lazy(SwitchSupplier(this, 15))
    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * constructed, before it is started, as the activity result API requires.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TaggedCallback(this, 11))
    @Inject
    lateinit var presenter: IxbeVoPresenter

    val layoutManager = LinearLayoutManager(context)

    var selectedIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as AppController).applicationComponent.inject(this)
        // Lets the presenter call back into this fragment.
        this.presenter.view = this
        // A new container is created on every onCreate. onDestroyView clears it.
        this.presenter.compositeSubscription = CompositeDisposable()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_study_language_select, container, false)
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding.recyclerView.setNestedScrollingEnabled(false)
        this.binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER)
        this.binding.recyclerView.addItemDecoration(CarouselDecoration(requireContext()))
        // Starts with an empty list. showStudyLanguages later swaps in the real items.
        adapter = SelectorAdapter(requireContext(), ArrayList<LanguageEntity>(), this)
        this.binding.recyclerView.setAdapter(adapter)
        this.binding.recyclerView.setLayoutManager(layoutManager)

        // Level 1 and a non-native flag are fixed here. Because this runs on every view creation,
        // returning to the fragment saves the default again.
        val languageEntity = LanguageEntity().apply {
            languageId = defaultLanguageId
            learningLevelId = 1L
            isNative = false
        }
        presenter.saveLanguage(languageEntity)
    }


    override fun onResume() {
        super.onResume()
        // Redraws every row, so changes made while the fragment was paused are shown.
        adapter?.notifyDataSetChanged()
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }


    override fun onDestroyView() {
        // clear disposes the current subscriptions but keeps the container usable. onCreate
        // supplies a new one anyway.
        presenter.compositeSubscription.clear()
        super.onDestroyView()
    }

    fun showStudyLanguages(studyLanguages: List<LanguageEntity>) {
        // Returns without effect if the view, and so the adapter, has not been created yet.
        val adapter = this.adapter ?: return
        adapter.items = studyLanguages
        adapter.notifyDataSetChanged()
        // Tell the hosting sign-up screen that the selection has changed
        val activity = adapter.host as FragmentActivity
        // The cast above only works if the adapter's host context is the host activity. A missing tag,
        // or a fragment of another type, gives null and the call is skipped.
        val signUpFragment = activity.supportFragmentManager.findFragmentByTag("SignUp2Fragment") as? SignUpFragment
        signUpFragment?.resultHolder?.value = SignUpUserEntity()
    }
}
