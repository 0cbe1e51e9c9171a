/*
 * Runs the native-language step of sign-up, keeping the language list in the presenter and only
 * drawing it here. onCreate injects the presenter, and onViewCreated builds the list, attaches
 * this view and adds the language passed to newInstance. Row clicks go to the presenter.
 * showLanguageSelector and showLevelSelector start activities for result. onActivityResult decodes
 * the chosen language and routes it to the presenter by request code. The presenter sends the list
 * back through updateLanguageRecyclerView, which refreshes the adapter and shows the add button
 * only while fewer than two languages are listed.
 */
package com.bratetra.alrovio.ui.signup

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.databinding.FragmentNativeLanguageSelectBinding
import com.bratetra.alrovio.ui.languageselector.LanguageSelectorActivity
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity
import com.bratetra.alrovio.ui.profileedit.language.ProfileEditRecyclerItemDecoration
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.util.extension.invisible
import com.bratetra.alrovio.util.stickers.GsonParcels
import javax.inject.Inject
import timber.log.Timber.d

/**
 * Native language selection step of sign-up.
 */
class NativeLanguageSelectFragment : Fragment(), SignUpNativeLanguageSelectView {
  /**
   * Read on first use in onViewCreated; requireArguments throws if no arguments were set, so the
   * fragment should be built with newInstance.
   */
  private val initialLanguageId by lazy { requireArguments().getLong(INITIAL_LANGUAGE_ID) }

  /**
   * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var binding: FragmentNativeLanguageSelectBinding
  /**
   * Filled by applicationComponent.inject in onCreate, before any view callback uses it.
   */
  @Inject
  lateinit var presenter: SignUpNativeLanguageSelectPresenter
  /**
   * Created in setUpRecyclerView, which must run before updateLanguageRecyclerView is called.
   */
  private lateinit var rvAdapter: SignUpNativeLanguageRecyclerAdapter

  private val TAG = NativeLanguageSelectFragment::class.simpleName

