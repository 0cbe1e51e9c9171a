/*
 * Hosts the template picker. It wires template views to TemplateSelectClickListener, and each
 * chosen template is logged and handed to the hosting activity to open the question editor. The
 * activity is captured in onAttach and the user in onCreate, both before any click can arrive.
 * questionType decides whether one view or ten get listeners, and whether the mask and the
 * blinking arrow appear.
 */
package io

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import common.AppContextHolder
import app.async.ClickHandler
import app.util.AppHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.callbacks.BackPressedCallback
import app.callbacks.MenuCallbacks
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import app.data.mapper.SubscribeCallback
import app.player.UserRefreshSource
import app.analytics.QuestionComposeEvent
import app.events.UserPrefChangedEvent
import question.QuestionType
import fk.CoinFlowStep
import app.analytics.EventLogger
import io.reactivex.rxjava3.core.Single
import org.greenrobot.eventbus.EventBus
import executors.ViewUtils
import app.audio.AppPrefs
import app.binding.FragmentTemplateSelectBinding
import app.analytics.QuestionComposeLogs

class TemplateSelectFragment : Fragment(R.layout.fragment_template_select) {

    /**
     * This is null when the activity does not implement CoroutineScopeLambda; selectTemplate then
     * only logs.
     */
    internal var callback: CoroutineScopeLambda? = null
    /**
     * TemplateSelectClickListener reads this for code 2, so it must be loaded in onCreate before
     * the view takes clicks.
     */
    lateinit var user: UserPrefEntity

    /**
     * Evaluated once, on first access, by SupplementCategory(this, 1). It may be null, which turns
     * the mask off below.
     */
    private val questionType by lazy(SupplementCategory(this, 1))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = activity as? CoroutineScopeLambda
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        user = UserPref.getUser()
        (requireActivity().application as AppController).applicationComponent.inject(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) {
        }
    }

    override fun onResume() {
        super.onResume()
        // The step is logged on every resume until the tutorial is finished, so returning to this
        // screen logs it again.
        if (!AppPrefs.isTutorialFinished) {
            EventLogger.log(CoinFlowStep.Tutorial8TemplateSelect)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            30 -> if (resultCode == Activity.RESULT_OK) {
                // The change event is posted first, then the user is reloaded and observed on the
                // main thread. Both handlers are assigned before start() so they are in place when
                // the result arrives.
                val userId = user.id
                EventBus.getDefault().post(UserPrefChangedEvent(userId))
                val observable = Single.create(UserRefreshSource(userId))
                    .observeOn(AndroidSchedulers.mainThread())
                val progress = AppHelper.toSubscriber(observable, SubscribeCallback(25))
                progress.onErrorHandler = ClickHandler(this, 17)
                progress.onCompleteHandler = SupplementCategory(this, 0)
                progress.start()
            }
            // A successful result here selects template 6, the same id that code 2 selects in the
            // click listener.
            40 -> if (resultCode == Activity.RESULT_OK) {
                selectTemplate(6)
            }
        }
    }


    /**
     * The id is mapped through QuestionType.findTypeById, and a select_template log is sent with
     * the type's name. The activity is then asked to replace this screen with the matching
     * question editor.
     */
    fun selectTemplate(type: Long) {
        val templateName = QuestionType.findTypeById(type).name
        QuestionComposeLogs.send(QuestionComposeEvent(QuestionComposeEvent.Params(4, "select_template", templateName, null)))
        callback?.replaceQuestionCreateFragment(QuestionType.findTypeById(type))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentTemplateSelectBinding.bind(view)

        // For WHAT_SAY only the actions frame is wired, with code 0, and the thumbnails get no
        // listener.
        if (questionType == QuestionType.WHAT_SAY) {
            binding.actionsView.frame.setOnClickListener(TemplateSelectClickListener(this, 0))
        } else {
            binding.actionsView.frame.setOnClickListener(TemplateSelectClickListener(this, 3))
            binding.cardView.thumbnail.setOnClickListener(TemplateSelectClickListener(this, 4))
            binding.listView.thumbnail.setOnClickListener(TemplateSelectClickListener(this, 5))
            binding.tabView.thumbnail.setOnClickListener(TemplateSelectClickListener(this, 6))
            binding.bodyView.thumbnail.setOnClickListener(TemplateSelectClickListener(this, 7))
            binding.footerView.thumbnail.setOnClickListener(TemplateSelectClickListener(this, 8))
            binding.iconView.thumbnail.setOnClickListener(TemplateSelectClickListener(this, 9))
            binding.sideView.thumbnail.setOnClickListener(TemplateSelectClickListener(this, 10))
            binding.bannerView.thumbnail.setOnClickListener(TemplateSelectClickListener(this, 1))
            binding.headerView.thumbnail.setOnClickListener(TemplateSelectClickListener(this, 2))
        }

        QuestionComposeLogs.send(QuestionComposeEvent(QuestionComposeEvent.Params(6, "open_template_selector", null, null)))

        // The callback is bound to viewLifecycleOwner, so it is removed with the view and not
        // stacked when the view is recreated.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressedCallback(this, 5))

        activity?.let { activity ->
            val toolbarHost = AppContextHolder.findToolbarHost(activity)
            toolbarHost?.let { host ->
                host.setTitle(R.string.ask_navigationItem_title)
                val appHelper = host.getAppHelper()
                appHelper?.let { helper ->
                    helper.setMuted(true)
                    // The helper stays muted and looping, and it is paused only once the tutorial
                    // is finished.
                    helper.setPaused(AppPrefs.isTutorialFinished)
                    helper.setLooping(true)
                }
            }
        }

        // The menu is active only while the view is resumed, and it is removed when the view is
        // destroyed.
        requireActivity().addMenuProvider(MenuCallbacks(this, 3), viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Any non-null questionType, WHAT_SAY included, enables the mask, which crops the footer
        // buttons and the actions frame.
        val shouldMask = questionType != null
        if (shouldMask) {
            val maskLayout = binding.maskLayout
            val footerButtons = binding.footerButtons
            val actionsView = binding.actionsView
            maskLayout.setCropViews(listOf(footerButtons.root, actionsView.frame))
            maskLayout.setShouldMask(shouldMask)
        }

        if (shouldMask) {
            ViewUtils.show(binding.footerButtons.root)
            ViewUtils.show(binding.actionsView.arrowImage)
            // The animator fades the arrow's alpha from 0 to 1 in 500 ms and back, without end, so
            // one blink takes a second.
            val scaleAnimator = ObjectAnimator.ofFloat(binding.actionsView.arrowImage, "alpha", 0.0f, 1.0f)
            scaleAnimator.repeatMode = ObjectAnimator.REVERSE
            scaleAnimator.repeatCount = ObjectAnimator.INFINITE
            scaleAnimator.duration = 500
            scaleAnimator.start()
            // Without this observer the infinite animator would keep running past the view's
            // destruction, so it is cancelled on ON_DESTROY.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) scaleAnimator.cancel()
            })
        }
    }

}
