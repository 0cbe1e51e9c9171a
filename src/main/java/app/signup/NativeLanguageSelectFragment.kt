/*
 * Lets the user see and change their native language during sign-up. onCreate injects the
 * SignUpCoordinator and gives it this view and a fresh CompositeDisposable. onViewCreated shows
 * the native language already kept in SignUpInfoPref, or else the device language, which it first
 * stores through the presenter's use case. A pick made in the language selector comes back through
 * resultLauncher, which rewrites the stored entry and calls showNativeLanguage to refresh the row
 * and reset the parent's result.
 */
package app.signup

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import databinding.FragmentSignUpNativeLanguageSelectBinding
import app.events2.CallbackDispatcher
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import androidx.databinding.DataBindingUtil
import app.questiondetail.SwitchFunction1
import android.support.v4.media.session.GeneralUtils
import java.util.Locale
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import android.app.Activity
import androidx.core.os.BundleCompat
import com.bratetra.alrovio.data.preference.SignUpInfoPref
import com.bratetra.alrovio.data.preference.SignUpNativeLanguageEntity
import app.callbacks.ClickDispatcher
import app.country.LanguageRegistry
import io.reactivex.rxjava3.disposables.CompositeDisposable
import executors.disable
import executors.hide

class NativeLanguageSelectFragment : Fragment() {
    @Inject
    lateinit var presenter: SignUpCoordinator

    lateinit var binding: FragmentSignUpNativeLanguageSelectBinding
    /**
     * Lazy, so the locale is only read when no native language is stored yet; after that the value
     * stays fixed for this fragment instance.
     */
    private val languageId: Long by lazy {
        // The device language's id (English (US) when it is not supported).
        LanguageRegistry.toLanguageId(Locale.getDefault().language).toLong()
    }
    /**
     * Registered in a field initializer so it exists before the fragment is created, as
     * registerForActivityResult requires; a result that is cancelled, has no data or has no
     * LANGUAGE extra changes nothing.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data ?: return@registerForActivityResult
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // The language selector (request 6) returns the picked language under "LANGUAGE"
            // and the one it replaces under "oldLanguageId".
            val entity = data.extras?.let { BundleCompat.getParcelable(it, "LANGUAGE", LanguageEntity::class.java) }
                ?: return@registerForActivityResult
            // A missing extra gives -1, so no entry matches unless one has id -1; the list is then
            // saved unchanged while the picked language is still shown.
            val oldLanguageId = data.getIntExtra("oldLanguageId", -1).toLong()
            // The stored native language is replaced, keeping its level.
            val info = SignUpInfoPref.getInfoEntity()
            info.nativeLanguages = info.nativeLanguages.map {
                // Only the language id changes and learningLevel carries over, so stored [1 at
                // level 3, 2 at level 4] with old 2 and new 7 becomes [1 at level 3, 7 at level
                // 4].
                if (it.languageId == oldLanguageId) SignUpNativeLanguageEntity(entity.languageId, it.learningLevel, true) else it
            }.toMutableList()
            SignUpInfoPref.putInfo(info)
            showNativeLanguage(entity)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as AppController).applicationComponent.inject(this)
        // Set before any view exists, so the subscription started in onViewCreated finds a
        // presenter that already knows this fragment and has a container to join.
        presenter.view = this
        presenter.compositeSubscription = CompositeDisposable()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sign_up_native_language_select,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so a recreated view can add new
        // subscriptions to it; a pending language save is cancelled.
        presenter.compositeSubscription.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The level row is fixed here: it shows a set learning-level label and its button is
        // disabled.
        binding.languageItem.textLevel.setText(context?.getText(R.string.editProfile_label_learningLevel_id_5))
        binding.languageItem.buttonLanguageLevel.disable()
        GeneralUtils.setIconText(binding.languageItem.icNative, R.string.ic_gl_ico_native)

        // A native language already stored for this sign-up is kept; the device language is the default.
        val storedId = SignUpInfoPref.getInfoEntity().nativeLanguages.firstOrNull()?.languageId
        val nativeId = storedId ?: languageId

        // The name is shown at once from the registry; a null lookup leaves the layout's own text.
        val info = LanguageRegistry.getLanguageByLong(nativeId)
        if (info != null) {
            binding.languageItem.textLanguage.setText(info.resourceId)
        }

        // Built from nativeId alone; this same entity is either shown directly or stored and then
        // shown, and it is what the language button later receives.
        val languageEntity = LanguageEntity(
            null,
            nativeId,
            5L,
            true,
            0L,
            0,
            0F,
            null,
            null,
            null
        )

        // A stored language needs no saving, so it is shown and the use case is skipped.
        if (storedId != null) {
            showNativeLanguage(languageEntity)
            return
        }

        // The cast throws ClassCastException if the presenter holds any other use case type; the
        // result serves as the map function.
        val useCase = presenter.useCase as CallbackDispatcher
        // The same languageEntity is stored as the sign-up's native language (LanguageListSubscribe
        // 0) and then shown. The subscription is tracked so onDestroyView can clear it.
        presenter.compositeSubscription.add(
            Observable.create(LanguageListSubscribe(languageEntity, 0))
                .map(useCase)
                .subscribe({ LanguageSelectionCallback(presenter, languageEntity, 0)(it) }, { SwitchFunction1(20)(it) })
        )
    }

    fun showNativeLanguage(nativeLanguages: LanguageEntity) {
        // Rebound on every call so the click handler holds the language shown now, not one from an
        // earlier call.
        binding.languageItem.buttonLanguage.setOnClickListener(ClickDispatcher(this, nativeLanguages, 13))

        val info = LanguageRegistry.getLanguageByLong(nativeLanguages.languageId)
        if (info != null) {
            binding.languageItem.textLanguage.setText(info.resourceId)
        }

        binding.languageItem.buttonDelete.hide()

        // as? yields null when the parent is not a SignUpFragment, and then no result is reset.
        val signUpFragment = parentFragment as? SignUpFragment
        // Each time a language is shown, the parent's result is replaced by a new
        // SignUpUserEntity.
        signUpFragment?.resultHolder?.value = SignUpUserEntity()
    }
}
