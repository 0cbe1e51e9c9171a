/*
 * A single function object carries two captured values and a case number, and each call runs the
 * behaviour chosen by that number against the argument it receives. The branches cover sign-up
 * field tracking, a pay-coin dialog, interaction events, drawing, key and motion routing, channel
 * broadcasting, a runtime shutdown, scrolling, placement, text-command logging, question-detail
 * screens, mention insertion and social sign-in errors. Branches 0 to 28 each return on their own,
 * and any other number falls through to the host-node branch at the end. No state is kept between
 * calls except what the captured objects themselves hold.
 */
package app.async

import analytics.CoinParamsType
import app.analytics.PostQuestionWithCoinLogs
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.util.AppHelper
import app.Injector
import com.bratetra.alrovio.util.enums.SignUpType
import batching.RequestBatch
import app.callbacks.AsyncActionTask
import app.callbacks.ClickActionListener
import callbacks.PayCoinDialog
import canvas.ContentCanvas
import collection.LookupSet
import collection.MutableLookupSet
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AiAnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.signin.SocialSignInFragment
import com.bratetra.alrovio.util.customView.DynamicalAnswerEditText
import app.questiondetail.IndexedMapper
import app.answer2.QuestionDetailCallback
import app.questiondetail.QuestionDetailIntentReader
import app.questiondetail.QuestionDetailViewModel
import drawing.DrawFunctions
import app.audio.MentionUtils
import focus.EventTarget
import geometry.PackedOffset
import gestures.Axis
import gestures.FrameAccumulator
import gestures.ScrollDelta
import gestures.ScrollDispatcher
import gestures.ScrollLogic
import gestures.ScrollRequest
import graphics.OutlineShape
import graphics.ShapePath
import graphics.Tint
import indication.HighlightNode
import input.MotionInput
import interaction.CompletionInteraction
import interaction.EndInteraction
import interaction.InteractionEmitter
import keys.KeyInput
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.launch
import layoutnodes.OffsetNode
import layoutnodes.ViewRegistry
import typeoption.ClickDispatcher
import lists.ListUtils
import mention.MentionCandidate
import placement.PlaceableItem
import placement.Placer
import requests.RequestQueue
import resume.ResumeTask
import retrofit2.HttpException
import app.questiondetail2.AiAnswerRow
import runtime.ChannelBroadcaster
import runtime.CompositionDriver
import runtime.HostNode
import runtime.PendingSend
import runtime.ReadObserver
import runtime.ReadRecorder
import runtime.RuntimeState
import runtime.SnapshotValue
import rx.RxExtensions
import credential.GoogleCredential
import social.ActivityCallback
import textinput.CommitText
import textinput.CursorMoveCommand
import textinput.DeleteAll
import textinput.DeleteCodePointsCommand
import textinput.DeleteSurroundingCommand
import textinput.FinishComposingText
import textinput.SelectionCommand
import textinput.SetComposingText
import textinput.TextEditCommand
import app.analytics.EventLogger
import uithread.MainThreadScheduler
import executors.ViewUtils
import workers.IoScheduler
import java.net.URLDecoder
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture

/**
 * Function shared by several call sites; [caseIndex] selects the behaviour and
 * [secondArg] / [firstArg] hold the captured values of that call site.
 */
class ContinuationDispatcher(@JvmField val secondArg: Any?, @JvmField val firstArg: Any?, @JvmField val caseIndex: Int) : (Any?) -> Any? {

