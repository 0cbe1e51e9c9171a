/*
 * Runs the first sign-up step, where the user builds a list of languages they are interested in,
 * and hands every decision to a SignUp1Presenter built in onCreate over a use case and repository.
 * Clicks from the buttons and from adapter rows go to the presenter, which calls back through
 * SignUp1View to refresh the adapter, open selector screens for a result, or show messages.
 * Selector results come back through onActivityResult, keyed by the request codes in the companion
 * object. The presenter is attached in onCreate and detached in onDestroy, so it can only reach
 * the view between those calls.
 */
package com.bratetra.alrovio.presentation.view.activity.signUp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat
import android.support.v7.app.e
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import android.support.v7.widget.a.a_2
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
import com.bratetra.alrovio.data.repository.SignUp1InterestedLanguageRepositoryImpl
import com.bratetra.alrovio.domain.usecase.signUpV2.SignUp1SetInterestedLanguageUseCaseImpl
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.presentation.presenter.signUpV2.SignUp1Presenter
import com.bratetra.alrovio.presentation.view.activity.profileEdit.LanguageSelectorActivity
import com.bratetra.alrovio.presentation.view.activity.profileEdit.LevelSelectorActivity
import com.bratetra.alrovio.presentation.view.adapter.signUp.SignUpIxbeVoRecyclerAdapter
import com.bratetra.alrovio.presentation.view.decoration.ProfileEditRecyclerItemDecoration
import com.bratetra.alrovio.presentation.view.signUpV2.SignUp1View

class SignUp1InterestedLanguageSelectActivity : e(), SignUp1View {

    private lateinit var presenter: SignUp1Presenter
    private lateinit var rvAdapter : SignUpIxbeVoRecyclerAdapter

    /**
     * These delegates resolve their view on first access, so they only work after setContentView
     * has run in onCreate.
     */
    private val rootView: View by bindView(R.id.activity_sign_up1_interested_language_select)

    private val addLanguageButton: View by bindView(R.id.button_add_study_language)
    private val nextButton: Button by bindView(R.id.button_next)
    private val recyclerView: RecyclerView by bindView(R.id.rv_interested_language)
    private val editableDescription: TextView by bindView(R.id.editable_description)

    private val toolbar: Toolbar by bindView(R.id.toolbar_sign_up_1_interested_language)

    private val ixbeVoLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
    private val ixbeVoDecor: a_2 = a_2(IxbeVoDecorCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the recorded time is taken as early in creation as
        // possible.
        AppStartTrace.setLauncherActivityOnCreateTime("com.bratetra.alrovio.presentation.view.activity.signUp.SignUp1InterestedLanguageSelectActivity")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up1_interested_language_select)
        FirebaseEvent.sendEvent("sign_up_edit_study_language", null)
        presenter = SignUp1Presenter(SignUp1SetInterestedLanguageUseCaseImpl(SignUp1InterestedLanguageRepositoryImpl()))
        // The view is attached before any other presenter call, so calls that report back to the
        // view have a target.
        presenter.attachView(this)
        // rvAdapter is lateinit, so the recycler view must be set up before setInitialLanguage or
        // any later call can reach setDefaultLanguage or updateLanguageRecyclerView. Otherwise the
        // access would throw UninitializedPropertyAccessException.
        setUpRecyclerView()
        presenter.setInitialLanguage()
        addLanguageButton.setOnClickListener { presenter.onClickAddLanguageButton() }
        nextButton.setOnClickListener { presenter.onClickNextButton() }

        setSupportActionBar(toolbar)
        supportActionBar?.a()
        supportActionBar?.a(true)
        supportActionBar?.b(true)

