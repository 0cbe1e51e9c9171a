/*
 * Hosts the first sign-up step, where the user builds a list of languages of interest, and acts as
 * the passive view for SignUp1Presenter. Button clicks and adapter callbacks go to the presenter,
 * which answers through the SignUp1View methods: it replaces the adapter's list, opens the
 * language or level selector, or shows a snackbar. Selector results come back through
 * onActivityResult, keyed by the request-code constants, and are unwrapped and passed back to the
 * presenter. rvAdapter is lateinit and is assigned only in setUpRecyclerView, so the list
 * callbacks would throw if they ran before onCreate calls it.
 */
package com.bratetra.alrovio.ui.signup

import android.content.Context
import android.content.Intent
import android.databinding.g
import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat
import android.support.v7.app.d
import androidx.recyclerview.widget.LinearLayoutManager
import android.support.v7.widget.a.a_2
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.RemoteConfigManager
import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.databinding.ActivitySignUp1InterestedLanguageSelectBinding
import com.bratetra.alrovio.presentation.view.adapter.signUp.SignUpIxbeVoRecyclerAdapter
import com.bratetra.alrovio.ui.languageselector.LanguageSelectorActivity
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity
import com.bratetra.alrovio.ui.profileedit.language.ProfileEditRecyclerItemDecoration
import com.bratetra.alrovio.util.extension.visible

import org.parceler.e

class SignUp1InterestedLanguageSelectActivity : d(), SignUp1View {
    override fun init() {}

    internal lateinit var presenter: SignUp1Presenter
    internal lateinit var rvAdapter: SignUpIxbeVoRecyclerAdapter

    private val ixbeVoLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
    val binding: ActivitySignUp1InterestedLanguageSelectBinding by lazy {
        g.a<ActivitySignUp1InterestedLanguageSelectBinding>(this,
            R.layout.activity_sign_up1_interested_language_select)
    }