  /**
   * The secondary constructor swaps the order of its arguments on the way in, so the view model
   * lands in firstArg and the field state in secondArg, as branch 1 expects. It also fixes
   * caseIndex at 1.
   */
  constructor(firstArg: SignUpViewModel, secondArg: FieldValidState) : this(secondArg, firstArg, 1)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(o: Any?): Any? {
    // Each branch casts the captured values to the types it needs, so a caseIndex built with other
    // types throws ClassCastException at the first cast. The argument o is ignored by branches
    // that do not read it.
    when (caseIndex) {
      0 -> {
        val scope = secondArg as CoroutineScope
        val signUpModel = firstArg as SignUpViewModel
        // With UNDISPATCHED, the block starts running on the caller's thread up to its first
        // suspension before launch returns.
        scope.launch(start = CoroutineStart.UNDISPATCHED, block = ReliabilityOrderEvent(signUpModel, null) as suspend CoroutineScope.() -> Unit)
        return ReliabilityOrderResult(0)
      }
      1 -> {
        val signUpModel = firstArg as SignUpViewModel
        val fieldState = secondArg as FieldValidState
        // The state is added before the marker is built, so the returned ListMarkerB refers to a
        // state that is already in the list.
        signUpModel.fieldStates.add(fieldState)
        return ListMarkerB(signUpModel, fieldState, 0)
      }
      2 -> {
        val dialog = secondArg as PayCoinDialog
        val paramsType = firstArg as CoinParamsType
        // The coin count shown here and the one logged at the end are read from the view model at
        // two separate moments. If no coin entity is present, the log falls back to 0 while the
        // text shows the result of toString on a null value.
        val coinEntity = dialog.viewModel().userCoin.value as UserCoinEntity?
        dialog.binding().myCoinTextView.text = dialog.getString(R.string.pay_coin_my_coin_count, coinEntity?.totalCoins.toString())
        // hasEnoughCoins chooses both the title and the positive button label, so the two always
        // agree on whether the user can pay.
        dialog.binding().titleTextView.text = dialog.getString(
          if (dialog.hasEnoughCoins()) R.string.pay_coin_title else R.string.pay_coin_lack_title,
          (dialog.requiredCoins.value as Number).toInt().toString()
        )
        dialog.binding().positiveButton.text = dialog.getString(if (dialog.hasEnoughCoins()) R.string.common_post else R.string.pay_coin_lack_let_charge)
        ViewUtils.activate(dialog.binding().positiveButton)
        dialog.binding().positiveButton.setOnClickListener(ClickDispatcher(dialog, 7))
        // The premium button and its description are set up only when the user lacks a premium
        // trial or is not eligible for premium features. The button text then depends on which of
        // the two conditions held.
        if (!UserPref.getUser().premiumTrial || !UserPref.getUser().eligiblePremiumFeatures()) {
          val templateName = dialog.requireArguments().getString("template_name") ?: ""
          dialog.binding().tryPremiumButton.setOnClickListener(ClickActionListener(paramsType, dialog, templateName, 1))
          dialog.binding().tryPremiumButton.text = if (!UserPref.getUser().premiumTrial)
            dialog.getString(R.string.premium_ad_fullscreen_ok_button_title)
          else
            dialog.getString(R.string.premium_ad_close_dialog_title)
          ViewUtils.show(dialog.binding().tryPremiumButton)
          ViewUtils.show(dialog.binding().premiumDescriptionTextView)
        }
        val currentCoins = dialog.viewModel().userCoin.value as UserCoinEntity?
        val totalCoins: Long = currentCoins?.totalCoins ?: 0L
        // The logged impression carries the total coins, the fixed value 8, the params type and
        // the literal "imp".
        val params = PostQuestionWithCoinLogs.PostQuestionWithCoinParams(totalCoins, 8, paramsType.type, "imp")
        EventLogger.log(PostQuestionWithCoinLogs(params))
        return Unit
      }
      3 -> {
        val emitter = secondArg as InteractionEmitter
        val interaction = firstArg as CompletionInteraction
        emitter.emit(interaction)
        return Unit
      }
      4 -> {
        val path = secondArg as ShapePath
        val tint = firstArg as Tint
        val canvas = o as ContentCanvas
        // The node's own content is drawn first, so the path is painted on top of it.
        canvas.drawContent()
        DrawFunctions.drawPath(canvas, path, tint, 0.0f, null, 60)
        return Unit
      }
      5 -> {
        val outline = secondArg as OutlineShape
        val tint = firstArg as Tint
        val canvas = o as ContentCanvas
        canvas.drawContent()
        // This is the same as branch 4, except that the path comes from the outline shape instead
        // of being captured directly.
        DrawFunctions.drawPath(canvas, outline.path, tint, 0.0f, null, 60)
        return Unit
      }
      6 -> {
        val keyInput = secondArg as KeyInput
        val handled = firstArg as Ref.BooleanRef
        // The target handles the key even when an earlier target already consumed it; only the
        // shared flag is combined afterwards.
        val consumed = (o as EventTarget).handleKeyInput(keyInput)
        var result = false
        if (handled.element || consumed) result = true
        handled.element = result
        // The return value is the inverse of the flag. For example, handled=false and
        // consumed=true give result=true, the flag becomes true, and false is returned, which
        // tells the caller to stop visiting targets.
        return !result
      }
      7 -> {
        val motionInput = secondArg as MotionInput
        val handled = firstArg as Ref.BooleanRef
        // Motion input follows the same combine-and-invert rule as the key branch above.
        val consumed = (o as EventTarget).handleMotionInput(motionInput)
        var result = false
        if (handled.element || consumed) result = true
        handled.element = result
        return !result
      }
      8 -> {
        val emitter = secondArg as InteractionEmitter
        val interaction = firstArg as EndInteraction
        emitter.emit(interaction)
        return Unit
      }
      9 -> {
        val broadcaster = secondArg as ChannelBroadcaster
        val channel = firstArg as SendChannel<*>
        // The send is only queued with o as its payload; nothing is delivered to the channel here.
        broadcaster.pendingSends.add(PendingSend(channel, o))
        return Unit
      }
      10 -> {
        val keys = secondArg as Set<*>
        val broadcaster = firstArg as ChannelBroadcaster
        // Values whose key is not in the captured set are ignored. A key found in the set adds its
        // channel or channels to the broadcaster's targets.
        if (keys.contains(o)) {
          val channels = broadcaster.channelsByKey
          val targets = broadcaster.targets
          val entry = channels.get(o)
          if (entry != null) {
            // A key maps either to a single channel or to a lookup set of channels. The set case
            // walks the set's slot table directly instead of iterating over it.
            if (entry is MutableLookupSet) {
              val set: LookupSet = entry
              val elements = set.elements
              val metadata = set.metadata
              // last is the index of the final metadata word to scan. If the array has fewer than
              // two words, the set is treated as empty.
              val last = metadata.size - 2
              if (last >= 0) {
                var i = 0
                // Each metadata word covers eight slots; a byte below 0x80 marks an occupied slot
                while (true) {
                  var slot = metadata[i]
                  // Words that fail this bit test are skipped as a whole, without looking at their
                  // eight slots one by one.
                  if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    // This gives 8 for every word before last and 7 for the word at last. For
                    // example, when i equals last, (0).inv() is -1, which shifted right unsigned
                    // by 31 gives 1, so count is 8 - 1 = 7.
                    val count = 8 - ((i - last).inv() ushr 31)
                    for (j in 0 until count) {
                      if ((0xffL and slot) < 128L) {
                        // The slot index is word times eight plus the byte position. For example,
                        // word 2, byte 3 gives element 19.
                        targets.add(elements[(i shl 3) + j] as SendChannel<*>)
                      }
                      slot = slot shr 8
                    }
                    // A short count only happens on the last word, so breaking here ends the scan.
                    if (count != 8) {
                      break
                    }
                  }
                  if (i == last) break
                  ++i
                }
              }
            } else {
              targets.add(entry as SendChannel<*>)
            }
          }
        }
        return Unit
      }
      11 -> {
        val observer = secondArg as ReadObserver
        val readSet = firstArg as MutableLookupSet?
        (observer as ReadRecorder).recordRead(o)
        readSet?.add(o)
        return Unit
      }
      12 -> {
        val driver = secondArg as CompositionDriver
        val closeCause = firstArg as Throwable?
        val reason = o as Throwable?
        synchronized(driver.stateLock) {
          var cause: Throwable? = null
          if (closeCause != null) {
            // A non-cancellation reason is attached to the close cause as suppressed. When no
            // close cause was captured, the stored cause stays null even if a reason arrived.
            if (reason != null && reason !is CancellationException) {
              closeCause.addSuppressed(reason)
            }
            cause = closeCause
          }
          driver.closeCause = cause
          driver.state.value = RuntimeState.ShutDown
        }
        return Unit
      }
      13 -> {
        val batch = secondArg as RequestBatch
        val request = firstArg as ScrollRequest
        (batch.queue as RequestQueue).remove(request)
        return Unit
      }
      14 -> {
        val dispatcher = secondArg as ScrollDispatcher
        val logic = firstArg as ScrollLogic
        val delta = o as ScrollDelta
        // A reversed delta flips the sign of the whole offset after one axis component has been
        // replaced by 0.0f.
        val direction = if (delta.reversed) -1.0f else 1.0f
        val offset = delta.offset
        dispatcher.dispatch(
          1,
          PackedOffset.times(
            if (logic.orientation == Axis.Horizontal) PackedOffset.copy(offset, 0.0f, 1) else PackedOffset.copy(offset, 0.0f, 2),
            direction
          )
        )
        return Unit
      }
      15 -> {
        val accumulator = secondArg as FrameAccumulator
        val onDelta = firstArg as (Any?) -> Any?
        val value = accumulator.accumulated
        // The total is reset before the callback runs, so each accumulated amount is handed over
        // exactly once. Anything added during the callback starts a new total.
        accumulator.accumulated = 0.0f
        onDelta.invoke(value)
        return Unit
      }
      16 -> {
        val node = secondArg as OffsetNode
        val placeable = firstArg as PlaceableItem
        val placer = o as Placer
        // A right-to-left aware node uses placeRelative, and any other node uses place. Both
        // convert the node's x and y to pixels with the placer first.
        if (node.rtlAware) {
          Placer.placeRelative(placer, placeable, placer.toPixels(node.x), placer.toPixels(node.y))
        } else {
          Placer.place(placer, placeable, placer.toPixels(node.x), placer.toPixels(node.y))
        }
        return Unit
      }
      17 -> {
        val registry = secondArg as ViewRegistry
        val view = firstArg as View
        registry.register(view)
        return ListMarkerB(registry, view, 1)
      }
      18 -> {
        val current = secondArg as TextEditCommand
        val command = o as TextEditCommand
        // The command that is identical (by reference) to the captured current command gets the "
        // > " marker. Every other command gets three spaces, so the descriptions stay aligned.
        val prefix = if (current === command) " > " else "   "
        val builder = StringBuilder().append(prefix)
        // Commit and set-composing commands report only the text length and the new cursor
        // position, not the text itself.
        val description: String = if (command is CommitText) {
          val commandBuilder = StringBuilder("CommitTextCommand(text.length=")
          commandBuilder.append(command.content.text.length)
          commandBuilder.append(", newCursorPosition=")
          com.google.android.gms.measurement.internal.a_2.i(commandBuilder, command.newCursorPosition, ')')
        } else if (command !is SetComposingText) {
          if (command is SelectionCommand) {
            command.toString()
          } else if (command is DeleteSurroundingCommand) {
            command.toString()
          } else if (command is DeleteCodePointsCommand) {
            command.toString()
          } else if (command is CursorMoveCommand) {
            command.toString()
          } else if (command is FinishComposingText) {
            "FinishComposingTextCommand()"
          } else if (command is DeleteAll) {
            "DeleteAllCommand()"
          } else {
            // A class without a simple name, such as an anonymous one, is described with a fixed
            // placeholder.
            val simpleName = command::class.simpleName
            "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
          }
        } else {
          val commandBuilder = StringBuilder("SetComposingTextCommand(text.length=")
          commandBuilder.append(command.content.text.length)
          commandBuilder.append(", newCursorPosition=")
          com.google.android.gms.measurement.internal.a_2.i(commandBuilder, command.newCursorPosition, ')')
        }
        return builder.append(description).toString()
      }
      19 -> {
        val activity = secondArg as QuestionDetailActivity
        val userName = firstArg as String
        val question = o as QuestionEntity
        val source = activity.openSource()
        // The two listed open sources get the notification fragment for the question. Every other
        // source builds a detail fragment from the activity's current state.
        val fragment = if (source == "n.r.tb") {
          activity.createNotificationFragment(question)
        } else if (activity.openSource() == "notification.remote.please_respond") {
          activity.createNotificationFragment(question)
        } else {
          // These casts need each activity value to be set. A null value here throws instead of
          // falling back to a default.
          val openFrom = activity.openFrom.value as String
          val isAwaiting = activity.isAwaiting.value as Boolean
          val feedPosition = (activity.feedPosition.value as Number).toInt()
          val shouldMaskAnswers = activity.shouldMaskAnswers.value as Boolean
          val shouldShowFeedbackButtons = activity.shouldShowFeedbackButtons.value as Boolean
          val detailFragment = QuestionDetailFragment()
          val args = Bundle()
          args.putParcelable("question", question)
          args.putString("open_from", openFrom)
          args.putInt("feed_position", feedPosition)
          args.putBoolean("is_awaiting", isAwaiting)
          args.putString("user_name", userName)
          args.putBoolean("should_mask_answers", shouldMaskAnswers)
          args.putBoolean("should_show_feedback_buttons", shouldShowFeedbackButtons)
          detailFragment.arguments = args
          detailFragment
        }

        // Whichever fragment was chosen is placed into the activity's container under the tag
        // "QuestionDetailFragment".
        val transaction = androidx.fragment.app.a_2(activity.supportFragmentManager)
        transaction.e(R.id.activity_qadetail, fragment, "QuestionDetailFragment")
        transaction.i(true, true)
        return Unit
      }
      20 -> {
        val activity = secondArg as QuestionDetailActivity
        val intent = firstArg as Intent
        // o is a logged-in flag. When it is false, the user sees a message, is sent to the
        // logged-out home screen, and this activity is finished.
        if (o as Boolean) {
          val dataString = intent.dataString
          var questionId = 0L
          if (!TextUtils.isEmpty(dataString)) {
            val decoded: String? = URLDecoder.decode(dataString, "UTF-8")
            if (decoded != null) {
              // Keeps only the characters a question URL can contain
              val cleaned = Regex("[^0-9a-zA-Z/:?=#&--_.]").replace(decoded, "")
              if (!TextUtils.isEmpty(cleaned)) {
                // The id is the path segment just before "?" or "#". For example, "a/b/123?x=1"
                // gives "123". With a trailing slash, "a/b/123/" splits into a, b, 123 and an
                // empty string, and the item before the last one, "123", is taken.
                val rawId: String = if (cleaned.contains("?")) {
                  cleaned.substring(cleaned.lastIndexOf("/", cleaned.indexOf("?")) + 1, cleaned.indexOf("?"))
                } else if (cleaned.contains("#")) {
                  cleaned.substring(cleaned.lastIndexOf("/", cleaned.indexOf("#")) + 1, cleaned.indexOf("#"))
                } else if (cleaned.lastIndexOf("/") + 1 == cleaned.length) {
                  cleaned.split("/")[cleaned.split("/").lastIndex - 1]
                } else {
                  cleaned.substring(cleaned.lastIndexOf("/") + 1)
                }
                // A missing link or a segment that is not a number leaves the question id at 0,
                // and that id is still requested.
                questionId = rawId.toLongOrNull() ?: 0L
              }
            }
          }
          ViewUtils.show(activity.binding().progressContainer)
          val disposables = activity.disposables()
          // The question is fetched on the IO scheduler and handled on the main thread. Results,
          // errors and completion each go to their own numbered activity callback.
          val questionSource = Injector.instance().appComponent().getNewApiClient().getQuestion(questionId, 1)
            .map(IndexedMapper.INSTANCE).subscribeOn(IoScheduler.DEFAULT).observeOn(MainThreadScheduler.get())
          val subscriber = RxExtensions.subscribeBy(questionSource, QuestionDetailCallback(activity, 7))
          subscriber.errorHandler = QuestionDetailCallback(activity, 8)
          subscriber.completeHandler = QuestionDetailIntentReader(activity, 14)
          // The built subscription goes into the activity's disposables, so it is tracked along
          // with the activity's other subscriptions.
          disposables.add(subscriber.build())
        } else {
          Toast.makeText(activity, R.string.message_must_login_before_open_question, 1).show()
          activity.startActivity(Intent(activity, LoggedOutHomeActivity::class.java))
          activity.finish()
        }
        return Unit
      }
      21 -> {
        val fragment = secondArg as QuestionDetailFragment
        val questionDetailViewModel = firstArg as QuestionDetailViewModel
        val json = o as String
        // The JSON string becomes the answer content. The wrapping entity reuses the question's
        // existing AI answer id and user, using 0 and null when there is none, and always gets a
        // SUCCESS status.
        val content = AppHelper.jsonParser().parse(AiAnswerEntity.AiAnswerContent::class.java, json) as AiAnswerEntity.AiAnswerContent
        val aiAnswer = AiAnswerEntity(
          fragment.question().aiAnswer?.id ?: 0L,
          AiAnswerEntity.AiAnswerStatus(AiAnswerEntity.AiAnswerStatusType.SUCCESS, null),
          fragment.question().aiAnswer?.user,
          content
        )
        // The update only happens if the adapter's item at index 1 is an AI answer row. Otherwise
        // the parsed entity is dropped and nothing is launched.
        val row = ListUtils.itemAt(1, fragment.adapter.items) as? AiAnswerRow
        if (row != null) {
          row.aiAnswer = aiAnswer
          // Both the visible row and the question's stored AI answer get the new content before
          // the follow-up task is launched on the view model.
          fragment.question().aiAnswer?.answer = content
          questionDetailViewModel.launch(block = AsyncActionTask(fragment, null, 2) as suspend CoroutineScope.() -> Unit)
        }
        return Unit
      }
      22 -> {
        val editText = secondArg as DynamicalAnswerEditText
        val fragment = firstArg as QuestionDetailFragment
        val candidate = o as MentionCandidate
        // A trailing space is added after the name, so typing continues after the inserted
        // mention.
        val mention: String = candidate.userName + " "
        var startPos: Int = editText.selectionStart
        var endPos: Int = editText.selectionEnd
        val text: String = editText.text.toString()
        val atStartPos: Int = MentionUtils.findMentionStart(startPos, text)
        val atEndPos: Int = MentionUtils.findMentionEnd(endPos, text)
        // If a mention boundary is found around the cursor, the whole partial mention is replaced.
        // A result of -1 keeps the current selection edge.
        if (atStartPos != -1) startPos = atStartPos
        if (atEndPos != -1) endPos = atEndPos
        // The min and max calls put the range in order, so a backwards selection still replaces
        // the right span.
        editText.text!!.replace(startPos.coerceAtMost(endPos), startPos.coerceAtLeast(endPos), mention)
        AppHelper.focusEditor(fragment, editText)
        return Unit
      }
      23 -> {
        val fragment = secondArg as SocialSignInFragment
        val credential = firstArg as GoogleCredential
        val t = o as Throwable
        if (t is HttpException) {
          // An HTTP 422 from the server sends the user to Google sign-up, prefilled with the
          // credential's email and token. Every other error, HTTP or not, goes to onSignInError.
          if (t.code() == 422) {
            val user = SignUpUserEntity()
            user.email = credential.email
            user.oauthFrom = "google_oauth2"
            user.googleOauth2Token = credential.token
            fragment.navigateToSignUp(user, SignUpType.GOOGLE)
          } else {
            fragment.onSignInError(t)
          }
          return Unit
        } else {
          fragment.onSignInError(t)
          return Unit
        }
      }
      24 -> {
        val fragment = secondArg as SocialSignInFragment
        val accessToken = firstArg as AccessToken
        val t = o as Throwable
        if (t is HttpException) {
          if (t.code() == 422) {
            // On a 422, the account's email is requested from the Graph API using the same access
            // token. The rest of the flow continues in the request's callback.
            val request = GraphRequest.newMeRequest(accessToken, ActivityCallback(accessToken, fragment, 14))
            val bundle = Bundle()
            bundle.putString("fields", "email")
            request.parameters = bundle
            // executeAsync returns at once. The callback runs later, after this branch has already
            // returned Unit.
            request.executeAsync()
          } else {
            fragment.onSignInError(t)
          }
          return Unit
        } else {
          fragment.onSignInError(t)
          return Unit
        }
      }
      25 -> {
        // The delegate's result is returned unchanged, with o passed as its third argument.
        return `SequencesKt___SequencesKt$minus$1`.a(secondArg as Ref.BooleanRef, firstArg, o)
      }
      26 -> {
        return HandlerContext.n(secondArg as HandlerContext, firstArg as ResumeTask, o as Throwable?)
      }
      27 -> {
        return FutureKt.d(secondArg as CompletableFuture<*>, firstArg as Deferred<*>, o as Throwable?)
      }
      28 -> {
        val node = secondArg as HighlightNode
        val tint = firstArg as Tint
        val canvas = o as ContentCanvas
        canvas.drawContent()
        // The content is always drawn, and the rectangle overlay is added only while the node is
        // active or highlighted.
        if ((node.activeState as SnapshotValue<*>).value as Boolean || (node.highlightState as SnapshotValue<*>).value as Boolean) {
          DrawFunctions.drawRect(canvas, tint, 0L, 0L, 0.0f, null, 126)
        }
        return Unit
      }
    }
    // This is reached for any caseIndex outside 0 to 28. The captured values are then expected to
    // be a host node and an interaction emitter.
    val owner = secondArg as HostNode
    val emitter = firstArg as InteractionEmitter
    return ListMarkerB(owner, emitter, 2)
  }
}
