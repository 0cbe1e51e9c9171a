/*
 * Fragment for the native-language step of sign-up. onCreate injects the presenter and attaches
 * itself to it. onViewCreated shows the preset language and runs the native-language use case
 * through a Single, passing NativeLanguageCallback in mode 0, which calls back into
 * bindNativeLanguage. bindNativeLanguage wires the language button and hands a new
 * SignUpUserEntity to the parent SignUpEditFragment. onDestroyView clears the presenter's
 * subscriptions, so pending callbacks stop reaching a view that is gone.
 */
package app.signup

import android.os.Bundle
import android.support.v4.media.session.GeneralUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import app.answer2.DefaultValueSupplier
import app.emitter.EmitterTask
import app.country.LanguageRegistry
import app.menu.ClickDispatcher
import app.messaging2.TaggedCallback
import app.premium2.PremiumNoOpConsumer
import rx.subscriptions.CompositeSubscription
import app.signin.CallbackDispatcher
import app.usecase.NativeLanguageUseCase
import app.util.AbstractAppHelper
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import databinding.FragmentSignUpNativeLanguageSelectBinding
import executors.gone
import executors.visible
import io.reactivex.rxjava3.core.Single
import androidx.databinding.DataBindingUtil

class SignUpNativeLanguageFragment : Fragment() {
    private lateinit var binding: FragmentSignUpNativeLanguageSelectBinding
    /**
     * Registered as a field during construction, since the result launcher must exist before the
     * fragment starts; NativeLanguageCallback launches the selector through it.
     */
    val languageSelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TaggedCallback(this, 9))
    /**
     * Resolved on first read, which happens in onViewCreated.
     */
    private val languageId: Long by lazy(DefaultValueSupplier(this, 14))

    lateinit var presenter: UseCaseHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as AppController).applicationComponent.inject(this)
        presenter.view = this
        presenter.compositeSubscription = CompositeSubscription()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflates the data-bound layout
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_native_language_select, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The composite is cleared here and replaced with a fresh one in onCreate.
        presenter.compositeSubscription.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The level text is fixed to level 5, matching learningLevelId = 5L below.
        binding.languageItem.textLevel.text = context?.getText(R.string.editProfile_label_learningLevel_id_5)
        binding.languageItem.buttonLanguageLevel.gone()
        // Shows the native icon glyph
        GeneralUtils.setIconText(binding.languageItem.icNative, R.string.ic_gl_ico_native)

        val languageInfo = LanguageRegistry.getLanguageByLong(languageId)
        // If the registry has no entry for the id, the layout's default text stays.
        if (languageInfo != null) {
            binding.languageItem.textLanguage.text = languageInfo.name
        }

        val newLanguageId = LanguageEntity(languageId = languageId, learningLevelId = 5L, isNative = true)

        val compositeSubscription = presenter.compositeSubscription
        // The cast throws if the injected presenter carries a different use case.
        val useCase = presenter.useCase as NativeLanguageUseCase
        val subscriber = AbstractAppHelper.createSubscriber(
            Single.create(EmitterTask(useCase, newLanguageId, 3)),
            NativeLanguageCallback(presenter, newLanguageId, 0)
        )
        subscriber.onError = PremiumNoOpConsumer(11)
        subscriber.onComplete = CallbackDispatcher(8)
        // Added to the presenter's composite so that onDestroyView can cancel it.
        compositeSubscription.add(subscriber.build())
    }

    fun bindNativeLanguage(nativeLanguage: LanguageEntity) {
        // Each bind replaces the previous click listener with one that holds the latest language.
        binding.languageItem.buttonLanguage.setOnClickListener(ClickDispatcher(this, nativeLanguage, 27))

        val languageInfo = LanguageRegistry.getLanguageByLong(nativeLanguage.languageId)
        if (languageInfo != null) {
            binding.languageItem.textLanguage.text = languageInfo.name
        }

        binding.languageItem.buttonDelete.visible()

        // When the fragment is not hosted by a SignUpEditFragment, the safe cast yields null and
        // nothing is reported.
        val parentFragment = (this.parentFragment as? SignUpEditFragment)
        parentFragment?.let {
            parentFragment.resultLiveData?.value = SignUpUserEntity()
        }
    }
}