        // The presenter receives the remote flag and decides whether to call
        // showLanguageIsEditableDescription.
        presenter.setVisibilityOfEditableDescription(RemoteConfigManager.signUpDescriptionConfig)
    }

    /**
     * Only RESULT_OK results are acted on. Cancelled selectors and unknown request codes fall
     * through the when without any effect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            ADD_LANGUAGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The chosen Language comes back as a Parcelable under the "LANGUAGE" key.
                    val language: Language = org.parceler.e.a<Language>(data?.getParcelableExtra("LANGUAGE"))
                    presenter.addLanguage(language)
                }
            }
            CHANGE_LANGUAGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val newLanguage: Language = org.parceler.e.a<Language>(data?.extras?.getParcelable("LANGUAGE"))
                    // The old id travels as an Int and is widened to Long to match updateLanguage.
                    // Bundle.getInt returns 0 when the key is absent.
                    val oldLanguage = data?.extras?.getInt("oldLanguageId")?.toLong()
                    presenter.updateLanguage(newLanguage, oldLanguage!!)
                }
            }
            DELETE_LANGUAGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val language: Language = org.parceler.e.a<Language>(data?.getParcelableExtra("LANGUAGE"))
                    presenter.deleteLanguage(language)
                }
            }
            CHANGE_LEVEL -> {
                if (resultCode == Activity.RESULT_OK) {
                    val language = org.parceler.e.a<Language>(data?.getParcelableExtra("LANGUAGE"))
                    // A level change keeps the same language, so its own languageId is passed as
                    // the id to replace. For example, language 5 at a new level updates the entry
                    // whose id is 5.
                    language.let {
                        presenter.updateLanguage(language, it.languageId)
                    }
                }
            }
        }
    }

    override fun init() {
    }

    private fun setUpRecyclerView() {
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER)
        recyclerView.addItemDecoration(ProfileEditRecyclerItemDecoration(this))
        // The adapter starts empty and is filled through setDefaultLanguage and
        // updateLanguageRecyclerView; the activity takes its row clicks.
        rvAdapter = SignUpIxbeVoRecyclerAdapter(this, mutableListOf(), this)
        recyclerView.setAdapter(rvAdapter)
        recyclerView.setLayoutManager(ixbeVoLayoutManager)
    }

    override fun showLanguageIsEditableDescription() {
        editableDescription.visible()
    }

    /**
     * Returns the activity itself, which showMessage uses for the colour lookup.
     */
    override fun getContext(): Context {
        return this
    }

    /**
     * Both this method and updateLanguageRecyclerView hand the whole list to the adapter,
     * replacing what it showed.
     */
    override fun setDefaultLanguage(interestedLanguages: MutableList<Language>) {
        rvAdapter.setLanguages(interestedLanguages)
    }

    override fun updateLanguageRecyclerView(interestedLanguages: MutableList<Language>) {
        rvAdapter.setLanguages(interestedLanguages)
    }

    override fun showLanguageSelector(languageIds: Array<Int>, languageId: Int?, requestCode: Int) {
        languageIds.forEach { it.toString() }
        languageId?.toString()
        // The request code goes both into the intent and to startActivityForResult. The selector
        // is therefore opened for either ADD_LANGUAGE or CHANGE_LANGUAGE, and onActivityResult
        // routes the reply to the matching branch.
        startActivityForResult(LanguageSelectorActivity.createIntent(this, languageIds, languageId, requestCode), requestCode)
    }

    override fun showLevelSelector(languageId: Long, levelId: Long) {
        // A level selection always returns under CHANGE_LEVEL and is handled by that branch of
        // onActivityResult.
        startActivityForResult(LevelSelectorActivity.createIntentForSignUp(this, languageId, levelId, CHANGE_LEVEL), CHANGE_LEVEL)
    }

    override fun showLevelDescriptionDialog() {
    }

    override fun showSignUp2() {
        // This screen is not finished here, so it stays on the back stack beneath the next step.
        startActivity(SignUp2NativeLanguageSelectActivity.createIntent(this))
    }

    /**
     * The message is a string resource id. The snackbar text is recoloured white before the bar is
     * shown.
     */
    override fun showMessage(message: Int) {
        val bar: Snackbar = Snackbar.a(rootView, message, Snackbar.LENGTH_LONG)
        val tv: TextView = bar.a().findViewById(R.id.snackbar_text) as TextView
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white))
        bar.b()
    }

    /**
     * Enable attaches the decoration to the RecyclerView; disable passes null to detach it.
     */
    override fun enableSwipeToDelete() {
        ixbeVoDecor.a(recyclerView)
    }

    override fun disableSwipeToDelete() {
        ixbeVoDecor.a(null)
    }

    /**
     * The adapter reports row clicks through these three methods, and each is forwarded unchanged
     * to the presenter.
     */
    override fun onClickLanguage(language: Language) {
        presenter.onClickLanguage(language)
    }

    override fun onClickDeleteButton(language: Language) {
        // A delete from a row goes to the same presenter call as a DELETE_LANGUAGE result from a
        // selector.
        presenter.deleteLanguage(language)
    }

    override fun onClickLevel(language: Language) {
        presenter.onClickLanguageLevel(language)
    }

    override fun onDestroy() {
        // The presenter is detached before the activity is torn down, so it stops calling into a
        // destroyed view.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            // 戻るを押す度にデータをリセット
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Both the hardware back key and the toolbar home button end up here. The sign-up data is
        // cleared before the activity closes.
        presenter.clearAllOfSignUpData()
        super.onBackPressed()
    }

    override fun onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.bratetra.alrovio.presentation.view.activity.signUp.SignUp1InterestedLanguageSelectActivity")
        super.onResume()
    }

    override fun onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.bratetra.alrovio.presentation.view.activity.signUp.SignUp1InterestedLanguageSelectActivity")
        super.onStart()
    }

    companion object {
        private const val TAG = "SignUp1InterestedLanguageSelectActivity"

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, SignUp1InterestedLanguageSelectActivity::class.java)
        }

        /**
         * Request codes for the selector screens. They must stay distinct, because
         * onActivityResult tells results apart only by this value.
         */
        const val ADD_LANGUAGE: Int = 1
        const val CHANGE_LANGUAGE: Int = 2
        const val DELETE_LANGUAGE: Int = 3
        const val CHANGE_LEVEL: Int = 4
    }
}