  private val nativeLanguageLayoutManager = LinearLayoutManager(context)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    d("onCreate()")
    // Throws ClassCastException if the application is not an AppController.
    val appController = requireActivity().application as AppController
    appController.applicationComponent.inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    super.onCreateView(inflater, container, savedInstanceState)
    d("onCreateView()")
    // attachToRoot is false because the fragment manager attaches the returned root.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_native_language_select, container, false)
    return binding.root
  }

  companion object {

    const val INITIAL_LANGUAGE_ID = "INITIAL_LANGUAGE_ID"

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult, so they must
     * stay distinct.
     */
    const val ADD_LANGUAGE = 5
    const val CHANGE_LANGUAGE = 6
    const val DELETE_LANGUAGE = 7
    const val CHANGE_LEVEL = 8

    /**
     * Stores the id under INITIAL_LANGUAGE_ID for initialLanguageId; newInstance(3L) makes the
     * first list entry languageId 3.
     */
    fun newInstance(languageId: Long): NativeLanguageSelectFragment {
      d("newInstance: initialLanguageId = $languageId")
      val fragment = NativeLanguageSelectFragment()
      val bundle = Bundle().apply {
        putLong(INITIAL_LANGUAGE_ID, languageId)
      }
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // A result without an intent is ignored whatever its resultCode.
    if (data == null) return

    when (requestCode) {
      ADD_LANGUAGE -> {
        if (resultCode == RESULT_OK) {
          // The LANGUAGE extra holds a JSON string that GsonParcels turns back into a
          // LanguageEntity.
          val languageParcel = data.getStringExtra("LANGUAGE")
          val language = GsonParcels.unwrap(languageParcel, LanguageEntity::class.java)
          presenter.addLanguage(language)
        }
      }
      CHANGE_LANGUAGE -> {
        if (resultCode == RESULT_OK) {
          val languageParcel = data.getStringExtra("LANGUAGE")
          val language = GsonParcels.unwrap(languageParcel, LanguageEntity::class.java)
          // The old id arrives as an Int and is widened, so extra 12 becomes 12L; missing extras
          // throw NullPointerException.
          val oldLanguageId = data.extras?.getInt("oldLanguageId")?.toLong() ?: throw NullPointerException()
          presenter.updateLanguage(language, oldLanguageId)
        }
      }
      DELETE_LANGUAGE -> {
        if (resultCode == RESULT_OK) {
          val languageParcel = data.getStringExtra("LANGUAGE")
          val language = GsonParcels.unwrap(languageParcel, LanguageEntity::class.java)
          presenter.deleteLanguage(language)
        }
      }
      CHANGE_LEVEL -> {
        if (resultCode == RESULT_OK) {
          val languageParcel = data.getStringExtra("LANGUAGE")
          val language = GsonParcels.unwrap(languageParcel, LanguageEntity::class.java)
          // A level change keeps the same language, so the entity's own id is passed as the id to
          // replace.
          presenter.updateLanguage(language, language.languageId)
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    d("onViewCreated()")
    // Runs before attachView and addLanguage so rvAdapter exists when the presenter calls back.
    setUpRecyclerView()
    // The view is attached here and detached in onDestroyView, so each recreated view gets the
    // presenter again.
    presenter.attachView(this)
    // The 2 here matches the limit checked in onNativeLanguagesChanged.
    binding.nativeLanguageRestriction.text = getString(R.string.signup_multiple_native_language_restriction, 2)

    // Runs on every view creation, marking the initial language native with levelId 5.
    presenter.addLanguage(LanguageEntity(languageId = initialLanguageId, levelId = 5L, nativeLevel = true))

    binding.buttonAddNativeLanguage.root.setOnClickListener { presenter.onClickAddLanguage() }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    d("onSaveInstanceState()")
  }

  override fun onResume() {
    super.onResume()
    d("onResume()")
  }

  private fun setUpRecyclerView() {
    binding.rvNativeLanguage.apply {
      isNestedScrollingEnabled = false
      overScrollMode = View.OVER_SCROLL_NEVER
      addItemDecoration(ProfileEditRecyclerItemDecoration(requireContext()))
      // The list starts empty, and this fragment receives row clicks through onClickLanguage,
      // onClickLevel and onClickDeleteButton.
      rvAdapter = SignUpNativeLanguageRecyclerAdapter(
          context = requireContext(),
          nativeLanguages = mutableListOf(),
          onItemClick = this@NativeLanguageSelectFragment)
      adapter = rvAdapter
      layoutManager = LinearLayoutManager(requireContext())
    }
  }

  override fun showLanguageSelector(languageIds: Array<Int>, languageId: Int?, requestCode: Int) {
    // The same requestCode goes in the intent and in startActivityForResult, so the result reaches
    // the matching onActivityResult branch.
    val intent = LanguageSelectorActivity
        .createIntent(
            context = requireContext(),
            supportedLangIds = languageIds,
            initialLanguageId = languageId,
            previousActivity = getString(R.string.profile_label_nativeLanguage),
            requestCode = requestCode
        )
    startActivityForResult(intent, requestCode)
  }

  override fun onClickLanguage(language: LanguageEntity) {
    presenter.onClickLanguage(language)
  }

  override fun onClickLevel(language: LanguageEntity) {
    presenter.onClickLanguageLevel(language)
  }

  /**
   * A row delete goes straight to the presenter, without the selector used by the DELETE_LANGUAGE
   * result.
   */
  override fun onClickDeleteButton(language: LanguageEntity) {
    presenter.deleteLanguage(language)
  }

  override fun showLevelSelector(languageId: Long, levelId: Long) {
    val requestCode = CHANGE_LEVEL
    val intent = LevelSelectorActivity.createIntentForSignUp(
        context = requireContext(),
        languageId = languageId,
        levelId = levelId,
        requestCode = requestCode
    )
    startActivityForResult(intent, requestCode)
  }

  fun onNativeLanguagesChanged(nativeLanguages: List<LanguageEntity>) {
    // One language shows the add button; two or more hide it.
    if (nativeLanguages.size < 2) {
      binding.buttonAddNativeLanguage.root.visible()
    } else {
      binding.buttonAddNativeLanguage.root.invisible()
    }
  }

  override fun updateLanguageRecyclerView(nativeLanguages: MutableList<LanguageEntity>) {
    // The adapter is updated first, then the button state.
    rvAdapter.setLanguages(nativeLanguages)
    onNativeLanguagesChanged(nativeLanguages)
  }

  /**
   * message is a string resource id, not text.
   */
  override fun toast(message: Int) {
    Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).apply {
      // The color resource is resolved to a color int.
      setActionTextColor(ContextCompat.getColor(requireContext(), R.color.white))
      show()
    }
  }

  override fun onDestroyView() {
    // The presenter drops this view before super tears down the view hierarchy.
    presenter.detachView()
    super.onDestroyView()
  }
}
