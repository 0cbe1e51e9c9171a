/*
 * Shows a profile's language entries in a RecyclerView and passes every user action to an injected
 * presenter, which calls back through the ProfileEditIxbeVoView methods. onCreate injects and
 * attaches the presenter, onCreateView inflates the layout and prepares the list, and
 * onViewCreated wires the add button and asks the presenter for the entries. Item clicks from the
 * adapter and results from the language and level selector activities become presenter calls. Each
 * accepted result or deletion also pushes true into the host ProfileEditActivity2's
 * editedObserver, so the host must be that activity. The presenter is detached when the view is
 * destroyed.
 */
package com.bratetra.alrovio.presentation.view.fragment.profileEdit

import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl
import com.bratetra.alrovio.databinding.FragmentProfileEditIxbeVoBinding
import com.bratetra.alrovio.di.component.DaggerProfileEditComponent
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditIxbeVoPresenter
import com.bratetra.alrovio.presentation.util.OnIxbeVoRecyclerViewItemClickListener
import com.bratetra.alrovio.presentation.view.activity.profileEdit.LanguageSelectorActivity
import com.bratetra.alrovio.presentation.view.activity.profileEdit.LevelSelectorActivity
import com.bratetra.alrovio.presentation.view.activity.profileEdit.ProfileEditActivity2
import com.bratetra.alrovio.presentation.view.adapter.profileEdit.IxbeVoRecyclerAdapter
import com.bratetra.alrovio.presentation.view.decoration.ProfileEditRecyclerItemDecoration
import com.bratetra.alrovio.presentation.view.profileEdit.ProfileEditIxbeVoView
import com.bratetra.alrovio.ui.LanguageInfo

import javax.inject.Inject

import org.parceler.Parcels

/**
 * Serves both as the adapter's click listener, passed in setIxbeVo, and as the presenter's view,
 * so callbacks from both directions arrive on this one instance.
 */
