/*
 * Shows a profile's self-introduction in an editable text field within a profile-editing screen.
 * newInstance stores the Profile in the arguments, and the lazy property reads it back on first
 * use. onCreate injects the presenter before onViewCreated attaches this view and passes the
 * stored text to it. showSelfIntroduction writes text into the field, and selfIntroduction returns
 * whatever is in the field now.
 */
package com.bratetra.alrovio.presentation.view.fragment.profileEdit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.e.a.a.a.c_2
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.databinding.FragmentProfileEditSelfIntroduceBinding
import com.bratetra.alrovio.di.component.DaggerProfileEditComponent
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditSelfIntroductionPresenter
import com.bratetra.alrovio.presentation.view.activity.profileEdit.ProfileEditActivity2
import com.bratetra.alrovio.presentation.view.profileEdit.ProfileEditSelfIntroductionView

import javax.inject.Inject

import org.parceler.e

import rx.functions.Action1

class ProfileEditSelfIntroduceFragment : c_2(), ProfileEditSelfIntroductionView {

    /**
     * Read on first access in onViewCreated, after the arguments are set. Missing arguments throw
     * at the !! operator.
     */
    private val profile: Profile by lazy {
        e.a<Profile>(getArguments()!!.getParcelable("profile"))
    }

    /**
     * Assigned in onCreateView, so touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentProfileEditSelfIntroduceBinding

    @Inject
    lateinit var presenter: ProfileEditSelfIntroductionPresenter

    override fun init() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, where the lateinit presenter is first used.
        DaggerProfileEditComponent.create().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = android.databinding.e.a<FragmentProfileEditSelfIntroduceBinding>(inflater, R.layout.fragment_profile_edit_self_introduce, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached with each new view, as onDestroyView detaches it.
        presenter.attachView(this)

        presenter.setSelfIntroduction(profile.selfIntroduction)
    }

    override fun onResume() {
        super.onResume()
        // Any text change marks the profile as edited
        com.jakewharton.rxbinding.b.a_2.b(binding.selfIntroductionEditText).a(bindToLifecycle<com.jakewharton.rxbinding.b.b_2>()).g()
                .b(object : Action1<com.jakewharton.rxbinding.b.b_2> {
                    // Assumes the host is a ProfileEditActivity2, so any other host makes this
                    // cast throw.
                    override fun call(textViewTextChangeEvent: com.jakewharton.rxbinding.b.b_2) {
                        (activity as ProfileEditActivity2).editedObserver.onNext(true)
                    }
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, so the presenter drops its reference to this
        // view along with the view.
        presenter.detachView()
    }

    /*
    *  View Methods
    */
    override fun showSelfIntroduction(selfIntroduction: String) {
        binding.selfIntroductionEditText.setText(selfIntroduction)
    }

    /**
     * Reads the field as it is now, so calling this before onCreateView, or after the view is
     * gone, has no text to return.
     */
    fun selfIntroduction(): String {
        return binding.selfIntroductionEditText.text.toString()
    }

    companion object {
        @JvmStatic
        val TAG: String = ProfileEditSelfIntroduceFragment::class.java!!.getSimpleName()

        @JvmStatic
        fun newInstance(profile: Profile): ProfileEditSelfIntroduceFragment {
            val fragment = ProfileEditSelfIntroduceFragment()
            val args = Bundle()
            args.putParcelable("profile", e.a(profile))
            fragment.setArguments(args)
            return fragment
        }
    }

}
