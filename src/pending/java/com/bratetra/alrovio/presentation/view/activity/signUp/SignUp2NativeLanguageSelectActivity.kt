/*
 * Runs the sign-up step where the user builds a list of native languages, acting as a passive view
 * for SignUp2Presenter. onCreate builds and attaches the presenter, sets up the list, then seeds
 * it with the device locale; after that the presenter drives the screen through the SignUp2View
 * callbacks. Row clicks come back through onClickLanguage, onClickLevel and onClickDeleteButton
 * and are forwarded to the presenter. Language and level choices are made in separate activities
 * started for a result, whose Parceler-wrapped Language is unwrapped in onActivityResult and
 * passed back to the presenter.
 */
package com.bratetra.alrovio.presentation.view.activity.signUp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView

import butterknife.bindView

import com.google.firebase.perf.metrics.AppStartTrace
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.RemoteConfigManager
import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.repository.SignUp2NativeLanguageRepositoryImpl
import com.bratetra.alrovio.domain.usecase.signUpV2.SignUp2SetNativeLanguageUseCaseImpl
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.presentation.presenter.signUpV2.SignUp2Presenter
import com.bratetra.alrovio.presentation.view.activity.profileEdit.LanguageSelectorActivity
import com.bratetra.alrovio.presentation.view.activity.profileEdit.LevelSelectorActivity
import com.bratetra.alrovio.presentation.view.adapter.signUp.SignUpNativeLanguageRecyclerAdapter
import com.bratetra.alrovio.presentation.view.decoration.ProfileEditRecyclerItemDecoration
import com.bratetra.alrovio.presentation.view.signUpV2.SignUp2View

import org.parceler.Parcels

import java.util.Locale

class SignUp2NativeLanguageSelectActivity : AppCompatActivity(), SignUp2View {


  /**
   * Request codes shared with the picker activities. showLanguageSelector takes its code from the
   * presenter, and showLevelSelector always uses CHANGE_LEVEL; onActivityResult branches on the
   * same values.
   */
  companion object {
    const val ADD_LANGUAGE       = 5
    const val CHANGE_LANGUAGE    = 6
    const val DELETE_LANGUAGE    = 7
    const val CHANGE_LEVEL       = 8

    @JvmStatic
    fun createIntent(context: Context): Intent {
      return Intent(context, SignUp2NativeLanguageSelectActivity::class.java)
    }
  }

  private val rootView: View by bindView(R.id.activity_sign_up2_native_language_select)
  private val addLanguageButton: View by bindView(R.id.button_add_native_language)
  private val nextButton: Button by bindView(R.id.button_next)
  private val recyclerView: RecyclerView by bindView(R.id.rv_native_language)
  private val toolbar: Toolbar                           by bindView(R.id.toolbar_sign_up_2_native_language)
  private val editableDescription: TextView             by bindView(R.id.editable_description)

