/*
 * Packs many unrelated one-argument callbacks into one function object. The constructor stores two
 * captured values and a mode. invoke casts those values and its argument to the types that mode
 * expects, then runs that branch. The branches cover launching sign-in intents through
 * HiddenActivity, routing and deep-link loading for question detail, AI answer and mention edits,
 * social sign-in errors, paging follow lists, drawing and theming helpers, interaction listeners,
 * and work-database writes. A mode paired with the wrong captured values fails with a
 * ClassCastException at the first cast. Most branches return Unit, but mode 8 returns an empty
 * string, 18 and 19 return objects built from their captured values, and 24 returns a changed-row
 * count.
 */
package app.lambda

import lanvono.HeaderViewHolder
import lanvono.LibraryViewHolder

import account.GoogleAccount

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.os.CancellationSignal
import android.support.v4.media.session.GeneralUtils
import android.text.TextUtils
import android.widget.Toast

import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.a_2

import app.mapping.AiAnswerItem

import app.audio.MentionParser

import callbacks.ControllerCallback

import color.ArgbColor

import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AiAnswerEntity
import com.bratetra.alrovio.data.entity.FollowEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import com.bratetra.alrovio.ui.signin.SocialSignInFragment
import com.bratetra.alrovio.util.customView.DynamicalAnswerEditText

import controllers.HiddenActivityIntents

import credentials.CancellationChecks

import di.AppInjector

import drawing.DrawingScope
import app.media.FillStyle
import app.media.StrokeStyle

import effects.NoOpDisposable

import events.ChannelEvent

import app.factory.FollowListFragment
import follow.FollowLoadState

import livestream.FollowItem
import livestream.LoadingItem

import app.util.AbstractAppHelper

import indicator.IndicatorDimensions
import indicator.LayoutHolder

import interaction.InteractionCollectTask
import interaction.InteractionListener
import interaction.InteractionRegistry

import java.net.URLDecoder

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

import listitems.ListItemAdapter

import lists.ListReceiver

import listtasks.ListUpdateTask

import mainthread.MainThreadScheduler

import mention.MentionCandidate

import questiondetail.ActivityAction
import questiondetail.ActivityCallback
import questiondetail.AnswerScope
import app.answer2.DummyAnswer
import questiondetail.QuestionMapper

import app.question.QuestionDetailModel

import retrofit2.HttpException

import schedulers.BackgroundSchedulers

import selection.AnchorItem
import selection.AnchoredLayout
import selection.LayoutResult
import selection.RemoveOnDispose

import serialization.DataSerializer

import sheet.ClosableSheet

import signinintent.SignInIntentController

import socialsignin.FacebookMeCallback

import sqlite.DbConnection

import state.MutableValueState
import state.ValueState

import app.camera.BackgroundTaskLambda

import theme.ThemeColors

import types.PostStatusType
import types.SignUpProvider

import units.Dimension

import utils.AppUtils

import executors.ViewUtils

import work.WorkData
import work.WorkState

import workdb.WorkDependency
import workdb.WorkDependencyDao
import workdb.WorkNameDao
import workdb.WorkNameRecord
import workdb.WorkPreference
import workdb.WorkPreferenceDao
import workdb.WorkProgressDao
import workdb.WorkProgressRecord
import workdb.WorkSystemId
import workdb.WorkSystemIdDao
import workdb.WorkTagDao
import workdb.WorkTagRecord

/**
 * Shared one-argument callback; [mode] selects the action that runs with [first] and [second].
 */
