/*
 * Shows a searchable, alphabetically sorted list of languages and turns the user's pick into an
 * activity result. Callers build the launch intent with createIntent, which maps a request code to
 * an action string and packs the ids to hide plus an optional current id. onCreate reads those
 * extras, createLanguages filters the shared LanguageInfoManager map, and the adapter reports taps
 * back through onSelectLanguage. Depending on the action, a pick either finishes at once with the
 * chosen language or opens LevelSelectorActivity, whose result onActivityResult forwards before
 * finishing. The intent action is the one piece of state that steers filtering, selection and
 * result handling.
 */
package com.bratetra.alrovio.presentation.view.activity.profileEdit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.MenuItemCompat
import android.support.v7.app.e
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import android.view.Menu
import android.view.View

import butterknife.bindView

import com.d.a.c_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditNativeLanguagePresenter
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditIxbeVoPresenter
import com.bratetra.alrovio.presentation.util.OnSelectLanguageListener
import com.bratetra.alrovio.presentation.view.adapter.profileEdit.LanguageRecyclerAdapter
import com.bratetra.alrovio.ui.LanguageInfo
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.util.RecyclerViewFastScroller

import org.parceler.Parcels

/**
 * Implements OnSelectLanguageListener so the adapter, which receives this activity as its
 * listener, can hand each tapped LanguageInfo back here.
 */
class LanguageSelectorActivity : e(), OnSelectLanguageListener {

    /**
     * These views are bound lazily on first access, so they can only be used after setContentView
     * has run in onCreate.
     */
    val recyclerView: RecyclerView by bindView(R.id.recyclerView)
    val fastScroller: RecyclerViewFastScroller by bindView(R.id.fastScroller)
    val toolbar: Toolbar by bindView(R.id.toolbar_language_selector)
    /**
     * Assigned in onCreate before setUpRecyclerView runs. The search listener and the layout
     * manager read it later, so both rely on onCreate having completed first.
     */
    lateinit var adapter: LanguageRecyclerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes this class name to the Firebase Performance start trace before the superclass
        // call, as onStart and onResume also do.
        AppStartTrace.setLauncherActivityOnCreateTime("com.bratetra.alrovio.presentation.view.activity.profileEdit.LanguageSelectorActivity")
        super.onCreate(savedInstanceState)

        // Must come before setUpRecyclerView and setUpToolbar, because the bound view properties
        // resolve their ids against this layout.
        setContentView(R.layout.activity_language_selector)

