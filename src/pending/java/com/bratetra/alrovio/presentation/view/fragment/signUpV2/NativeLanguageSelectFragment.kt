/*
 * Shows the sign-up step where the user builds a list of native languages, and passes every change
 * to the injected presenter. The presenter owns the list and pushes it back through
 * setInitialLanguage and updateLanguageRecyclerView into the adapter. Taps from the adapter come
 * in through the onClick methods and go to the presenter, which may ask for a selector screen.
 * Selector results return through onActivityResult, which routes them by request code to add,
 * update or delete. The order onCreate, onCreateView, onViewCreated matters: injection, rootView
 * and rvAdapter must each exist before anything reads them.
 */
package com.bratetra.alrovio.presentation.view.fragment.signUpV2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.kotlin.Pikkel
import com.bratetra.alrovio.kotlin.PikkelDelegate
import com.bratetra.alrovio.kotlin.setTextColor
import com.bratetra.alrovio.presentation.presenter.signUpV2.SignUpNativeLanguageSelectPresenter
import com.bratetra.alrovio.presentation.view.activity.profileEdit.LanguageSelectorActivity
import com.bratetra.alrovio.presentation.view.activity.profileEdit.LevelSelectorActivity
import com.bratetra.alrovio.presentation.view.adapter.signUp.SignUpNativeLanguageRecyclerAdapter
import com.bratetra.alrovio.presentation.view.decoration.ProfileEditRecyclerItemDecoration
import com.bratetra.alrovio.presentation.view.signUpV2.SignUpNativeLanguageSelectView
import com.bratetra.alrovio.ui.Bases.BaseFragment
import javax.inject.Inject
import org.parceler.Parcels

class NativeLanguageSelectFragment : BaseFragment(), Pikkel by PikkelDelegate(), SignUpNativeLanguageSelectView {
    /**
     * Assigned only in onCreate by injection, so it must not be used before onCreate has run.
     */
    @Inject lateinit var presenter: SignUpNativeLanguageSelectPresenter
    /**
     * Assigned in onCreateView; the view getters and showMessage all read it.
     */
    private lateinit var rootView: View

    /**
     * Each lookup reads the current rootView, so a recreated view gets its own views; they must
     * not be touched before onCreateView has assigned it.
     */
    private val addLanguageButton: View
        get() = rootView.findViewById(R.id.button_add_native_language)

    /**
     * The cast throws ClassCastException if the layout's rv_native_language is not this
     * RecyclerView type.
     */
    private val recyclerView: android.support.v7.widget.RecyclerView
        get() = rootView.findViewById(R.id.rv_native_language) as android.support.v7.widget.RecyclerView

    /**
     * Built anew on each read, so each recycler set up in setUpRecyclerView gets a layout manager
     * of its own, as one already attached to an earlier recycler cannot be set again.
     */
    private val nativeLanguageLayoutManager: android.support.v7.widget.LinearLayoutManager
        get() = android.support.v7.widget.LinearLayoutManager(context)
    /**
     * Assigned in setUpRecyclerView, so a presenter call to setInitialLanguage or
     * updateLanguageRecyclerView before onViewCreated would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var rvAdapter: SignUpNativeLanguageRecyclerAdapter
    private val TAG = NativeLanguageSelectFragment::class.simpleName

    companion object {
        fun newInstance(): NativeLanguageSelectFragment {
            return NativeLanguageSelectFragment()
        }

        /**
         * Request codes shared by the selector launches and onActivityResult. They must stay
         * distinct so that each result reaches a single when branch. CHANGE_LEVEL is fixed here,
         * while the others arrive from the presenter through showLanguageSelector.
         */
        const val ADD_LANGUAGE = 5
        const val CHANGE_LANGUAGE = 6
        const val DELETE_LANGUAGE = 7
        const val CHANGE_LEVEL = 8
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring before injection keeps saved Pikkel state in place before the presenter can
        // call back into this view.
        restoreInstanceState(savedInstanceState)

