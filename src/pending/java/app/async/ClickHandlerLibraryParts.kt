/*
 * Runs one of many unrelated handlers chosen by caseIndex. Each handler casts target, and p1 where
 * it uses p1, to the types its case needs, and returns a computed value or Unit. The handlers
 * cover drawing and caching a border, consuming a scroll delta, shutting down a recomposer under
 * its lock, tracking watched objects, and screen callbacks for sign-in, sign-up, language and
 * country pickers, bookmarks, recording and error toasts. Any index with no branch of its own,
 * including 10, 11 and 19, goes to the sign-up progress handler. A second class runs index 19 by
 * copying a listener onto an item.
 */
package app.async
import app.mapping.QuestionDetailItem
import questiondetail.QuestionDetailListenerHolder

// Library parts of the R8-merged ClickHandler, moved here as they stood in ClickHandler.invoke: the
// `when` cases whose kind no own file passes (Compose, coroutines and Tasks internals under
// obfuscated names, and lambdas of other versions whose screens are built without them). This
// file stays out of the build.

import app.async.d1_2
import app.async.e_2
import app.async.h1_2
import app.async.j1_2
import app.async.k1_2
import app.async.l_2
import app.async.w0_2
import app.ui.animation.MixedAdapter
import analytics.SignUpEditLanguageEvent
import android.content.Intent
import android.graphics.Path
import android.graphics.RectF
import answer.AnswerEditFragment
import answer.RecordingState
import appcontext.AppContextProvider
import com.google.android.gms.tasks.CancellationTokenSource
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.languageselector.search.SearchLanguageSelectorActivity
import com.bratetra.alrovio.ui.symero.selector.country.SymeRoCountrySelectorActivity
import com.bratetra.alrovio.ui.signin.SignInActivity
import com.bratetra.alrovio.ui.signup.SignUpActivity
import common.AppUtils
import app.audio.ApiCaller
import app.audio.AppPrefs
import app.audio.OauthType
import app.audio.QuestionItemState
import database.DatabaseOwner
import app.dialog2.DeleteAccountDialog
import dispatch.EventDispatcher
import events.LoginCompletedEvent
import app.events.LoginSuccessEvent
import java.io.File
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.math.ceil
import kotlin.math.min
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.internal.ExceptionsConstructorKt
import kotlinx.coroutines.tasks.TasksKt
import languagelist.HeaderItem
import languagelist.LanguageItem
import languagelist.LanguageMessageDialog
import languagelist.SelectableItem
import mention.MentionCandidate
import org.greenrobot.eventbus.EventBus
import app.dialog.RegistrationFinishDialog
import signinstate.SignInError
import signinstate.SignInFailure
import signinstate.SignInState
import signinstate.SignInStates
import app.signup.CheckFailed
import app.signup.EmptyTag
import app.signup.NotStartedInProgressTag
import app.signup.RegistrationApiErrorTag
import app.signup.SignUpCompleted
import app.signup.SignUpState
import app.signup.SignUpTermsFragment
import io.TemplateSelectFragment
import toast.ToastUtils
import executors.ViewUtils
import billing.ToastHelper
import app.bookmark.BookmarkFragment

/**
 * Holds no state. Each invoke call depends only on its arguments and on the objects they point to.
 */
