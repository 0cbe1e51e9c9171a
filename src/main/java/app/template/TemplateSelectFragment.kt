/*
 * Presents the template choices for composing a question and turns a choice into navigation to the
 * question editor. onCreate caches the user from UserPref and runs dependency injection.
 * onViewCreated wires the buttons to TemplateSelectClickListener, logs the opening, registers back
 * and menu handlers and sets up the toolbar, and it masks the screen when a question type was
 * passed in. Every click ends in selectTemplate, which logs the choice and puts a
 * QuestionCreateFragment carrying the resolved QuestionType into the container. onActivityResult
 * refreshes the cached user after a profile reload or continues with template 6.
 */
package app.template

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.analytics.QuestionComposeLogs
import app.callbacks2.FragmentMenuProvider
import app.listeners.BackPressHandler
import app.purchase.QuestionCreateFragment
import app.funnel.FunnelTracker
import app.funnel.ScreenName
import app.user.UserProfileLoader
import app.util5.AppUtils
import app.result.AppRouter
import app.audio.AppPreferences
import app.utils.CompositeHelper
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.symero.QuestionCreateActivity
import com.bratetra.alrovio.util.customView.MaskLayout
import databinding.TemplateSelectBinding
import com.bratetra.alrovio.Event.LoadProfileEvent
import io.reactivex.rxjava3.core.Observable
import org.greenrobot.eventbus.EventBus
import question.QuestionType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.messaging.ActivityWithToolbar

class TemplateSelectFragment : Fragment(R.layout.fragment_template_select) {
    