        (activity.application as AppController).applicationComponent.inject(this)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // 値を永続化させる
        this.saveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater!!.inflate(R.layout.fragment_native_language_select, container, false)
        return rootView
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached with each new view, as onDestroyView detaches it.
        presenter.attachView(this)

        setUpRecyclerView()
        // The device's default locale lets the presenter seed the list. setUpRecyclerView runs
        // first so that rvAdapter exists when the presenter answers.
        val lang = java.util.Locale.getDefault()
        presenter.setInitialLanguage(lang)


        addLanguageButton.setOnClickListener {
            presenter.onClickAddLanguage()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Detached before super so the presenter stops calling into views that are being torn down.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun init() {
        // do nothing
    }

    override fun setInitialLanguage(nativeLanguages: List<Language>) {
        rvAdapter.setLanguages(nativeLanguages)
    }

    override fun updateLanguageRecyclerView(nativeLanguages: List<Language>) {
        rvAdapter.setLanguages(nativeLanguages)
    }

    /**
     * The same requestCode goes into the intent and into startActivityForResult, so the answer
     * lands in the matching onActivityResult branch.
     */
    override fun showLanguageSelector(languageIds: Array<Int>, languageId: Int?, requestCode: Int) {
        val intent = LanguageSelectorActivity.createIntent(activity, languageIds, languageId, requestCode)
        startActivityForResult(intent, requestCode)
    }

    override fun showLevelSelector(languageId: Long, levelId: Long) {
        val intent = LevelSelectorActivity.createIntentForSignUp(activity, languageId, levelId, CHANGE_LEVEL)
        startActivityForResult(intent, CHANGE_LEVEL)
    }

    /**
     * message is a string resource id, not text.
     */
    override fun showMessage(message: Int) {
        val snackBar = Snackbar.a(rootView, message, android.support.design.widget.Snackbar.LENGTH_LONG)
        snackBar.setTextColor(R.color.white).b()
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

    /**
     * Only RESULT_OK answers change anything. A cancelled selector or an unknown request code
     * leaves the list as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            ADD_LANGUAGE -> {
                // 言語追加
                if (resultCode == Activity.RESULT_OK) {
                    val language = Parcels.unwrap<Language>(data?.getParcelableExtra("LANGUAGE"))
                    presenter.addLanguage(language)
                }
            }
            CHANGE_LANGUAGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the same "LANGUAGE" key through extras rather than getParcelableExtra.
                    val language = Parcels.unwrap<Language>(data?.extras?.getParcelable("LANGUAGE"))
                    // getInt gives 0 for a missing key, so null arises only when data or its
                    // extras are absent, and then the !! below throws.
                    val oldLanguageId = data?.extras?.getInt("oldLanguageId")?.toLong()
                    presenter.updateLanguage(language, oldLanguageId!!)
                }
            }
            DELETE_LANGUAGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val language = Parcels.unwrap<Language>(data?.getParcelableExtra("LANGUAGE"))
                    presenter.deleteLanguage(language)
                }
            }
            CHANGE_LEVEL -> {
                if (resultCode == Activity.RESULT_OK) {
                    val language = Parcels.unwrap<Language>(data?.getParcelableExtra("LANGUAGE"))
                    // A level change keeps the language, so its own id serves as the old id. For
                    // example, languageId 3 gives updateLanguage(language, 3), which updates that
                    // same entry.
                    presenter.updateLanguage(language, language.languageId)
                }
            }
        }
    }

    private fun setUpRecyclerView() {
        // With nested scrolling and overscroll turned off, the list does not scroll or glow apart
        // from its parent.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.overScrollMode = android.view.View.OVER_SCROLL_NEVER
        recyclerView.addItemDecoration(ProfileEditRecyclerItemDecoration(context))

        // Starts empty until the presenter supplies languages. The adapter is given this fragment,
        // whose onClick methods forward to the presenter.
        rvAdapter = SignUpNativeLanguageRecyclerAdapter(context, ArrayList<Language>(), this)
        recyclerView.adapter = rvAdapter
        recyclerView.layoutManager = nativeLanguageLayoutManager
    }
}