        val languageIds = intent.getIntArrayExtra("languageIds")
        // The value -1 means the caller sent no current language, so createLanguages gets no
        // selectedId. Any other value is passed as selectedId so that language stays in the list;
        // the adapter receives the raw id in both branches.
        when (intent.getIntExtra("languageId", -1)) {
            -1 -> adapter = LanguageRecyclerAdapter(this, createLanguages(languageIds.toTypedArray()), this, intent.getIntExtra("languageId", -1))
            else -> adapter = LanguageRecyclerAdapter(this, createLanguages(languageIds.toTypedArray(), intent.getIntExtra("languageId", -1)), this, intent.getIntExtra("languageId", -1))
        }
        setUpRecyclerView(adapter)
        setUpToolbar()
    }

    /**
     * Builds the visible list: every known language sorted by its phonetic string, minus the ids
     * the caller listed. On the add actions every listed id is hidden. On all other actions every
     * listed id except selectedId is hidden.
     */
    private fun createLanguages(languageIds: Array<Int>, selectedId: Int? = null): List<LanguageInfo> {
        val allLanguages = LanguageInfoManager.languageInfoMap.values.toMutableList()
        // A second copy is what the loops iterate over, so removing entries from allLanguages
        // never changes the list being walked.
        val allLanguagesCache = LanguageInfoManager.languageInfoMap.values.toMutableList()
        if (allLanguages.size > 1) {
            // Sorts by the resolved string of phoneticResId, so the order follows the current
            // locale's phonetic names rather than the map order.
            allLanguages.sortBy { getString(it.phoneticResId) }
        }

        // On the four add actions the user is choosing a new language, so every language the
        // caller already listed is removed.
        if (intent.action.equals("REQUEST_ADD_NATIVE_LANGUAGE") || intent.action.equals("REQUEST_ADD_STUDY_LANGUAGE") || intent.action.equals("REQUEST_ADD_STUDY_LANGUAGE_SIGN_UP") || intent.action.equals("REQUEST_ADD_NATIVE_LANGUAGE_SIGN_UP")) {
            for (item in allLanguagesCache) {
                for (i in languageIds.indices) {
                    if (item.longId.toInt() == languageIds[i]) {
                        allLanguages.remove(item)
                    }
                }
            }
        } else {
            // On the change and edit actions, the language being replaced stays selectable. For
            // example, languageIds [3, 7] with selectedId 7 removes only 3. With selectedId null,
            // which is the -1 case from onCreate, both 3 and 7 are removed.
            for (item in allLanguagesCache) {
                for (i in languageIds.indices) {
                    if (languageIds[i] != selectedId) {
                        if (item.longId.toInt() == languageIds[i]) {
                            allLanguages.remove(item)
                        }
                    }
                }
            }
        }
        return allLanguages
    }

    private fun setUpRecyclerView(adapter: LanguageRecyclerAdapter) {
        recyclerView.clipToPadding=false
        recyclerView.setAdapter(adapter)
        // A vertical, non-reversed linear layout; orientation 1 is RecyclerView's VERTICAL
        // constant.
        recyclerView.setLayoutManager(object : LinearLayoutManager(this, 1, false) {
            // Shows the fast scroller only when the list doesn't fit on screen
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                super.onLayoutChildren(recycler, state)
                val firstVisibleItemPosition = findFirstVisibleItemPosition()
                val lastVisibleItemPosition = findLastVisibleItemPosition()
                // Counts the rows on screen. For example, first 0 and last 9 gives 10, so a
                // 25-item list shows the scroller. An empty list reports -1 for both positions,
                // giving 1 against an item count of 0, so the scroller is hidden.
                val itemsShown = lastVisibleItemPosition - firstVisibleItemPosition + 1
                fastScroller.visibility = if (adapter.itemCount > itemsShown) View.VISIBLE else View.GONE
            }
        })
        // Attached after the adapter and layout manager are set, so the scroller works against a
        // fully configured RecyclerView.
        fastScroller.setRecyclerView(recyclerView)
        fastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle)

        // Section headers, refreshed whenever the adapter data changes
        val itemDecoration = c_2(adapter)
        // Only onChanged is overridden, so header invalidation follows whole-dataset notifications
        // such as those sent when the adapter's search changes the list.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                itemDecoration.invalidateHeaders()
            }
        })
        recyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * Called by the adapter when a row is tapped. The activity's action decides whether to return
     * the language now or go on to level selection. Inside the add branches, the local val intent
     * hides the activity's intent only within that branch.
     */
    override fun onSelectLanguage(language: LanguageInfo) {
        when (intent.action) {
            "REQUEST_ADD_NATIVE_LANGUAGE_SIGN_UP" -> {
                // Sign-up add flows continue to level selection with request codes 5 and 1.
                // onActivityResult passes those results through unchanged.
                val intent = LevelSelectorActivity.createIntentForSignUp(this, language.longId, null, 5)
                startActivityForResult(intent, 5)
            }
            "REQUEST_CHANGE_NATIVE_LANGUAGE_SIGN_UP" -> {
                val data = Intent()
                val bundle = Bundle()
                // Reports which language is being replaced, or -1 if the launch intent carried no
                // languageId.
                bundle.putInt("oldLanguageId", intent.getIntExtra("languageId", -1))
                // Sign-up change flows return a Language built from the id alone. The profile
                // change flows below wrap the full LanguageInfo instead.
                bundle.putParcelable("LANGUAGE", Parcels.wrap(Language(language.longId)))
                data.putExtras(bundle)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            "REQUEST_ADD_STUDY_LANGUAGE_SIGN_UP" -> {

                val intent = LevelSelectorActivity.createIntentForSignUp(this, language.longId, null, 1)
                startActivityForResult(intent, 1)

            }
            "REQUEST_CHANGE_STUDY_LANGUAGE_SIGN_UP" -> {
                val data = Intent()
                val bundle = Bundle()
                bundle.putInt("oldLanguageId", intent.getIntExtra("languageId", -1))
                bundle.putParcelable("LANGUAGE", Parcels.wrap(Language(language.longId)))
                data.putExtras(bundle)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            "REQUEST_ADD_NATIVE_LANGUAGE" -> {
                // Profile add flows reuse the presenter's level request code both inside the
                // LevelSelectorActivity intent and as this request's code, so onActivityResult can
                // match it.
                startActivityForResult(LevelSelectorActivity.createIntent(this, null, null, ProfileEditNativeLanguagePresenter.REQUEST_SELECT_NATIVE_LANGUAGE_LEVEL, language.longId), ProfileEditNativeLanguagePresenter.REQUEST_SELECT_NATIVE_LANGUAGE_LEVEL)
            }
            "REQUEST_ADD_STUDY_LANGUAGE" -> {
                startActivityForResult(LevelSelectorActivity.createIntent(this, null, null, ProfileEditIxbeVoPresenter.REQUEST_SELECT_STUDY_LANGUAGE_LEVEL, language.longId), ProfileEditIxbeVoPresenter.REQUEST_SELECT_STUDY_LANGUAGE_LEVEL)
            }
            "REQUEST_CHANGE_ADDED_NATIVE_LANGUAGE" -> {
                val data = Intent()
                val bundle = Bundle()
                bundle.putInt("oldLanguageId", intent.getIntExtra("languageId", -1))
                bundle.putParcelable("LANGUAGE", Parcels.wrap(language))
                data.putExtras(bundle)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            "REQUEST_CHANGE_ADDED_STUDY_LANGUAGE" -> {
                val data = Intent()
                val bundle = Bundle()
                bundle.putInt("oldLanguageId", intent.getIntExtra("languageId", -1))
                bundle.putParcelable("LANGUAGE", Parcels.wrap(language))
                data.putExtras(bundle)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            "REQUEST_CHANGE_EXISTED_NATIVE_LANGUAGE" -> {
                val data = Intent()
                val bundle = Bundle()
                bundle.putInt("oldLanguageId", intent.getIntExtra("languageId", -1))
                bundle.putParcelable("LANGUAGE", Parcels.wrap(language))
                data.putExtras(bundle)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            "REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE" -> {
                val data = Intent()
                val bundle = Bundle()
                bundle.putInt("oldLanguageId", intent.getIntExtra("languageId", -1))
                bundle.putParcelable("LANGUAGE", Parcels.wrap(language))
                data.putExtras(bundle)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * Filtering runs on every keystroke as well as on submit, both through adapter.searchItem.
     * Returning true marks each event as handled.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_search, menu)
        val myActionMenuItem = menu?.findItem(R.id.menu_search)
        val searchView = MenuItemCompat.getActionView(myActionMenuItem) as SearchView
        searchView.setIconifiedByDefault(true)
        searchView.setOnQueryTextListener(object : SearchView.c_2 {
            override fun onQueryTextSubmit(s: String?): Boolean {
                adapter.searchItem(s)
                return true
            }

            override fun onQueryTextChange(s: String?): Boolean {
                adapter.searchItem(s)
                return true
            }
        })
        return true
    }

    /**
     * Toolbar up navigation closes the screen without setting a result.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun setUpToolbar() {
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        if (ab != null) {
            ab.a(true)
            ab.b(false)
        }
    }

    /**
     * Only RESULT_OK results are handled. Any other result leaves this screen open so the user can
     * choose again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ProfileEditNativeLanguagePresenter.REQUEST_SELECT_NATIVE_LANGUAGE_LEVEL) {
                val intent = Intent()
                // Level results are repacked as long extras LANGUAGE_ID and LEVEL_ID, with -1 used
                // when an extra is missing.
                intent.putExtra("LANGUAGE_ID", data?.getLongExtra("LANGUAGE_ID", -1L))
                intent.putExtra("LEVEL_ID", data?.getLongExtra("LEVEL_ID", -1L))
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else if (requestCode == ProfileEditIxbeVoPresenter.REQUEST_SELECT_STUDY_LANGUAGE_LEVEL) {
                val intent = Intent()
                intent.putExtra("LANGUAGE_ID", data?.getLongExtra("LANGUAGE_ID", -1L))
                intent.putExtra("LEVEL_ID", data?.getLongExtra("LEVEL_ID", -1L))
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else if (requestCode == 1) {
                setResult(Activity.RESULT_OK, data)
                finish()
            } else if (requestCode == 4) {
                setResult(Activity.RESULT_OK, data)
                finish()
            } else if (requestCode == 5) {
                setResult(Activity.RESULT_OK, data)
                finish()
            } else if (requestCode == 8) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    override fun onResume() {
        // Records the resume time before the superclass call, in the same way as onCreate and
        // onStart.
        AppStartTrace.setLauncherActivityOnResumeTime("com.bratetra.alrovio.presentation.view.activity.profileEdit.LanguageSelectorActivity")
        super.onResume()
    }

    override fun onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.bratetra.alrovio.presentation.view.activity.profileEdit.LanguageSelectorActivity")
        super.onStart()
    }

    companion object {
        /**
         * Maps a caller's request code to a launch intent. It returns null when the code matches
         * no branch, so callers must handle null.
         */
        @JvmStatic fun createIntent(context: Context, languageIds: Array<Int>, languageId: (Int?) = null,requestCode: Int) :Intent? {
            var intent: Intent? = null
            when(requestCode){
                // The six profile-edit branches differ only in their action. Each stores
                // languageId only when it is non-null, which leaves onCreate to read -1 otherwise.
                ProfileEditNativeLanguagePresenter.REQUEST_CHANGE_EXISTED_NATIVE_LANGUAGE->{
                    intent = Intent(context, LanguageSelectorActivity::class.java)
                    if (languageId!=null) {
                        intent.putExtra("languageId", languageId)
                    }
                    intent.putExtra("languageIds", languageIds.toIntArray())
                    intent.action = "REQUEST_CHANGE_EXISTED_NATIVE_LANGUAGE"
                }
                ProfileEditIxbeVoPresenter.REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE->{
                   intent = Intent(context, LanguageSelectorActivity::class.java)
                    if (languageId!=null) {
                        intent.putExtra("languageId", languageId)
                    }
                    intent.putExtra("languageIds", languageIds.toIntArray())
                    intent.action = "REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE"
                }
                ProfileEditNativeLanguagePresenter.REQUEST_CHANGE_ADDED_NATIVE_LANGUAGE->{
                    intent = Intent(context, LanguageSelectorActivity::class.java)
                    if (languageId!=null) {
                        intent.putExtra("languageId", languageId)
                    }
                    intent.putExtra("languageIds", languageIds.toIntArray())
                    intent.action = "REQUEST_CHANGE_ADDED_NATIVE_LANGUAGE"

                }
                ProfileEditIxbeVoPresenter.REQUEST_CHANGE_ADDED_STUDY_LANGUAGE->{
                    intent = Intent(context, LanguageSelectorActivity::class.java)
                    if (languageId!=null) {
                        intent.putExtra("languageId", languageId)
                    }
                    intent.putExtra("languageIds", languageIds.toIntArray())
                    intent.action = "REQUEST_CHANGE_ADDED_STUDY_LANGUAGE"
                }
                ProfileEditNativeLanguagePresenter.REQUEST_ADD_NATIVE_LANGUAGE->{
                    intent = Intent(context, LanguageSelectorActivity::class.java)
                    if (languageId!=null) {
                        intent.putExtra("languageId", languageId)
                    }
                    intent.putExtra("languageIds", languageIds.toIntArray())
                    intent.action = "REQUEST_ADD_NATIVE_LANGUAGE"
                }
                ProfileEditIxbeVoPresenter.REQUEST_ADD_STUDY_LANGUAGE->{
                    intent = Intent(context, LanguageSelectorActivity::class.java)
                    if (languageId!=null) {
                        intent.putExtra("languageId", languageId)
                    }
                    intent.putExtra("languageIds", languageIds.toIntArray())
                    intent.action = "REQUEST_ADD_STUDY_LANGUAGE"
                }
                // Sign-up add codes 1 and 5 never store languageId, so every id in languageIds is
                // hidden from the list.
                1->{
                    intent = Intent(context, LanguageSelectorActivity::class.java)
                    intent.putExtra("languageIds", languageIds.toIntArray())
                    intent.action = "REQUEST_ADD_STUDY_LANGUAGE_SIGN_UP"
                }
                // Sign-up change codes 2 and 6 always write languageId. That value is echoed back
                // as oldLanguageId when a language is picked.
                2->{
                    intent = Intent(context, LanguageSelectorActivity::class.java)
                    intent.putExtra("languageId", languageId)
                    intent.putExtra("languageIds", languageIds.toIntArray())
                    intent.action = "REQUEST_CHANGE_STUDY_LANGUAGE_SIGN_UP"
                }
                5->{
                    intent = Intent(context, LanguageSelectorActivity::class.java)
                    intent.putExtra("languageIds", languageIds.toIntArray())
                    intent.action = "REQUEST_ADD_NATIVE_LANGUAGE_SIGN_UP"
                }
                6->{
                    intent = Intent(context, LanguageSelectorActivity::class.java)
                    intent.putExtra("languageId", languageId)
                    intent.putExtra("languageIds", languageIds.toIntArray())
                    intent.action = "REQUEST_CHANGE_NATIVE_LANGUAGE_SIGN_UP"
                }
            }

            // Null when no branch matched; otherwise it carries the activity class, the action and
            // the languageIds array.
            return intent
        }
    }
}