class FollowContinuation(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val mode: Int
) : (Any?) -> Any? {
    /**
     * The mode is fixed at construction, so every call on one instance runs the same branch. The
     * argument must fit the cast of that branch; modes 18 and 19 ignore it.
     */
    override fun invoke(argument: Any?): Any? {
        when (mode) {
            0 -> {
                // In modes 0 and 1 the captured signal may be null, since its cast is nullable.
                // HiddenActivity receives the flow's pending intent under
                // EXTRA_FLOW_PENDING_INTENT.
                val cancellationSignal = first as CancellationSignal?
                val controller = second as BeginSignInController
                val context = controller.context
                val beginSignInResult = argument as BeginSignInResult
                // Cancellation is checked before any intent is built, so a cancelled request never
                // opens HiddenActivity.
                if (CancellationChecks.isCancelled(cancellationSignal)) {
                    return Unit
                }
                val intent = Intent(context, HiddenActivity::class.java)
                // Attaches the controller's result receiver to the intent together with the
                // "BEGIN_SIGN_IN" tag; mode 1 uses "SIGN_IN_INTENT" in the same place.
                HiddenActivityIntents.addResultReceiver(controller.resultReceiver, intent, "BEGIN_SIGN_IN")
                intent.putExtra("EXTRA_FLOW_PENDING_INTENT", beginSignInResult.pendingIntent)
                // Any exception from starting the activity is caught here rather than passed to
                // the caller, and it is turned into the controller callback below.
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    val callback = ControllerCallback(controller, 10)
                    // Cancellation is checked a second time, so a request cancelled before the
                    // launch failed gets no failure callback.
                    if (!CancellationChecks.isCancelled(cancellationSignal)) {
                        callback.invoke()
                    }
                }
                return Unit
            }
            1 -> {
                // Works the same way as mode 0, but takes the plain PendingIntent from a
                // SignInIntentController and builds the failure callback with 19 instead of 10.
                val cancellationSignal = first as CancellationSignal?
                val controller = second as SignInIntentController
                val context = controller.context
                val pendingIntent = argument as PendingIntent
                if (CancellationChecks.isCancelled(cancellationSignal)) {
                    return Unit
                }
                val intent = Intent(context, HiddenActivity::class.java)
                HiddenActivityIntents.addResultReceiver(controller.resultReceiver, intent, "SIGN_IN_INTENT")
                intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent)
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    val callback = ControllerCallback(controller, 19)
                    if (!CancellationChecks.isCancelled(cancellationSignal)) {
                        callback.invoke()
                    }
                }
                return Unit
            }
            2 -> {
                val questionDetailActivity = first as QuestionDetailActivity
                // The captured user name reaches the detail fragment as "user_name"; the respond
                // fragment does not receive it.
                val userName = second as String
                val questionEntity = argument as QuestionEntity
                val locKey = questionDetailActivity.getLocKey()
                // Either of the two loc keys leads to the respond fragment. Any other value, null
                // included, builds a QuestionDetailFragment from the activity's current state.
                val fragment: Fragment = if (locKey == "n.r.tb") {
                    questionDetailActivity.createRespondFragment(questionEntity)
                } else if (questionDetailActivity.getLocKey() == "notification.remote.please_respond") {
                    questionDetailActivity.createRespondFragment(questionEntity)
                } else {
                    // Each of these casts throws if its state holds null or another type.
                    // feedPosition goes through Number, so any numeric type is accepted and
                    // narrowed to Int.
                    val openFrom = questionDetailActivity.openFrom.value as String
                    val isAwaiting = questionDetailActivity.isAwaiting.value as Boolean
                    val feedPosition = (questionDetailActivity.feedPosition.value as Number).toInt()
                    val shouldMaskAnswers = questionDetailActivity.shouldMaskAnswers.value as Boolean
                    val shouldShowFeedbackButtons = questionDetailActivity.shouldShowFeedbackButtons.value as Boolean
                    val detailFragment = QuestionDetailFragment()
                    val arguments = Bundle()
                    arguments.putParcelable("question", questionEntity)
                    arguments.putString("open_from", openFrom)
                    arguments.putInt("feed_position", feedPosition)
                    arguments.putBoolean("is_awaiting", isAwaiting)
                    arguments.putString("user_name", userName)
                    arguments.putBoolean("should_mask_answers", shouldMaskAnswers)
                    arguments.putBoolean("should_show_feedback_buttons", shouldShowFeedbackButtons)
                    detailFragment.arguments = arguments
                    detailFragment
                }
                // Both branches put the chosen fragment into the activity_qadetail container under
                // the same "QuestionDetailFragment" tag.
                val supportFragmentManager = questionDetailActivity.supportFragmentManager
                val transaction = a_2(supportFragmentManager)
                transaction.e(R.id.activity_qadetail, fragment, "QuestionDetailFragment")
                transaction.i(true, true)
                return Unit
            }
            3 -> {
                val detailActivity = first as QuestionDetailActivity
                val intent = second as Intent
                val isLoggedIn = argument as Boolean
                // Only a logged-in user loads the question from the link. Otherwise the user sees
                // a toast, LoggedOutHomeActivity starts, and this activity finishes so it is left
                // behind.
                if (isLoggedIn) {
                    // The question id is the last path segment of the opened link.
                    val dataString = intent.dataString
                    // questionId stays 0L when the data string is empty, when nothing is left
                    // after cleaning, or when the segment is not a number. The request further
                    // down is made with whatever value results.
                    var questionId = 0L
                    if (!TextUtils.isEmpty(dataString)) {
                        val decoded: String? = URLDecoder.decode(dataString, "UTF-8")
                        if (decoded != null) {
                            // Characters outside the regex's class are removed, and every slice
                            // below works on the cleaned string rather than on the decoded one.
                            val cleaned = Regex("[^0-9a-zA-Z/:?=#&--_.]").replace(decoded, "")
                            if (!TextUtils.isEmpty(cleaned)) {
                                val idText: String
                                // A query is handled before a fragment. For ".../q/123?ref=x" the
                                // text between the last '/' before '?' and the '?' itself gives
                                // "123".
                                if (cleaned.contains("?")) {
                                    idText = cleaned.substring(
                                        cleaned.lastIndexOf("/", cleaned.indexOf("?")) + 1,
                                        cleaned.indexOf("?")
                                    )
                                } else if (cleaned.contains("#")) {
                                    idText = cleaned.substring(
                                        cleaned.lastIndexOf("/", cleaned.indexOf("#")) + 1,
                                        cleaned.indexOf("#")
                                    )
                                } else if (cleaned.lastIndexOf("/") + 1 == cleaned.length) {
                                    idText = cleaned.split("/")[cleaned.split("/").lastIndex - 1]
                                } else {
                                    // Otherwise everything after the last '/' is taken. If there
                                    // is no '/', lastIndexOf returns -1 and the whole string is
                                    // used.
                                    idText = cleaned.substring(cleaned.lastIndexOf("/") + 1)
                                }
                                // toLongOrNull returns null for text that is not numeric or does
                                // not fit in a Long, and that falls back to 0L.
                                questionId = idText.toLongOrNull() ?: 0L
                            }
                        }
                    }
                    val progressContainer = detailActivity.getBinding().progressContainer
                    // The progress container is shown before the request starts. Success and error
                    // come back through ActivityCallback and completion through ActivityAction,
                    // all of them built on this activity.
                    ViewUtils.show(progressContainer)
                    val compositeSubscription = detailActivity.getCompositeSubscription()
                    // The question is fetched on the IO scheduler, passed through QuestionMapper,
                    // and observed on the main thread.
                    val observable = AppInjector.getInstance().getComponent().newApiClient
                        .getQuestion(questionId, 1)
                        .map(QuestionMapper.INSTANCE)
                        .subscribeOn(BackgroundSchedulers.IO)
                        .observeOn(MainThreadScheduler.get())
                    val subscriberBuilder = AbstractAppHelper.subscribeBy(observable, ActivityCallback(detailActivity, 6))
                    subscriberBuilder.onError = ActivityCallback(detailActivity, 7)
                    subscriberBuilder.onComplete = ActivityAction(detailActivity, 14)
                    // The built subscription is added to the activity's composite subscription, so
                    // it lives as long as that container keeps it.
                    compositeSubscription.add(subscriberBuilder.build())
                } else {
                    Toast.makeText(detailActivity, R.string.message_must_login_before_open_question, Toast.LENGTH_LONG).show()
                    detailActivity.startActivity(Intent(detailActivity, LoggedOutHomeActivity::class.java))
                    detailActivity.finish()
                }
                return Unit
            }
            4 -> {
                val questionDetailFragment = first as QuestionDetailFragment
                val answerScope = second as AnswerScope
                val json = argument as String
                // Only the answer content comes from the JSON argument. The id and the user come
                // from the fragment's current question.
                val content = AbstractAppHelper.getJsonParser()
                    .fromJson(AiAnswerEntity.AiAnswerContent::class.java, json) as AiAnswerEntity.AiAnswerContent
                val aiAnswerEntity = questionDetailFragment.getQuestion().aiAnswer
                val aiAnswerEntity2 = questionDetailFragment.getQuestion().aiAnswer
                // When the question has no AI answer yet, the id falls back to 0L and the user to
                // null. The status is always SUCCESS, with null as its second field.
                val updatedAiAnswer = AiAnswerEntity(
                    if (aiAnswerEntity != null) aiAnswerEntity.id else 0L,
                    AiAnswerEntity.AiAnswerStatus(AiAnswerEntity.AiAnswerStatusType.SUCCESS, null),
                    aiAnswerEntity2?.user,
                    content
                )
                val itemAtPosition = GeneralUtils.v(1, questionDetailFragment.answerAdapter2.items)
                // If the looked-up item is null or not an AiAnswerItem, nothing is updated and no
                // task is launched.
                val aiAnswerItem = itemAtPosition as? AiAnswerItem
                if (aiAnswerItem != null) {
                    aiAnswerItem.aiAnswer = updatedAiAnswer
                    val currentAiAnswer = questionDetailFragment.getQuestion().aiAnswer
                    if (currentAiAnswer != null) {
                        // The question's own AI answer is given the same content in place, so the
                        // list item and the question agree.
                        currentAiAnswer.answer = content
                    }
                    // The background task is launched in answerScope only after both updates
                    // above.
                    answerScope.launch(
                        block = BackgroundTaskLambda(questionDetailFragment, null, 10) as (suspend CoroutineScope.() -> Unit)
                    )
                }
                return Unit
            }
            5 -> {
                val answerEditText = first as DynamicalAnswerEditText
                val questionDetailFragment = second as QuestionDetailFragment
                val mentionCandidate = argument as MentionCandidate
                // A trailing space is appended so that typing continues after the inserted name.
                val mention = mentionCandidate.name + " "
                var selectionStart = answerEditText.selectionStart
                var selectionEnd = answerEditText.selectionEnd
                val currentText = answerEditText.text.toString()
                // MentionParser returns -1 when it finds no mention boundary, and then the raw
                // selection edge is kept.
                val mentionStart = MentionParser.findMentionStart(selectionStart, currentText)
                val mentionEnd = MentionParser.findMentionEnd(selectionEnd, currentText)
                if (mentionStart != -1) {
                    selectionStart = mentionStart
                }
                if (mentionEnd != -1) {
                    selectionEnd = mentionEnd
                }
                // Ordering the bounds with coerceAtMost and coerceAtLeast lets a selection made
                // right to left replace the correct range. With a plain cursor, start equals end
                // and the name is simply inserted. The !! throws if the field has no Editable.
                answerEditText.text!!.replace(
                    selectionStart.coerceAtMost(selectionEnd),
                    selectionStart.coerceAtLeast(selectionEnd),
                    mention
                )
                AppUtils.showSoftKeyboard(questionDetailFragment, answerEditText)
                return Unit
            }
            6 -> {
                val socialSignInFragment = first as SocialSignInFragment
                val googleAccount = second as GoogleAccount
                val throwable = argument as Throwable
                // Only HTTP 422 leads to sign-up. Any other HTTP code, and every throwable that is
                // not an HttpException, goes to onSignInError.
                if (throwable is HttpException) {
                    // 422: no account yet, continue with sign-up using the Google data.
                    if (throwable.code() == 422) {
                        // The sign-up form is seeded with the Google account's email and token and
                        // with oauthFrom "google_oauth2", then handed over with
                        // SignUpProvider.GOOGLE.
                        val signUpUserEntity = SignUpUserEntity()
                        signUpUserEntity.email = googleAccount.email
                        signUpUserEntity.oauthFrom = "google_oauth2"
                        signUpUserEntity.googleOauth2Token = googleAccount.token
                        socialSignInFragment.navigateToSignUp(signUpUserEntity, SignUpProvider.GOOGLE)
                    } else {
                        socialSignInFragment.onSignInError(throwable)
                    }
                } else {
                    socialSignInFragment.onSignInError(throwable)
                }
                return Unit
            }
            7 -> {
                val socialSignInFragment = first as SocialSignInFragment
                val accessToken = second as AccessToken
                val throwable = argument as Throwable
                if (throwable is HttpException) {
                    // 422: no account yet, fetch the Facebook e-mail to continue with sign-up.
                    if (throwable.code() == 422) {
                        // The Graph request is sent asynchronously, so this branch returns before
                        // any response arrives. FacebookMeCallback receives that response together
                        // with the token and the fragment.
                        val meRequest = GraphRequest.newMeRequest(
                            accessToken,
                            FacebookMeCallback(accessToken, socialSignInFragment, 0)
                        )
                        val bundle = Bundle()
                        bundle.putString("fields", "email")
                        meRequest.parameters = bundle
                        meRequest.executeAsync()
                    } else {
                        socialSignInFragment.onSignInError(throwable)
                    }
                } else {
                    socialSignInFragment.onSignInError(throwable)
                }
                return Unit
            }
            8 -> {
                // Records the span covered by all matches. The start is set only while it is still
                // -1, and the end moves to each match's exclusive end. For matches at 3..5 and
                // 9..10, start becomes 3 and end becomes 11.
                val startIndex = first as Ref.IntRef
                val endIndex = second as Ref.IntRef
                val matchResult = argument as MatchResult
                if (startIndex.element == -1) {
                    startIndex.element = matchResult.range.first
                }
                endIndex.element = matchResult.range.last + 1
                // The empty string means that each match is deleted when this serves as a
                // Regex.replace transform.
                return ""
            }
            9 -> {
                val questionDetailModel = first as QuestionDetailModel
                val localId = second as Long?
                val dummyAnswer = argument as DummyAnswer
                // The presenter cast throws if the model holds a presenter of any other type.
                val presenter = questionDetailModel.getPresenter()
                // The failed local answer is rebuilt from the DummyAnswer's text, image and audio
                // plus the captured local id, which may be null, and then marked ERROR.
                val pendingAnswer = QuestionDetailModel.createPendingAnswer(
                    dummyAnswer.text,
                    dummyAnswer.image,
                    dummyAnswer.audio,
                    localId
                )
                val status = PostStatusType.ERROR
                (presenter as QuestionDetailPresenter).updatePostStatus(pendingAnswer, status)
                return Unit
            }
            10 -> {
                val job = first as Job
                val channel: SendChannel<ChannelEvent> = second as ProducerScope<ChannelEvent>
                val event = argument as ChannelEvent
                // The job is cancelled before the event is offered. trySend does not suspend and
                // its result is ignored, so a full or closed channel drops the event.
                job.cancel()
                channel.trySend(event)
                return Unit
            }
            11 -> {
                val followListFragment = first as FollowListFragment
                val loadState = second as FollowLoadState
                // A null list throws here because of the !!.
                val follows = (argument as List<FollowEntity>?)!!
                // The fragment's own item list is changed in place and then passed to the adapter.
                val items = followListFragment.items
                // Drop the trailing loading row before appending the new page.
                if (items.lastOrNull() is LoadingItem) {
                    items.removeAt(items.lastIndex)
                }
                // Each follow gets the fragment's current user id and follow type. The user id
                // goes through Number, so any numeric state type works.
                for (entity in follows) {
                    items.add(
                        FollowItem(
                            entity,
                            (followListFragment.userId.value as Number).toLong(),
                            followListFragment.followType
                        )
                    )
                }
                // A new loading row is added only when the list has items and paging reports
                // another page, so an empty result shows no loader.
                if (!items.isEmpty() && followListFragment.getPaging().hasNext) {
                    items.add(LoadingItem())
                }
                (followListFragment.adapter.value as ListItemAdapter).update(items)
                // isLoading is cleared only after the adapter has been given the new list.
                loadState.isLoading = false
                return Unit
            }
            12 -> {
                val action = first as Function0<*>
                val shouldClose = second as Function0<*>?
                val sheet = argument as ClosableSheet
                // The action always runs. The sheet then closes unless shouldClose is given and
                // returns false, so a null shouldClose means the sheet closes.
                action.invoke()
                if (if (shouldClose != null) shouldClose.invoke() as Boolean else true) {
                    sheet.close()
                }
                return Unit
            }
            13 -> {
                val colorState = first as ValueState
                val borderWidthState = second as ValueState
                val drawingScope = argument as DrawingScope
                // Sizes are converted to pixels in this drawing scope. The outline is drawn at the
                // radius minus half the stroke so that the stroke stays inside the radius: a 12px
                // radius with a 2px stroke is drawn at 11px.
                val strokeWidth = drawingScope.toPx(IndicatorDimensions.STROKE_WIDTH)
                val color = (colorState.value as ArgbColor).value
                val radius = drawingScope.toPx(IndicatorDimensions.RADIUS)
                val halfStroke = strokeWidth / 2
                DrawingScope.drawCircleWithDefaults(
                    drawingScope,
                    color,
                    radius - halfStroke,
                    0L,
                    StrokeStyle(strokeWidth, 0.0f, 0, 0, 30),
                    108
                )
                // The filled circle is drawn only when the border width is above zero. Its radius
                // is that width in pixels minus half the stroke, and its color is read again from
                // colorState.
                if (Dimension.compare((borderWidthState.value as Dimension).value, 0f) > 0) {
                    DrawingScope.drawCircleWithDefaults(
                        drawingScope,
                        (colorState.value as ArgbColor).value,
                        drawingScope.toPx((borderWidthState.value as Dimension).value) - halfStroke,
                        0L,
                        FillStyle.INSTANCE,
                        108
                    )
                }
                return Unit
            }
            14 -> {
                val layoutHolder = first as LayoutHolder
                val anchorItem = second as AnchorItem
                val layoutResult = argument as LayoutResult
                // Pairs the anchor with the measured layout and writes the pair to the holder's
                // state, replacing the previous value.
                val anchoredLayout = AnchoredLayout(anchorItem, layoutResult)
                (layoutHolder.state as MutableValueState).value = anchoredLayout
                return Unit
            }
            15 -> {
                val coroutineScope = first as CoroutineScope
                val listReceiver = second as ListReceiver
                val list = argument as List<*>
                // The list is handed to ListUpdateTask in a new coroutine. The launch is not
                // awaited, so this branch does not wait for the receiver to be updated.
                coroutineScope.launch(
                    block = ListUpdateTask(listReceiver, list, null, 28) as (suspend CoroutineScope.() -> Unit)
                )
                return Unit
            }
            16 -> {
                val headerViewHolder = first as HeaderViewHolder
                val context = second as Context?
                val typedArray = argument as TypedArray
                // The title takes its color from typed-array index 3, version and description from
                // 2, and the three buttons from 7. The divider's color comes from index 1, falling
                // back to the theme's aboutLibrariesDescriptionDivider and then to the light
                // divider resource.
                headerViewHolder.titleView.setTextColor(typedArray.getColorStateList(3))
                headerViewHolder.versionView.setTextColor(typedArray.getColorStateList(2))
                headerViewHolder.descriptionView.setTextColor(typedArray.getColorStateList(2))
                val dividerView = headerViewHolder.dividerView
                // The !! throws if no context was captured.
                val themedContext = context!!
                dividerView.setBackgroundColor(
                    typedArray.getColor(
                        1,
                        ThemeColors.resolveColor(
                            themedContext,
                            R.attr.aboutLibrariesDescriptionDivider,
                            themedContext.getColor(R.color.about_libraries_dividerLight_openSource)
                        )
                    )
                )
                headerViewHolder.firstButton.setTextColor(typedArray.getColorStateList(7))
                headerViewHolder.secondButton.setTextColor(typedArray.getColorStateList(7))
                headerViewHolder.thirdButton.setTextColor(typedArray.getColorStateList(7))
                return Unit
            }
            17 -> {
                val libraryViewHolder = first as LibraryViewHolder
                val context = second as Context?
                val typedArray = argument as TypedArray
                val card = libraryViewHolder.card
                val themedContext = context!!
                // The card background comes from index 0, falling back to
                // aboutLibrariesCardBackground and then to the card color resource. The card's
                // ripple color is saved into defaultRippleColor right after.
                card.setCardBackgroundColor(
                    typedArray.getColor(
                        0,
                        ThemeColors.resolveColor(
                            themedContext,
                            R.attr.aboutLibrariesCardBackground,
                            themedContext.getColor(R.color.about_libraries_card)
                        )
                    )
                )
                libraryViewHolder.defaultRippleColor = card.rippleColor
                // The name takes its color from index 6, and the creator, description, version and
                // license from 5. Both dividers use index 4 with the
                // aboutLibrariesOpenSourceDivider fallback.
                libraryViewHolder.nameView.setTextColor(typedArray.getColorStateList(6))
                libraryViewHolder.creatorView.setTextColor(typedArray.getColorStateList(5))
                libraryViewHolder.descriptionDivider.setBackgroundColor(
                    typedArray.getColor(
                        4,
                        ThemeColors.resolveColor(
                            themedContext,
                            R.attr.aboutLibrariesOpenSourceDivider,
                            themedContext.getColor(R.color.about_libraries_dividerLight_openSource)
                        )
                    )
                )
                libraryViewHolder.descriptionView.setTextColor(typedArray.getColorStateList(5))
                libraryViewHolder.bottomDivider.setBackgroundColor(
                    typedArray.getColor(
                        4,
                        ThemeColors.resolveColor(
                            themedContext,
                            R.attr.aboutLibrariesOpenSourceDivider,
                            themedContext.getColor(R.color.about_libraries_dividerLight_openSource)
                        )
                    )
                )
                libraryViewHolder.versionView.setTextColor(typedArray.getColorStateList(5))
                libraryViewHolder.licenseView.setTextColor(typedArray.getColorStateList(5))
                return Unit
            }
            18 -> {
                val coroutineScope = first as CoroutineScope
                val interactionRegistry = second as InteractionRegistry
                // UNDISPATCHED makes InteractionCollectTask run in the caller's thread up to its
                // first suspension before launch returns.
                coroutineScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = InteractionCollectTask(interactionRegistry, null) as (suspend CoroutineScope.() -> Unit)
                )
                // The job returned by launch is not kept; the caller gets a NoOpDisposable that is
                // built without it.
                return NoOpDisposable(1)
            }
            19 -> {
                val interactionRegistry = first as InteractionRegistry
                val interactionListener = second as InteractionListener
                interactionRegistry.listeners.add(interactionListener)
                // The listener is added right away. The returned RemoveOnDispose carries the same
                // registry and listener.
                return RemoveOnDispose(interactionRegistry, interactionListener, 2)
            }
            20 -> {
                val dao = first as WorkDependencyDao
                val record = second as WorkDependency
                val connection = argument as DbConnection
                // Modes 20 to 23, mode 26 and the default branch all insert their captured record
                // through the DAO's insert adapter on the connection passed in.
                dao.insertAdapter.insert(connection, record)
                return Unit
            }
            21 -> {
                val dao = first as WorkPreferenceDao
                val record = second as WorkPreference
                val connection = argument as DbConnection
                dao.insertAdapter.insert(connection, record)
                return Unit
            }
            22 -> {
                val dao = first as WorkSystemIdDao
                val record = second as WorkSystemId
                val connection = argument as DbConnection
                dao.insertAdapter.insert(connection, record)
                return Unit
            }
            23 -> {
                val dao = first as WorkNameDao
                val record = second as WorkNameRecord
                val connection = argument as DbConnection
                dao.insertAdapter.insert(connection, record)
                return Unit
            }
            24 -> {
                val workState = first as WorkState
                val workId = second as String
                val connection = argument as DbConnection
                // The statement is closed in finally, even when binding or stepping throws, and in
                // that case the exception reaches the caller. The change count is read after step
                // and before close, and it becomes the result.
                val statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
                val changes: Int
                try {
                    // The state is stored as the integer that AbstractAppHelper.stateToInt maps it
                    // to.
                    statement.bindLong(1, AbstractAppHelper.stateToInt(workState).toLong())
                    statement.bindText(2, workId)
                    statement.step()
                    changes = AppUtils.getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
                return changes
            }
            25 -> {
                val outputData = first as WorkData
                val workId = second as String
                val connection = argument as DbConnection
                val statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    // The output is stored as the blob DataSerializer produces. Unlike mode 24, no
                    // row count is returned.
                    statement.bindBlob(1, DataSerializer.toByteArray(outputData))
                    statement.bindText(2, workId)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            26 -> {
                val dao = first as WorkTagDao
                val record = second as WorkTagRecord
                val connection = argument as DbConnection
                dao.insertAdapter.insert(connection, record)
                return Unit
            }
            else -> {
                // The else branch takes every mode not listed, including any value above 26 or
                // below 0, and treats the captured values as a progress DAO and its record.
                val dao = first as WorkProgressDao
                val record = second as WorkProgressRecord
                val connection = argument as DbConnection
                dao.insertAdapter.insert(connection, record)
                return Unit
            }
        }
    }
}