  private val nativeLanguageLayoutManager = LinearLayoutManager(this)
  // Swipe-left handling for the native language rows
  private val nativeLanguageDecor         = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    // The helper only listens for left swipes, and onMove returning false means rows can never be
    // dragged to a new position.
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
      // Nothing is removed here: notifying a change rebinds the row at its adapter position, so
      // the swiped row is redrawn in place. Deletion goes through onClickDeleteButton and the
      // presenter instead.
      rvAdapter.notifyItemChanged(viewHolder.adapterPosition)
    }
  })

  lateinit var presenter:     SignUp2Presenter
  lateinit var rvAdapter:     SignUpNativeLanguageRecyclerAdapter

  override fun onCreate(savedInstanceState: android.os.Bundle?) {
    AppStartTrace.setLauncherActivityOnCreateTime("com.bratetra.alrovio.presentation.view.activity.signUp.SignUp2NativeLanguageSelectActivity")
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_sign_up2_native_language_select)
    FirebaseEvent.sendEvent("sign_up_edit_native_language", null)

    // The presenter is wired by hand with its use case and repository, and attachView comes before
    // any other presenter call so it has a view to report to.
    presenter = SignUp2Presenter(SignUp2SetNativeLanguageUseCaseImpl(SignUp2NativeLanguageRepositoryImpl()))
    presenter.attachView(this)

    // rvAdapter is lateinit and is only assigned in setUpRecyclerView, so this call must come
    // before any presenter call that can render a list through setDefaultLanguage or
    // updateLanguageRecyclerView.
    setUpRecyclerView()

    // The device's default locale is handed to the presenter as the starting native language.
    val defaultLanguage = Locale.getDefault()
    presenter.setInitialLanguage(defaultLanguage)

    addLanguageButton.setOnClickListener { presenter.onClickAddLanguageButton() }
    nextButton.setOnClickListener { presenter.onClickNextButton() }

    setSupportActionBar(toolbar)
    supportActionBar?.show()
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setHomeButtonEnabled(true)

    // The remote config value decides whether the presenter calls back into
    // showLanguageIsEditableDescription.
    presenter.setVisibilityOfEditableDescription(RemoteConfigManager.signUpDescriptionConfig)
  }

  override fun onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime("com.bratetra.alrovio.presentation.view.activity.signUp.SignUp2NativeLanguageSelectActivity")
    super.onResume()
  }

  override fun onStart() {
    AppStartTrace.setLauncherActivityOnStartTime("com.bratetra.alrovio.presentation.view.activity.signUp.SignUp2NativeLanguageSelectActivity")
    super.onStart()
  }

  override fun onDestroy() {
    // Detaching before super.onDestroy stops the presenter from calling back into a view that is
    // being torn down.
    presenter.detachView()
    super.onDestroy()
  }

  override fun showLanguageIsEditableDescription() {
    editableDescription.visible()
  }

  override fun init() {

  }

  override fun getContext(): Context {
    return this
  }

  override fun setDefaultLanguage(nativeLanguages: List<Language>) {
    rvAdapter.setLanguages(nativeLanguages)
  }

  override fun updateLanguageRecyclerView(nativeLanguages: List<Language>) {
    rvAdapter.setLanguages(nativeLanguages)
  }

  override fun showLanguageSelector(languageIds: Array<Int>, languageId: Int?, requestCode: Int) {
    startActivityForResult(LanguageSelectorActivity.createIntent(this, languageIds, languageId, requestCode) ,requestCode)
  }

  override fun showLevelSelector(languageId: Long, levelId: Long) {
    val intent = LevelSelectorActivity.createIntentForSignUp(this, languageId, levelId, CHANGE_LEVEL)
    startActivityForResult(intent, CHANGE_LEVEL)
  }

  override fun showSignUp3() {
    startActivity(SignUp3AuthenticationActivity.createIntent(this))
  }

  override fun showMessage(message: Int) {
    val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
    // The snackbar's own text view is looked up by the Material snackbar_text id so its colour can
    // be set to white.
    val textView = snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView
    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white))
    snackbar.show()
  }

  override fun onClickLanguage(language: Language) {
    presenter.onClickLanguage(language)
  }

  override fun onClickLevel(language: Language) {
    presenter.onClickLanguageLevel(language)
  }

  override fun enableSwipeToDelete() {
    // The same helper instance is reused. Attaching it to the list turns swipe handling on, and
    // attaching it to null in disableSwipeToDelete turns it off again.
    nativeLanguageDecor.attachToRecyclerView(recyclerView)
  }

  override fun disableSwipeToDelete() {
    nativeLanguageDecor.attachToRecyclerView(null)
  }

  override fun onClickDeleteButton(language: Language) {
    presenter.deleteLanguage(language)
  }


  /**
   * Only RESULT_OK results are acted on. Cancelled results and unknown request codes fall through
   * without any change.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    when (requestCode) {
      ADD_LANGUAGE -> {
        if (resultCode == Activity.RESULT_OK) {
          presenter.addLanguage(Parcels.unwrap<Language>(data?.getParcelableExtra("LANGUAGE")))
        }
      }
      CHANGE_LANGUAGE -> {
        if (resultCode == Activity.RESULT_OK) {
          // The replaced language's id comes back as an Int extra under oldLanguageId and is
          // widened to Long for updateLanguage.
          presenter.updateLanguage(Parcels.unwrap<Language>(data?.extras?.getParcelable("LANGUAGE")),
              data?.extras?.getInt("oldLanguageId")?.toLong()!!)
        }
      }
      DELETE_LANGUAGE -> {
        if (resultCode == Activity.RESULT_OK) {
          presenter.deleteLanguage(Parcels.unwrap<Language>(data?.getParcelableExtra("LANGUAGE")))
        }
      }
      CHANGE_LEVEL -> {
        if (resultCode == Activity.RESULT_OK) {
          val language = Parcels.unwrap<Language>(data?.getParcelableExtra("LANGUAGE"))
          // The level selector edits an existing entry, so the returned language's own id is
          // passed as the id to replace.
          presenter.updateLanguage(language, language.languageId)
        }
      }
    }


  }

  /**
   * Nested scrolling and overscroll effects are turned off for the list. The adapter starts with
   * an empty list and receives this activity, whose click callbacks forward to the presenter;
   * entries arrive later through setLanguages.
   */
  private fun setUpRecyclerView() {
    recyclerView.setNestedScrollingEnabled(false)
    recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER)
    recyclerView.addItemDecoration(ProfileEditRecyclerItemDecoration(this))
    rvAdapter = SignUpNativeLanguageRecyclerAdapter(this, ArrayList<Language>(), this)
    recyclerView.setAdapter(rvAdapter)
    recyclerView.setLayoutManager(nativeLanguageLayoutManager)
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    // The toolbar's up arrow, enabled in onCreate, is handled as a normal back press.
    if(item?.itemId == android.R.id.home) {
      onBackPressed()
      return true
    }
    return super.onOptionsItemSelected(item)
  }
}