class ProfileEditIxbeVoFragment :
        Fragment(),
        OnIxbeVoRecyclerViewItemClickListener,
        ProfileEditIxbeVoView {

    /**
     * Assigned in onCreateView; setUpRecyclerView and every later view update read it, so none of
     * them may run before inflation.
     */
    private lateinit var binding: FragmentProfileEditIxbeVoBinding
    @Inject
    lateinit var presenter: ProfileEditIxbeVoPresenter
    private lateinit var ixbeVoRecyclerAdapter: IxbeVoRecyclerAdapter

    companion object {
        @JvmStatic
        val TAG = ProfileEditIxbeVoFragment::class.java!!.simpleName!!

        /**
         * Wraps the Profile with Parceler under the key "profile" so it can travel in the
         * arguments Bundle, which Android keeps when the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(profile: Profile): ProfileEditIxbeVoFragment = ProfileEditIxbeVoFragment().apply {
            val args = Bundle()
            args.putParcelable("profile", Parcels.wrap<Profile>(profile))
            arguments = args
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because presenter is lateinit, and reading it before
        // injection throws UninitializedPropertyAccessException.
        DaggerProfileEditComponent.create().inject(this)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The adapter is not set here; it is assigned later in setIxbeVo when the presenter
        // supplies the languages.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit_study_language, container, false)
        setUpRecyclerView()
        return binding.root
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonAddIxbeVo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                presenter.clickAddIxbeVo()
            }
        })
        // Called after the click listener is in place; the presenter is expected to answer through
        // setIxbeVo, which installs the adapter.
        presenter.setStudyLanguages()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onCreate, so the presenter stops driving this view once its
        // views are torn down.
        presenter.detachView()
    }

    private fun setUpRecyclerView() {
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        binding.profileEditIxbeVoRecyclerView.isNestedScrollingEnabled = false
        binding.profileEditIxbeVoRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.profileEditIxbeVoRecyclerView.addItemDecoration(ProfileEditRecyclerItemDecoration(context))
    }

    override fun init() {
    }

    /**
     * The same request code goes into the intent and into startActivityForResult; the second one
     * is what onActivityResult later dispatches on.
     */
    override fun showLanguageLevelSelector(language: ProfileEditRepositoryImpl.Companion.LanguageParam, requestCode: Int) = startActivityForResult(LevelSelectorActivity.createIntent(activity, language.id, language, requestCode), requestCode)

    override fun showLanguageSelector(userSelectedIxbeVoIds: Array<Int>, id: Int?, requestCode: Int) = startActivityForResult(LanguageSelectorActivity.createIntent(activity, userSelectedIxbeVoIds, id, requestCode), requestCode)

    override fun updateIxbeVo(studyLanguages: List<ProfileEditRepositoryImpl.Companion.LanguageParam>) {
        // The adapter is assigned only in setIxbeVo, so this must run after that call has
        // happened at least once.
        ixbeVoRecyclerAdapter.ixbeVo = studyLanguages
        ixbeVoRecyclerAdapter.notifyDataSetChanged()
    }

    /**
     * message is a string resource id, matching Toast.makeText's Int overload.
     */
    override fun showMessage(message: Int) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    override fun setIxbeVo(studyLanguages: List<ProfileEditRepositoryImpl.Companion.LanguageParam>) {
        ixbeVoRecyclerAdapter = IxbeVoRecyclerAdapter(context, studyLanguages, this)
        binding.profileEditIxbeVoRecyclerView.adapter = ixbeVoRecyclerAdapter
        // The deletion subscription is registered on the presenter's composite subscription, so
        // its lifetime follows the presenter rather than this view. Every call to setIxbeVo
        // builds a new adapter and adds one more subscription.
        presenter.compositeSubscription.add(ixbeVoRecyclerAdapter.deleteButtonSubject.subscribe {
            (activity as ProfileEditActivity2).editedObserver.onNext(true)
            // Each item the adapter emits carries both the entry id and its languageId, and the
            // host is marked edited before the presenter is asked to delete.
            presenter.deleteIxbeVo(it.id, it.languageId)
        })
    }

    /**
     * position is not used; the presenter works only from the clicked entry.
     */
    override fun onClickIxbeVo(language: ProfileEditRepositoryImpl.Companion.LanguageParam, position: Int) {
        presenter.clickIxbeVo(language)
    }

    override fun onClickIxbeVoLevel(language: ProfileEditRepositoryImpl.Companion.LanguageParam, position: Int) {
        presenter.clickIxbeVoLevel(language)
    }

    /**
     * Branches on the presenter's request-code constants; any result other than RESULT_OK falls
     * through without a presenter call and without marking the profile edited.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ProfileEditIxbeVoPresenter.REQUEST_ADD_STUDY_LANGUAGE) {
            if (resultCode == Activity.RESULT_OK) {
                // data may be null here, so both ids reach the presenter as nullable Longs, and a
                // missing extra defaults to -1.
                presenter.addIxbeVo(data?.getLongExtra("LANGUAGE_ID", -1), data?.getLongExtra("LEVEL_ID", -1))
                (activity as ProfileEditActivity2).editedObserver.onNext(true)
            }
        } else if (requestCode == ProfileEditIxbeVoPresenter.REQUEST_CHANGE_ADDED_STUDY_LANGUAGE_LEVEL) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Both level-change request codes read the same four extras and make the same
                    // presenter call; the host is marked edited even when data is null and no
                    // update is sent.
                    presenter.updateIxbeVoLevel(data.getLongExtra("ID", -1), data.getLongExtra("LANGUAGE_ID", -1), data.getLongExtra("NEW_LEVEL_ID", -1), data.getLongExtra("OLD_LEVEL_ID", -1))
                }
                (activity as ProfileEditActivity2).editedObserver.onNext(true)
            }
        } else if (requestCode == ProfileEditIxbeVoPresenter.REQUEST_CHANGE_ADDED_STUDY_LANGUAGE) {
            if (resultCode == Activity.RESULT_OK) {
                // The chosen language comes back as a Parceler-wrapped LanguageInfo; oldLanguageId
                // is read as an Int and widened to Long for the presenter.
                val language: LanguageInfo = Parcels.unwrap(data?.extras?.getParcelable("LANGUAGE"))
                val oldId = data?.extras?.getInt("oldLanguageId")
                // oldId is null only when data or its extras are null; in that case the update is
                // skipped but the edit is still signalled.
                if (oldId != null) {
                    presenter.updateIxbeVo(language.longId,oldId.toLong())
                }
                (activity as ProfileEditActivity2).editedObserver.onNext(true)            }
        } else if (requestCode == ProfileEditIxbeVoPresenter.REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE_LEVEL) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    presenter.updateIxbeVoLevel(data.getLongExtra("ID", -1), data.getLongExtra("LANGUAGE_ID", -1), data.getLongExtra("NEW_LEVEL_ID", -1), data.getLongExtra("OLD_LEVEL_ID", -1))
                }
                (activity as ProfileEditActivity2).editedObserver.onNext(true)
            }
        } else if (requestCode == ProfileEditIxbeVoPresenter.REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE) {
            // Same extras as the added-language branch, but the previous id goes straight to
            // updateIxbeVo without the null guard.
            if (resultCode == Activity.RESULT_OK) {
                val language: LanguageInfo = Parcels.unwrap(data?.extras?.getParcelable("LANGUAGE"))
                val oldId = data?.extras?.getInt("oldLanguageId")
                presenter.updateIxbeVo(language.longId,oldId!!.toLong())
                (activity as ProfileEditActivity2).editedObserver.onNext(true)
            }
        }
    }
}