internal object ClickHandlerLibraryParts {
    /**
     * A target or p1 of the wrong type for the chosen case fails at that case's cast, before any
     * side effect in that case.
     */
    fun invoke(target: Any?, caseIndex: Int, p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val block = target as (Any?, Any?) -> Any?
                val converter: j1_2 = e_2.j
                val scope = p1 as l_2
                // The result of block is discarded, and case 0 always returns Unit.
                block.invoke((scope.e as c1.q2_2).value, converter.b.invoke(scope.f))
                Unit
            }
            1 -> {
                h1_2(target as d1_2, 0)
            }
            2 -> {
                val dialog = target as DeleteAccountDialog
                // The message is read from the dialog's resources before the dialog is dismissed.
                val message = dialog.getString(R.string.error_common_message)
                ToastUtils.showToast(dialog, message)
                dialog.dismiss()
                Unit
            }
            3 -> {
                val borderNode = target as c0.v_2
                val cacheScope = p1 as w1.c_2
                val result: t9.c_2
                // Builds a border only when the product of cacheScope.a() and borderNode.E is not
                // negative and minDimension is above zero. Otherwise the result is built from
                // k1_2(21).
                if (cacheScope.a() * borderNode.E >= 0.0f && y1.e_2.b(cacheScope.c.e()) > 0.0f) {
                    // When v3.f_2.b(borderNode.E, 0.0f) holds, the stroke is exactly 1. Otherwise
                    // the product is rounded up, so a product of 2.3 gives 3.
                    val strokeWidthPx = if (v3.f_2.b(borderNode.E, 0.0f)) {
                        1.0f
                    } else {
                        ceil(cacheScope.a() * borderNode.E)
                    }
                    val minDimension = y1.e_2.b(cacheScope.c.e())
                    // The stroke is capped at half of minDimension, rounded up. With a product of
                    // 2.3 and minDimension 4, the cap is ceil(2) = 2, so strokeWidth is 2 and
                    // halfStrokeWidth is 1.
                    val strokeWidth = min(strokeWidthPx, ceil(minDimension / 2f))
                    val halfStrokeWidth = strokeWidth / 2f
                    // Packs two floats into one long: the raw bits of the first go in the high 32
                    // bits and the second in the low 32. Here both halves are halfStrokeWidth, so
                    // with a stroke of 2 both halves hold 1.
                    val topLeft = (halfStrokeWidth.toRawBits().toLong() shl 32) or
                        (halfStrokeWidth.toRawBits().toLong() and 0xffffffffL)
                    // Unpacks the high half of the packed size and subtracts the full stroke. A
                    // size of 100 by 40 with a stroke of 2 gives a borderSize packing 98 and 38.
                    val insetWidth = Float.fromBits((cacheScope.c.e() shr 32).toInt()) - strokeWidth
                    val insetHeight = Float.fromBits((cacheScope.c.e() and 0xffffffffL).toInt()) - strokeWidth
                    val borderSize = (insetWidth.toRawBits().toLong() shl 32) or
                        (insetHeight.toRawBits().toLong() and 0xffffffffL)
                    // For example, minDimension 3 caps the stroke at ceil(1.5) = 2. Doubled, that
                    // is 4, which exceeds 3, so fillArea is true.
                    val doubleStrokeWidth = strokeWidth * 2f
                    // The stroke covers the whole shape, so the shape is filled instead of outlined.
                    val fillArea = doubleStrokeWidth > y1.e_2.b(cacheScope.c.e())
                    // Branches on the class of the outline: z1.b0_2, z1.d0_2 or z1.c0_2. Any other
                    // class throws NoWhenBranchMatchedException.
                    val outline = borderNode.G.a(cacheScope.c.e(), cacheScope.c.layoutDirection, cacheScope)
                    if (outline is z1.b0_2) {
                        val brush = borderNode.F
                        val path = outline.f
                        if (fillArea) {
                            result = cacheScope.b(w0_2(outline, brush, 5))
                        } else {
                            val config: Int
                            val colorFilter: z1.k_2?
                            if (brush != null) {
                                colorFilter = z1.k_2(z1.q_2.b(brush.a, 1.0f), 5)
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }
                            val bounds = path.c()
                            val top = bounds.b
                            val left = bounds.a
                            // The cache in borderNode.D and its path are created only on the first
                            // pass and reused later. borderPath.e() runs each time before the path
                            // is rebuilt.
                            if (borderNode.D == null) {
                                borderNode.D = c0.r_2()
                            }
                            val cache = borderNode.D!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = z1.j_2.a()
                                cache.d = borderPath
                            }
                            borderPath.e()
                            val rectLeft = bounds.a
                            val rectBottom = bounds.d
                            val rectRight = bounds.c
                            val rectTop = bounds.b
                            if (rectLeft.isNaN() || rectTop.isNaN() || rectRight.isNaN() || rectBottom.isNaN()) {
                                z1.j_2.b("Invalid rectangle, make sure no value is NaN")
                            }
                            if (borderPath.b == null) {
                                borderPath.b = RectF()
                            }
                            val rect = borderPath.b!!
                            rect.set(rectLeft, rectTop, rectRight, rectBottom)
                            val androidPath = borderPath.a
                            androidPath.addRect(borderPath.b!!, Path.Direction.CCW)
                            borderPath.d(borderPath, path, 0)
                            val bitmapRef = Ref.ObjectRef<z1.e_2>()
                            // Width and height are each rounded up from the bounds and packed with
                            // width high and height low. Bounds from 10 to 50.5 give a width of
                            // ceil(40.5) = 41.
                            val bitmapWidth = ceil(bounds.c - left).toInt()
                            val bitmapSize = (ceil(bounds.d - top).toInt().toLong() and 0xffffffffL) or
                                (bitmapWidth.toLong() shl 32)
                            val borderCache = borderNode.D!!
                            var imageBitmap = borderCache.a
                            var canvas = borderCache.b
                            val currentConfig = if (imageBitmap != null) z1.y_2(imageBitmap.a()) else null
                            val configMatches: Boolean
                            // A cached bitmap whose config field is 0 counts as matching.
                            // Otherwise the cached config must equal config. For example, a cached
                            // config of 1 with a wanted config of 0 does not match, so a new
                            // bitmap is made.
                            if (currentConfig == null || currentConfig.a != 0) {
                                val currentConfigAgain = if (imageBitmap != null) z1.y_2(imageBitmap.a()) else null
                                configMatches = !(currentConfigAgain == null || config != currentConfigAgain.a)
                            } else {
                                configMatches = true
                            }
                            // Reuse the cached bitmap only when it is large enough and has a fitting config.
                            val reuseBitmap = imageBitmap != null && canvas != null &&
                                !(Float.fromBits((cacheScope.c.e() shr 32).toInt()) > imageBitmap.a.width) &&
                                !(Float.fromBits((cacheScope.c.e() and 0xffffffffL).toInt()) > imageBitmap.a.height) &&
                                configMatches
                            // Any failed check, whether no bitmap, no canvas, a bitmap smaller
                            // than the size or a config mismatch, makes a new bitmap and canvas.
                            // Both are stored in borderCache for the next call.
                            if (!reuseBitmap) {
                                imageBitmap = z1.w_2.e((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), config)
                                borderCache.a = imageBitmap
                                canvas = z1.w_2.a(imageBitmap)
                                borderCache.b = canvas
                            }
                            val bitmap = imageBitmap!!
                            val bitmapCanvas = canvas!!
                            var drawScope = borderCache.c
                            if (drawScope == null) {
                                drawScope = b2.b_2()
                                borderCache.c = drawScope
                            }
                            val drawContext = drawScope.e
                            val drawParams = drawScope.c
                            val drawSize = EventDispatcher.toSize(bitmapSize)
                            val layoutDirection = cacheScope.c.layoutDirection
                            // The four draw parameters are saved and swapped for this scope,
                            // layout direction, bitmap canvas and size. They are put back after
                            // drawing, so the shared draw scope is left as it was found.
                            val previousDensity = drawParams.a
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas = drawParams.c
                            val previousSize = drawParams.d
                            drawParams.a = cacheScope
                            drawParams.b = layoutDirection
                            drawParams.c = bitmapCanvas
                            drawParams.d = drawSize
                            bitmapCanvas.e()
                            b2.d_2.f(drawScope, z1.q_2.b, drawSize, 0.0f, 58)
                            // Shifting by the negated left and top puts the bounds' corner at the
                            // bitmap origin. The outer finally shifts back even if drawing throws.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.e as mb.c_2).N(translateX, translateY)
                            try {
                                b2.d_2.w(drawScope, outline.f, brush, 0.0f, b2.g_2(doubleStrokeWidth, 0.0f, 0, 0, 30), 52)
                                val drawWidth = Float.fromBits((drawScope.e() shr 32).toInt())
                                // Each scale is (size + 1) / size, so a drawn width of 40 scales
                                // by 1.025. The transform is saved before scaling and restored in
                                // the inner finally.
                                val scaleX = (drawWidth + 1f) / Float.fromBits((drawScope.e() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScope.e() and 0xffffffffL).toInt()) + 1f) /
                                    Float.fromBits((drawScope.e() and 0xffffffffL).toInt())
                                val pivot = drawScope.g0()
                                val savedSize = drawContext.o()
                                drawContext.f().e()
                                try {
                                    (drawContext.e as mb.c_2).K(scaleX, scaleY, pivot)
                                    b2.d_2.w(drawScope, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.f().o()
                                    drawContext.D(savedSize)
                                }
                            } finally {
                                (drawContext.e as mb.c_2).N(-translateX, -translateY)
                            }
                            bitmapCanvas.o()
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            bitmap.a.prepareToDraw()
                            bitmapRef.element = bitmap
                            result = cacheScope.b(c0.u_2(bounds, bitmapRef, bitmapSize, colorFilter))
                        }
                    } else if (outline is z1.d0_2) {
                        val brush = borderNode.F
                        val roundRect = outline.f
                        // When ra.d0_2.O(roundRect) holds, a c0.t_2 result is built straight from
                        // the stroke values. Otherwise the round rect is drawn as a cached path.
                        if (ra.d0_2.O(roundRect)) {
                            val cornerRadius = roundRect.e
                            val stroke = b2.g_2(strokeWidth, 0.0f, 0, 0, 30)
                            result = cacheScope.b(
                                c0.t_2(fillArea, brush, cornerRadius, halfStrokeWidth, strokeWidth, topLeft, borderSize, stroke)
                            )
                        } else {
                            if (borderNode.D == null) {
                                borderNode.D = c0.r_2()
                            }
                            val cache = borderNode.D!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = z1.j_2.a()
                                cache.d = borderPath
                            }
                            borderPath.e()
                            z1.h_2.b(borderPath, roundRect)
                            // Unless the area is filled, the inner path starts at (strokeWidth,
                            // strokeWidth), with each corner radius passed through c0.p_2.g. For a
                            // 100 by 40 round rect with a stroke of 2, the inner path is 98 by 38
                            // starting at (2, 2).
                            if (!fillArea) {
                                val innerPath = z1.j_2.a()
                                val innerWidth = roundRect.b() - strokeWidth
                                val innerHeight = roundRect.a() - strokeWidth
                                val topLeftRadius = c0.p_2.g(roundRect.e, strokeWidth)
                                val topRightRadius = c0.p_2.g(roundRect.f, strokeWidth)
                                val bottomLeftRadius = c0.p_2.g(roundRect.h, strokeWidth)
                                val bottomRightRadius = c0.p_2.g(roundRect.g, strokeWidth)
                                z1.h_2.b(
                                    innerPath,
                                    y1.d_2(
                                        strokeWidth, strokeWidth, innerWidth, innerHeight,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                                    )
                                )
                                borderPath.d(borderPath, innerPath, 0)
                            }
                            result = cacheScope.b(w0_2(borderPath, brush, 4))
                        }
                    } else {
                        if (outline !is z1.c0_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush = borderNode.F
                        // A filled rectangle starts at 0 and uses the full packed size with style
                        // b2.f_2.b. An outlined one uses the inset origin and size. For example, a
                        // size of 100 by 40 with a stroke of 2 gives origin (1, 1) and size 98 by
                        // 38.
                        val rectTopLeft = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) cacheScope.c.e() else borderSize
                        val style: b2.c_2 = if (fillArea) b2.f_2.b else b2.g_2(strokeWidth, 0.0f, 0, 0, 30)
                        result = cacheScope.b(c0.s_2(brush, rectTopLeft, rectSize, style))
                    }
                } else {
                    result = cacheScope.b(k1_2(21))
                }
                result
            }
            4 -> {
                // Adds delta and the leftover fraction in scrollState.f to the current position,
                // then clamps the sum to the range 0 to e.h(). Only the rounded part is applied,
                // and the rest is kept for the next call. With position 10, delta 2.7, leftover
                // 0.2 and max 100, the position becomes 13, the leftover becomes -0.1 and 2.7 is
                // returned. With position 98, delta 5 and max 100, the sum is clamped and 2 is
                // returned.
                val scrollState = target as c0.y1_2
                val delta = p1 as Float
                val absolute = scrollState.f() + delta + scrollState.f
                val coerced = absolute.coerceIn(0.0f, scrollState.e.h().toFloat())
                val changed = absolute != coerced
                val consumed = coerced - scrollState.f()
                val rounded = Math.round(consumed)
                scrollState.a.j(scrollState.f() + rounded)
                scrollState.f = consumed - rounded
                if (changed) consumed else delta
            }
            5 -> {
                (target as c1.s_2).c(p1)
                Unit
            }
            6 -> {
                val recomposer = target as c1.c2_2
                val cause = p1 as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed", cause)
                // All changes happen under recomposer.c. If a job exists, the state becomes
                // ShuttingDown, the job is cancelled with the cause attached and a completion
                // handler is added. With no job, the cancellation is stored and the state goes
                // straight to ShutDown.
                synchronized(recomposer.c) {
                    val job = recomposer.d
                    if (job != null) {
                        recomposer.u.value = c1.x1_2.ShuttingDown
                        job.cancel(cancellation)
                        recomposer.r = null
                        job.invokeOnCompletion(w0_2(recomposer, cause, 12))
                    } else {
                        recomposer.e = cancellation
                        recomposer.u.value = c1.x1_2.ShutDown
                    }
                }
                Unit
            }
            7 -> {
                val manager = target as c1.j2_2
                val channel = manager.g!!
                if (manager.g != channel) {
                    c1.s1_2.b("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                // One watched object is kept in d until a second one arrives. Then both move into
                // a new watch set in f and d is cleared. After that, each p1 is added to the set.
                // For example, A gives d = A, then B gives f = {A, B}, then C gives f = {A, B, C}.
                val watchSet = manager.f
                val soleWatched = manager.d
                if (watchSet == null) {
                    if (soleWatched == null) {
                        manager.d = p1
                    } else {
                        val newWatchSet = x.q0_2()
                        newWatchSet.d(soleWatched)
                        newWatchSet.d(p1)
                        manager.f = newWatchSet
                        manager.d = null
                    }
                } else {
                    if (soleWatched != null) {
                        c1.s1_2.b("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    watchSet.d(p1)
                }
                Unit
            }
            8 -> {
                (target as m0.q0_2).invoke()
                Unit
            }
            9 -> {
                val node = target as e0.r2_2
                val offset = p1 as y1.b_2
                y1.b_2(node.c(node.k, offset.a, node.j))
            }
            12 -> {
                val activity = target as SymeRoCountrySelectorActivity
                val pair = p1 as Pair<*, *>
                val countryId = (pair.first as Number).toInt()
                val file = pair.second as File
                // The first entry with a matching id in each list gets the file and is refreshed.
                // A country in both lists is updated in both, and an id that matches nothing
                // changes nothing.
                val registered = activity.registeredCountries.firstOrNull { it.country.id == countryId }
                if (registered != null) {
                    registered.imageFile = file
                    registered.refresh()
                }
                val other = activity.otherCountries.firstOrNull { it.country.id == countryId }
                if (other != null) {
                    other.imageFile = file
                    other.refresh()
                }
                Unit
            }
            13 -> {
                val descriptor = target as et.d_2
                val index = p1 as Int
                // Builds the text from descriptor.f(index), a colon and a space, then
                // descriptor.h(index).a().
                descriptor.f(index) + ": " + descriptor.h(index).a()
            }
            14 -> {
                val node = target as h0.y_2
                val other = p1 as s2.h2_2
                // Copies C from the other node into B and always returns false.
                node.B = (other as h0.y_2).C
                false
            }
            15 -> {
                val resolver = target as h3.e_2
                val request = p1 as h3.r_2
                // Rebuilds the request with its first argument set to null and b through e kept,
                // then returns field c of the resolved result.
                resolver.a(h3.r_2(null, request.b, request.c, request.d, request.e)).c
            }
            18 -> {
                val adapter = target as MixedAdapter
                val candidate = p1 as MentionCandidate
                // True only when a filter is set and the candidate's name contains it. A null
                // filter rejects every candidate.
                val filter = adapter.filter as String?
                if (filter != null) candidate.name.contains(filter) else false
            }
            20 -> {
                val activity = target as SignInActivity
                val state = p1 as SignInState?
                if (state != SignInStates.IDLE) {
                    if (state == SignInStates.LOADING) {
                        EventBus.getDefault().post(LoginSuccessEvent(true, false))
                        ViewUtils.show(activity.binding.signInProgress)
                    } else if (state == SignInStates.SUCCESS) {
                        EventBus.getDefault().post(LoginCompletedEvent())
                        EventBus.getDefault().post(LoginSuccessEvent(false, true))
                        ViewUtils.hide(activity.binding.signInProgress)
                        AppPrefs.setTutorialFinished(true)
                        AppPrefs.setTutorialStatus(4)
                        AppContextProvider.getContext().getSharedPreferences("PreferenceTutorial", 0).edit()
                            .putBoolean("explainedWhat", true).apply()
                        val intent = Intent(activity, HomeActivity::class.java)
                        intent.addFlags(335544320)
                        activity.startActivity(intent)
                        activity.finish()
                    } else if (state is SignInFailure) {
                        activity.handleBackPressed()
                    } else {
                        if (state !is SignInError) {
                            throw NoWhenBranchMatchedException()
                        }
                        activity.handleBackPressed()
                    }
                }
                Unit
            }
            21 -> {
                val owner = target as DatabaseOwner
                // Replaces the owner's database with the one passed in, and returns Unit.
                owner.database = p1 as v9.a_2
                Unit
            }
            22 -> {
                target as k9.z_2
                p1 as k9.a_2
                throw NotImplementedError()
            }
            23 -> {
                val activity = target as SearchLanguageSelectorActivity
                val item = p1 as SelectableItem
                // A header item opens a message dialog for its resource id. A language item
                // returns the old language id and the chosen info as the result, then finishes.
                // Any other item type throws.
                if (item is HeaderItem) {
                    val dialog = LanguageMessageDialog()
                    dialog.arguments = AppUtils.bundleOf("KEY_MESSAGE_RES_ID" to item.messageResId)
                    dialog.show(activity.supportFragmentManager, LanguageMessageDialog::class.java.simpleName)
                } else {
                    if (item !is LanguageItem) {
                        throw NoWhenBranchMatchedException()
                    }
                    val intent = Intent()
                    intent.putExtras(
                        AppUtils.bundleOf(
                            "OLD_LANGUAGE_ID" to activity.oldLanguageId,
                            "LANGUAGE_INFO" to item.info
                        )
                    )
                    activity.setResult(-1, intent)
                    activity.finish()
                }
                Unit
            }
            24 -> {
                TypeReference.a(target as TypeReference, p1 as KTypeProjection)
            }
            25 -> {
                FutureKt.a(target as CompletableFuture<*>, p1 as Throwable?)
            }
            26 -> {
                ExceptionsConstructorKt.d(target as Method, p1 as Throwable)
            }
            27 -> {
                TasksKt.b(target as CancellationTokenSource, p1 as Throwable?)
            }
            28 -> {
                // Resets the recorder screen to its initial state. The close button is made
                // clickable, the done button is disabled, and the timer shows 0:00.
                val fragment = target as AnswerEditFragment
                fragment.changeState(RecordingState.INIT)
                ViewUtils.enableClickable(fragment.binding.container.closeButton)
                ViewUtils.disable(fragment.binding.container.doneButton)
                fragment.binding.container.statusText.setText(R.string.audio_recorder_note_record)
                val premiumAllowed = fragment.isPremiumAllowed()
                // The limit given to the timer is 60000 when premium is allowed and 10000
                // otherwise, and the same flag is passed to setPremium.
                val limitMillis = if (premiumAllowed) 60000 else 10000
                fragment.binding.container.timer.setProgressMillis(0)
                fragment.binding.container.timer.setText("0:00")
                fragment.binding.container.setPremium(premiumAllowed)
                QuestionItemState.startTimer(fragment.viewModel.scope, limitMillis)
                Unit
            }
            17 -> {
                // Shows the common error message as a toast; nothing else on the fragment changes.
                val fragment = target as TemplateSelectFragment
                val message = fragment.getString(R.string.error_common_message)
                ToastHelper.showToast(fragment, message)
                Unit
            }
            16 -> {
                // When the fragment has no search view, the query is dropped.
                val fragment = target as BookmarkFragment
                val query = p1 as String
                val searchView = fragment.searchView
                if (searchView != null) {
                    searchView.setQuery(query, true)
                }
                Unit
            }
            else -> {
                // Handles sign-up progress on the terms screen. The analytics event is sent only
                // for email sign-up when progress is not EmptyTag. A null progress on the email
                // path reaches progress!! and throws before any UI change.
                val fragment = target as SignUpTermsFragment
                val progress = p1 as SignUpState?
                val oauthType = ApiCaller.fromValue(fragment.signUpUser.oauthFrom)
                if (oauthType == OauthType.VIA_EMAIL && progress !is EmptyTag) {
                    val context = fragment.requireContext()
                    val uuid = AppUtils.getDeviceId(context)
                    val eventType = OauthType.VIA_EMAIL.eventType
                    val tag = progress!!.tag()
                    val typeLabel = eventType.label
                    val countryCode = Locale.getDefault().country
                    val language = Locale.getDefault().language
                    EventDispatcher.dispatch(SignUpEditLanguageEvent(tag, typeLabel, countryCode, language, uuid))
                }
                // EmptyTag changes nothing. NotStartedInProgressTag shows progress and disables
                // submit and the activity. SignUpCompleted hides progress and opens the finish
                // dialog. CheckFailed records any cause, shows an error and re-enables the screen.
                // RegistrationApiErrorTag changes nothing. Any other value, null included, throws
                // NoWhenBranchMatchedException.
                if (progress != EmptyTag) {
                    if (progress == NotStartedInProgressTag) {
                        fragment.binding.progress.visibility = 0
                        fragment.binding.submit.isEnabled = false
                        val signUpActivity = fragment.activity as? SignUpActivity
                        if (signUpActivity != null) {
                            signUpActivity.enabled = false
                        }
                    } else if (progress is SignUpCompleted) {
                        fragment.binding.progress.visibility = 8
                        RegistrationFinishDialog()
                            .show(fragment.requireActivity().supportFragmentManager, "FinishRegistrationDialog")
                    } else if (progress is CheckFailed) {
                        val cause = progress.cause
                        if (cause != null) {
                            ApiCaller.recordException(cause)
                        }
                        val message = fragment.getString(R.string.error_unknown_message)
                        fragment.showError(message)
                        fragment.binding.submit.isEnabled = true
                        fragment.binding.progress.visibility = 8
                        val signUpActivity = fragment.activity as? SignUpActivity
                        if (signUpActivity != null) {
                            signUpActivity.enabled = true
                        }
                    } else if (progress !is RegistrationApiErrorTag) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
        }
    }
}

// Case 19, moved as it stood: its only passer, questiondetail/DetailClickListener,
// hands it a ResultSuccess, while the case casts to QuestionDetailListenerHolder (exists nowhere):
// another version's row-listener hand-over.
class ClickHandlerRowListenerParts(val target: Any?, val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Only index 19 does work, copying the holder's listener onto the item. Any other index
     * returns Unit and leaves p1 untouched.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            19 -> {
                val holder = target as QuestionDetailListenerHolder
                val item = p1 as QuestionDetailItem
                item.listener = holder.listener
                Unit
            }
            else -> Unit
        }
    }
}