    /**
     * The closure receives this activity, and its background closure later uses that activity as
     * the context for loading the swipe drawable.
     */
    private val ixbeVoDecor = a_2(SignUp1InterestedLanguageSelectActivityIxbeVoDecorClosure(this, 0, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here forces the lazy initializer to run now, before the listeners and
        // the toolbar below use its views.
        binding
        FirebaseEvent.sendEvent("sign_up_edit_study_language", null)
        presenter = SignUp1Presenter(SignUp1SetInterestedLanguageUseCaseImpl(
            SignUp1InterestedLanguageRepositoryImpl()))
        // The view is attached before any other presenter call, so the presenter can call back
        // into this activity from setInitialLanguage onward.
        presenter.attachView(this)
        setUpRecyclerView()
        presenter.setInitialLanguage()
        // The !! throws a NullPointerException if the binding has no such button.
        binding.buttonAddIxbeVo!!.setOnClickListener { presenter.onClickAddLanguageButton() }
        binding.buttonNext.setOnClickListener { presenter.onClickNextButton() }
        setSupportActionBar(binding.toolbarSignUp1InterestedLanguage)
        supportActionBar?.a()
        supportActionBar?.a(true)
        supportActionBar?.b(true)
        presenter.setVisibilityOfEditableDescription(RemoteConfigManager.signUpDescriptionConfig)
    }

    override fun onDestroy() {
        // The presenter is detached before super.onDestroy, so it holds no reference to this
        // activity afterwards.
        presenter.detachView()
        super.onDestroy()
    }

    override fun showLanguageIsEditableDescription() {
        binding.editableDescription.visible()
    }

    override fun getContext(): Context {
        return this
    }

    override fun setDefaultLanguage(interestedLanguages: MutableList<Language>) {
        rvAdapter.setLanguages(interestedLanguages)
    }

    override fun updateLanguageRecyclerView(interestedLanguages: MutableList<Language>) {
        rvAdapter.setLanguages(interestedLanguages)
    }

    override fun showLanguageSelector(languageIds: Array<Int>, languageId: Int?, requestCode: Int) {
        // The same requestCode is placed in the intent and used as the result code, so
        // onActivityResult can send the reply to the matching branch, such as ADD_LANGUAGE or
        // CHANGE_LANGUAGE.
        startActivityForResult(LanguageSelectorActivity.createIntent(this, languageIds, languageId, requestCode), requestCode)
    }

    override fun showLevelSelector(languageId: Long, levelId: Long) {
        startActivityForResult(LevelSelectorActivity.createIntentForSignUp(this, languageId, levelId, CHANGE_LEVEL), CHANGE_LEVEL)
    }

    override fun showLevelDescriptionDialog() {}
    override fun showMessage(message: Int) {
        val snackbar: Snackbar = Snackbar.a(binding.activitySignUp1InterestedLanguageSelect,
            message,
            0)
        // The cast throws ClassCastException if the view with that id is not a TextView.
        val textView = snackbar.a().findViewById(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        snackbar.b()
    }

    override fun enableSwipeToDelete() {
        // Passes the list to ixbeVoDecor.a, and disableSwipeToDelete passes null to the same call.
        ixbeVoDecor.a(binding.rvInterestedLanguage)
    }

    override fun disableSwipeToDelete() {
        ixbeVoDecor.a(null)
    }

    override fun onClickLanguage(language: Language) {
        presenter.onClickLanguage(language)
    }

    override fun onClickLevel(language: Language) {
        presenter.onClickLanguageLevel(language)
    }

    override fun showSignUp2() {
        startActivity(SignUp2NativeLanguageSelectActivity.createIntent(this))
    }

    override fun onClickDeleteButton(language: Language) {
        presenter.deleteLanguage(language)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                // The home button goes through onBackPressed, so it also clears the sign-up data.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Sign-up data is cleared before the activity finishes, so leaving this step by back or
        // home discards it.
        presenter.clearAllOfSignUpData()
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each branch acts only on RESULT_OK, and unknown request codes are ignored.
        when (requestCode) {
            ADD_LANGUAGE -> if (resultCode == RESULT_OK) {
                presenter.addLanguage(e.a(data?.getParcelableExtra("LANGUAGE")))
            }
            CHANGE_LANGUAGE -> if (resultCode == RESULT_OK) {
                val language: Language = e.a(data?.extras?.getParcelable("LANGUAGE"))
                // If data or its extras are null this is null and the !! on the next line throws;
                // if the key is missing, getInt returns 0.
                val oldLanguageId: Long? = data?.extras?.getInt("oldLanguageId")?.toLong()
                presenter.updateLanguage(language, oldLanguageId!!)
            }
            DELETE_LANGUAGE -> if (resultCode == RESULT_OK) {
                presenter.deleteLanguage(e.a(data?.getParcelableExtra("LANGUAGE")))
            }
            CHANGE_LEVEL -> if (resultCode == RESULT_OK) {
                val language: Language = e.a(data?.getParcelableExtra("LANGUAGE"))
                // The same id is passed as both the new and the old id, so the presenter updates
                // the entry in place.
                presenter.updateLanguage(language, language.languageId)
            }
        }
    }

    private fun setUpRecyclerView() {
        // The adapter starts with an empty list, which is replaced through setLanguages.
        rvAdapter = SignUpIxbeVoRecyclerAdapter(this, mutableListOf(), this)
        binding.rvInterestedLanguage.apply {
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            addItemDecoration(ProfileEditRecyclerItemDecoration(this@SignUp1InterestedLanguageSelectActivity))
            adapter = rvAdapter
            layoutManager = ixbeVoLayoutManager
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, SignUp1InterestedLanguageSelectActivity::class.java)

        /**
         * The four request codes are distinct, so onActivityResult can tell apart results from the
         * different selector launches.
         */
        const val TAG = "SignUp1InterestedLanguageSelectActivity"
        const val ADD_LANGUAGE = 1
        const val CHANGE_LANGUAGE = 2
        const val DELETE_LANGUAGE = 3
        const val CHANGE_LEVEL = 4
    }
}