    /**
     * Read in onCreate and consulted by TemplateSelectClickListener for the country check on
     * action 2; onActivityResult replaces it after a profile reload.
     */
    lateinit var user: UserPrefEntity
    var listener: TemplateSelectListener? = null
    /**
     * Read from the arguments once, on first access; it is null when the key is absent or holds
     * something that is not a QuestionType.
     */
    val questionType: QuestionType? by lazy {
        arguments?.getSerializable("questionType") as? QuestionType
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This stays null when the host does not implement TemplateSelectListener. In that case selectTemplate
        // only logs and does not navigate.
        listener = activity as? TemplateSelectListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to happen in onCreate, before any click can reach TemplateSelectClickListener,
        // which reads user without a null check.
        user = UserPref.getUser()
        (requireActivity()
            .application as AppController)
            .applicationComponent
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = TemplateSelectBinding.bind(view)
        // For WHAT_SAY only the header is wired, with action 0, and the option buttons get no
        // listener here. Otherwise the header uses action 3, which also selects template 0, and
        // each option button N gets action N.
        if (questionType == QuestionType.WHAT_SAY) {
            binding.header.headerFrame.setOnClickListener(
                    TemplateSelectClickListener(
                            this,
                            0
                    )
            )
        } else {
            binding.header.headerFrame.setOnClickListener(
                    TemplateSelectClickListener(
                            this,
                            3
                    )
            )
            binding.option4.select.setOnClickListener(
                    TemplateSelectClickListener(
                            this,
                            4
                    )
            )
            binding.option5.select.setOnClickListener(
                    TemplateSelectClickListener(
                            this,
                            5
                    )
            )
            binding.option6.select.setOnClickListener(
                    TemplateSelectClickListener(
                            this,
                            6
                    )
            )
            binding.option7.select.setOnClickListener(
                    TemplateSelectClickListener(
                            this,
                            7
                    )
            )
            binding.option8.select.setOnClickListener(
                    TemplateSelectClickListener(
                            this,
                            8
                    )
            )
            binding.option9.select.setOnClickListener(
                    TemplateSelectClickListener(
                            this,
                            9
                    )
            )
            binding.option10.select.setOnClickListener(
                    TemplateSelectClickListener(
                            this,
                            10
                    )
            )
            binding.option1.select.setOnClickListener(
                    TemplateSelectClickListener(
                            this,
                            1
                    )
            )
            binding.option2.select.setOnClickListener(
                    TemplateSelectClickListener(
                            this,
                            2
                    )
            )
        }
        // Posted every time the view is created, not only on the fragment's first creation.
        val event = QuestionComposeLogs(QuestionComposeLogs.QuestionComposeParams("open_template_selector"))
        AppUtils.postEvent(event)
        // Registered against viewLifecycleOwner, so the callback is dropped when the view is
        // destroyed and is not added twice when the view is recreated.
        activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                BackPressHandler(this, 7)
        )
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val toolbar: ActivityWithToolbar? = fragmentActivity as? ActivityWithToolbar
            if (toolbar != null) {
                toolbar.setTitle(R.string.ask_navigationItem_title)
                val helper = toolbar.actionBarHelper
                if (helper != null) {
                    helper.setDisplayHomeAsUpEnabled(true)
                    // Up navigation and the home button are always enabled, but the home icon is
                    // shown only once the tutorial is finished.
                    helper.setDisplayShowHomeEnabled(AppPreferences.isTutorialFinished())
                    helper.setHomeButtonEnabled(true)
                }
            }
        }
        // The provider is active only while the view lifecycle is at least RESUMED, and it is
        // removed together with that lifecycle.
        requireActivity().addMenuProvider(
            FragmentMenuProvider(
                        this@TemplateSelectFragment,
                        5
        ),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        // With a preselected question type the header stays uncovered and its arrow blinks
        val showMask = questionType != null
        if (showMask) {
            val maskLayout: MaskLayout = binding.maskLayout
            val footer = binding.footer
            val header = binding.header
            val len: View = footer.root
            val fln: FrameLayout = header.headerFrame
            val imv: ImageView = header.arrowImage
            // len is the footer root and fln the header frame; both go to MaskLayout as crop
            // views, and then the footer and the arrow are moved to the top of their parents'
            // drawing order.
            maskLayout.setCropViews(listOf(len, fln))
            maskLayout.shouldMask = showMask
            len.bringToFront()
            imv.bringToFront()
            // Alpha runs from 0 to 1 over 500 ms, and REVERSE with INFINITE makes it fade back, so
            // one full blink lasts one second and never ends on its own.
            val animator: ObjectAnimator =
                ObjectAnimator.ofFloat(imv, "alpha", 0.0f, 1.0f)
            animator.repeatMode = ValueAnimator.REVERSE
            animator.repeatCount = ValueAnimator.INFINITE
            animator.duration = 500.toLong()
            animator.start()
            // Cancelling on the view's ON_DESTROY stops the endless animation from running on
            // after the view is gone.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) animator.cancel()
            })
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isResumed
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is handled. Code 30 triggers the profile refresh, code 40 continues with
        // template 6 as action 2 does once the country check passes, and every other code is
        // ignored.
        if (requestCode == 30) {
            if (resultCode == Activity.RESULT_OK) {
                val userId = user.id
                // The profile screens reload this user's profile (LoadProfileEvent is what the
                // country requirement dialog's reload listens to).
                EventBus.getDefault().post(LoadProfileEvent(userId))
                // Whether the profile reload completes or fails, user is re-read from UserPref.
                Observable.create(UserProfileLoader(userId))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ }, { user = UserPref.getUser() }, { user = UserPref.getUser() })
            }
        } else if (requestCode == 40 && resultCode == Activity.RESULT_OK) {
            selectTemplate(6L)
        }
    }

    /**
     * The selection is logged even when no listener is attached. Navigation requires the listener
     * to be a QuestionCreateActivity, and any other TemplateSelectListener makes the cast throw.
     */
    fun selectTemplate(template: Long) {
        // CompositeHelper.fromId turns the id into a QuestionType; here only its name is logged,
        // and it is resolved again below for navigation.
        AppUtils.postEvent(
            QuestionComposeLogs(
                QuestionComposeLogs.QuestionComposeParams(
                    "select_template",
                    CompositeHelper.fromId(template).name
                )
            )
        )
        val callback = listener
        if (null != callback) {
            val type: QuestionType = CompositeHelper.fromId(template)
            val questionCreateActivity = callback as QuestionCreateActivity
            val fragmentManager = questionCreateActivity.supportFragmentManager
            val fragment = QuestionCreateFragment()
            val args = Bundle()
            // The editor receives the resolved type, a false promotion flag and a null log_info
            // entry.
            args.putSerializable("questionType", type)
            args.putBoolean("is_question_promotion", false)
            args.putSerializable("log_info", null)
            fragment.arguments = args
            // The editor replaces whatever is in the activity's R.id.container under the tag
            // QuestionCreateFragment, and true is passed as the final argument.
            AppRouter.replaceFragment(
                fragmentManager,
                R.id.container,
                fragment,
                QuestionCreateFragment::class.java.simpleName,
                true
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // While the tutorial is unfinished this funnel step is logged on every resume, so
        // returning to the screen logs it again.
        if (!AppPreferences.isTutorialFinished()) {
            FunnelTracker.logTutorialFunnel(ScreenName.Tutorial8TemplateSelect)
        }
    }

}
