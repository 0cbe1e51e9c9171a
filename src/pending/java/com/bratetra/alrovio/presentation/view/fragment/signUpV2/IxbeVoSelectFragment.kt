/*
 * Runs a sign-up screen where the user builds a list of study languages. Every user action goes to
 * an injected presenter, and the fragment draws the language lists the presenter sends back. The
 * presenter can ask the fragment to open a language or level picker activity for a result.
 * onActivityResult then unwraps the returned Language from the "LANGUAGE" extra and passes it back
 * to the presenter, chosen by request code. The presenter is attached in onViewCreated and
 * detached in onDestroyView, so it only drives the view while the root view exists.
 */
package com.bratetra.alrovio.presentation.view.fragment.signUpV2

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.google.android.material.snackbar.Snackbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.kotlin.Pikkel
import com.bratetra.alrovio.kotlin.PikkelDelegate
import com.bratetra.alrovio.kotlin.setTextColor
import com.bratetra.alrovio.presentation.presenter.signUpV2.SignUpIxbeVoSelectPresenter
import com.bratetra.alrovio.presentation.view.activity.profileEdit.LanguageSelectorActivity
import com.bratetra.alrovio.presentation.view.activity.profileEdit.LevelSelectorActivity
import com.bratetra.alrovio.presentation.view.adapter.signUp.SignUpIxbeVoRecyclerAdapter
import com.bratetra.alrovio.presentation.view.decoration.ProfileEditRecyclerItemDecoration
import com.bratetra.alrovio.presentation.view.signUpV2.SignUpIxbeVoSelectView
import com.bratetra.alrovio.ui.Bases.BaseFragment
import org.parceler.Parcels
import java.util.Locale
import javax.inject.Inject

class IxbeVoSelectFragment : BaseFragment(), Pikkel by PikkelDelegate(), SignUpIxbeVoSelectView {

    /**
     * Request codes. Each one is sent both inside the picker intent and as the
     * startActivityForResult code, so onActivityResult can tell which action a result belongs to.
     */
    companion object {
        const val ADD_LANGUAGE = 1
        const val CHANGE_LANGUAGE = 2
        const val DELETE_LANGUAGE = 3
        const val CHANGE_LEVEL = 4

        fun newInstance(): IxbeVoSelectFragment {
            return IxbeVoSelectFragment()
        }
    }

    @Inject
    lateinit var presenter: SignUpIxbeVoSelectPresenter
    lateinit var rootView: View
    private var rvAdapter: SignUpIxbeVoRecyclerAdapter? = null
    /**
     * These getters call findViewById on every access. They work only after onCreateView has
     * assigned rootView, and reading them before that throws because rootView is lateinit.
     */
    private val addLanguageButton: View get() = rootView.findViewById<View>(R.id.button_add_study_language)
    private val recyclerView: RecyclerView get() = rootView.findViewById(R.id.rv_interested_language) as RecyclerView
    /**
     * Builds a new LinearLayoutManager on every access. It is read only once, in
     * setUpRecyclerView.
     */
    private val layoutManager get() = LinearLayoutManager(context)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores state saved by the Pikkel delegate before the application component injects the
        // presenter.
        restoreInstanceState(savedInstanceState)
        (activity.application as AppController).applicationComponent.inject(this)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater!!.inflate(R.layout.fragment_study_language_select, container, false)
        return rootView
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // Must run before setInitialLanguage. rvAdapter is null until it runs, and the safe call
        // in the view callback would silently drop the initial list.
        setUpRecyclerView()
        // The device's default locale is handed to the presenter as the starting language.
        presenter.setInitialLanguage(Locale.getDefault())
        addLanguageButton.setOnClickListener { presenter.onClickAddLanguage() }
    }

    override fun init() {
    }

    override fun onResume() {
        super.onResume()
        // Redraws every row when the fragment returns, for example after a picker activity closes.
        rvAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // The presenter is detached before the view hierarchy is torn down, so it stops calling
        // back into views that are going away.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun setInitialLanguage(studyLanguages: List<Language>) {
        rvAdapter?.setLanguages(studyLanguages)
    }

    override fun updateLanguageRecyclerView(studyLanguages: List<Language>) {
        rvAdapter?.setLanguages(studyLanguages)
    }

    /**
     * The same requestCode goes into the intent and into startActivityForResult, so one picker
     * activity can serve both adding and changing a language.
     */
    override fun showLanguageSelector(languageIds: Array<Int>, languageId: Int?, requestCode: Int) {
        startActivityForResult(LanguageSelectorActivity.createIntent(activity, languageIds, languageId, requestCode), requestCode)
    }

    override fun showLevelSelector(languageId: Long, levelId: Long) {
        // A level change always uses CHANGE_LEVEL as its request code.
        startActivityForResult(LevelSelectorActivity.createIntentForSignUp(activity, languageId, levelId, CHANGE_LEVEL), CHANGE_LEVEL)
    }

    override fun showMessage(message: Int) {
        Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).setTextColor(R.color.white).show()
    }

    override fun onClickLanguage(language: Language) {
        presenter.onClickLanguage(language)
    }

    override fun onClickLevel(language: Language) {
        presenter.onClickLanguageLevel(language)
    }

    override fun onClickDeleteButton(language: Language) {
        presenter.deleteLanguage(language)
    }

    private fun setUpRecyclerView() {
        // Turns off nested scrolling and overscroll effects for this list.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.addItemDecoration(ProfileEditRecyclerItemDecoration(context))
        // The adapter starts with an empty list and gets this fragment as its listener, so row
        // clicks come back through onClickLanguage, onClickLevel and onClickDeleteButton.
        rvAdapter = SignUpIxbeVoRecyclerAdapter(context, mutableListOf(), this)
        recyclerView.adapter = rvAdapter
        recyclerView.layoutManager = layoutManager
    }

    /**
     * Results other than RESULT_OK are ignored, and request codes not listed here fall through
     * with no effect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            ADD_LANGUAGE -> {
                if (resultCode == RESULT_OK) {
                    val language: Language = Parcels.unwrap(data?.getParcelableExtra<Parcelable>("LANGUAGE"))
                    presenter.addLanguage(language)
                }
            }
            CHANGE_LANGUAGE -> {
                if (resultCode == RESULT_OK) {
                    val language: Language = Parcels.unwrap(data?.extras?.getParcelable<Parcelable>("LANGUAGE"))
                    // The old language id is read as an Int from the extras and widened to Long.
                    // The !! throws if data or its extras are missing.
                    presenter.updateLanguage(language, data?.extras?.getInt("oldLanguageId")?.toLong()!!)
                }
            }
            DELETE_LANGUAGE -> {
                if (resultCode == RESULT_OK) {
                    val language: Language = Parcels.unwrap(data?.getParcelableExtra<Parcelable>("LANGUAGE"))
                    presenter.deleteLanguage(language)
                }
            }
            CHANGE_LEVEL -> {
                if (resultCode == RESULT_OK) {
                    val language: Language = Parcels.unwrap(data?.getParcelableExtra<Parcelable>("LANGUAGE"))
                    // The language's own id is passed as the id to replace, because changing the
                    // level keeps the same language.
                    presenter.updateLanguage(language, language.languageId)

                }
            }
        }
    }
}
