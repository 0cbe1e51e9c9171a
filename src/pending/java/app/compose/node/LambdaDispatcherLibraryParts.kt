/*
 * Runs one call by caseId. invoke casts captured (the object the case was built around) and arg to
 * the types that case expects, and returns the case's result, which is Unit where the case only
 * has side effects. A captured or arg of another type throws ClassCastException. A caseId with no
 * branch reaches the fallback, which throws NotImplementedError after its casts. No state lives in
 * the object itself: case 0 keeps its path, bitmap, canvas and draw scope in the node's D field,
 * and case 1 carries a rounding remainder in the state's f field between calls.
 */
package app.compose.node

import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.CancellationException
import actions.ClickActions
import app.account.ReportState
import android.content.Context
import android.text.Html
import coin.CoinFragment
import coin.CoinHistoryFragment
import coin.CoinHistoryItem
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.CoinHistoriesResponseEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import com.bratetra.alrovio.ui.gift.select.GiftProductItem
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.util.customView.FloatingHintView
import common.buildSubscriber
import app.util.AbstractAppHelper.showToast
import core.AppProvider
import dao.SearchHistoryDaoImpl
import databinding.FragmentCoinBinding
import databinding.GiftTabHost
import databinding.TranslationTicketBinding
import app.callbacks2.CallbackDispatcher
import detail.DetailFragment
import detail.DetailLoader
import dialog.AppDialogFragment
import search2.SearchQuery
import event.EventAppTransition
import event.EventGiftInsufficientGem
import event.EventGiftSendInsufficientGem
import feed.FeedFragment
import gift.CoinPurchaseDialog
import gift.GiftEntryPoint
import gift.GiftProductListFragment
import gift.GiftSelectFragment
import listeners.ClickListenerDispatcher
import loading.LoadFailed
import state.LoadState
import loading.Loaded
import popup.PopupDialogFragment
import ui.search.result.SearchFragment
import settings.AccountSettingPresenter
import app.changepassword.ActivationEmailFragment
import app.util.DialogHelper
import billing.ToastHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import tracker.Tracker
import username.UserNameCallbacks
import username.UserNameFragment
import executors.hide
import executors.show

/**
 * Library code that R8 merged into [LambdaDispatcher]: Compose's border drawing (case 0), scroll
 * state (1), the Recomposer and its snapshot flow manager (2-4), Compose node and text internals
 * (10, 11, 16, 19, 20), a lifecycle holder (28) and the fallback case. No own file passes these
 * kinds; they are moved here as they stand and stay out of the build.
 */
internal object LambdaDispatcherLibraryParts {

  fun invoke(captured: Any?, caseId: Int, arg: Any?): Any? {
    return when (caseId) {
      // Cases 5-8, 13-15, 17, 18, 21-23, 26, 27, app bodies that no own file passes, moved as they stood.
      5 -> {
        // true disables the button, then shows the progress container; false hides the container,
        // then enables the button again.
        val binding = captured as FragmentCoinBinding
        val progressContainer = binding.progressContainer
        val actionButton = binding.actionButton
        if (arg as Boolean) {
          actionButton.isEnabled = false
          show(progressContainer)
        } else {
          hide(progressContainer)
          actionButton.isEnabled = true
        }
        Unit
      }
      6 -> {
        // Any error gives the same generic toast and is logged through Timber.
        val fragment = captured as CoinFragment
        val error = arg as Throwable
        ToastHelper.showToast(fragment, R.string.error_common_message)
        Timber.e(error)
        Unit
      }
      7 -> {
        val fragment = captured as CoinHistoryFragment
        // Each entity becomes a CoinHistoryItem tagged with the fragment's current history type.
        // The list reaches the adapter before the pagination from the same response is stored.
        val response = arg as CoinHistoriesResponseEntity
        val coinHistoryList = response.coinHistories
        (fragment.adapter.value as tr.d_2).B(coinHistoryList.map { coinHistoryEntity ->
          CoinHistoryItem(coinHistoryEntity, fragment.historyType.value as CoinHistoryType)
        })
        fragment.pagination = response.pagination
        Unit
      }
      8 -> {
        // A null entity runs no SQL. Otherwise use closes the statement from m0 even if b or e0
        // throws, and totalChangedRows is called only after the statement is closed.
        val entity = captured as SearchQuery?
        val connection = arg as u9.a_2
        if (entity != null) {
          connection.m0("DELETE FROM `search_history` WHERE `id` = ?").use { statement ->
            statement.b(1, entity.id)
            statement.e0()
          }
          Tracker.totalChangedRows(connection)
        }
        Unit
      }
      13 -> {
        // Same handling as case 6, for the gift selection fragment.
        val fragment = captured as GiftSelectFragment
        val error = arg as Throwable
        ToastHelper.showToast(fragment, R.string.error_common_message)
        Timber.e(error)
        Unit
      }
      14 -> {
        val progressContainer = (captured as GiftTabHost).progressContainer
        if (arg as Boolean) {
          show(progressContainer)
        } else {
          hide(progressContainer)
        }
        Unit
      }
      15 -> {
        // A null search form is ignored. Each show sets a new ClickListenerDispatcher(searchForm,
        // 12) on the cancel button, replacing the previous one.
        val fragment = captured as SearchFragment
        val visible = arg as Boolean
        val searchForm = fragment.searchForm
        if (searchForm != null) {
          if (visible) {
            show(searchForm.cancelButton)
            searchForm.cancelButton.setOnClickListener(ClickListenerDispatcher(searchForm, 12))
          } else {
            hide(searchForm.cancelButton)
          }
        }
        Unit
      }
      // requireDialog throws IllegalStateException when the fragment has no dialog.
      17 -> {
        (captured as AppDialogFragment).requireDialog().setCancelable(true)
        Unit
      }
      18 -> {
        (captured as HomeActivity).onUserPrefUpdated()
        Unit
      }
      21 -> {
        // Only Loaded and LoadFailed act; any other LoadState is ignored.
        val fragment = captured as DetailFragment
        val result = arg as LoadState
        if (result is Loaded) {
          fragment.detail = result.data
        } else if (result is LoadFailed) {
          fragment.showErrorMessage(R.string.error_common_message)
        }
        Unit
      }
      22 -> {
        // The Throwable is only type-checked; the user sees the generic message on the loader's
        // fragment.
        val loader = captured as DetailLoader
        arg as Throwable
        loader.fragment.showErrorMessage(R.string.error_common_message)
        Unit
      }
      23 -> {
        // validator.h gives a pair: the second value decides validity, and the first is the
        // message shown when the name is invalid, a path on which h runs twice. An invalid name
        // disables the button and sends no request. A valid name goes to checkUserName, with
        // UserNameCallbacks 0 for the result, 1 for errors, and CallbackDispatcher(3) as the final
        // step.
        val fragment = captured as UserNameFragment
        val userName = arg as String
        val presenter = fragment.presenter
        val validator = presenter.validator
        if (validator.h(userName).second as Boolean) {
          val disposables = presenter.disposables
          // Runs on the io scheduler and is observed on the main thread; the result is added to the presenter's
          // disposables so it is released with them.
          val request = AppProvider.get().getComponent().newApiClient.checkUserName(userName)
            .subscribeOn(Schedulers.io())
          val observed = request.observeOn(AndroidSchedulers.mainThread())
          val subscriber = buildSubscriber(observed, UserNameCallbacks(presenter, 0))
          subscriber.onError = UserNameCallbacks(presenter, 1)
          subscriber.onFinally = CallbackDispatcher(3)
          disposables.c(subscriber.build())
        } else {
          presenter.view.showErrorMessage(validator.h(userName).first as String)
          presenter.view.setButtonEnabled(false)
        }
        Unit
      }
      26 -> {
        (captured as FloatingHintView).dismiss()
        Unit
      }
      27 -> {
        // The toast is shown before the dialog is dismissed.
        val fragment = captured as PopupDialogFragment
        val message = fragment.getString(R.string.error_common_message)
        ToastHelper.showToast(fragment, message)
        fragment.dismiss()
        Unit
      }
      0 -> {
        // No border is drawn when the product of scope.a() and node.E is negative, or when
        // x1.e_2.b of the size is not above zero. In that case the else branch at the end passes
        // ao.j_2(2) instead.
        val node = captured as b0.w_2
        val scope = arg as v1.c_2
        if (scope.a() * node.E >= 0.0f && x1.e_2.b(scope.c.d()) > 0.0f) {
          // strokeWidthPx is 1 when u3.f_2.b(node.E, 0.0f) holds, and the product rounded up
          // otherwise. borderSize then caps it at half of x1.e_2.b of the size, rounded up.
          // Example: a product of 3.2 gives 4; with a value of 6 the cap makes borderSize 3 and
          // halfBorderSize 1.5.
          val strokeWidthPx = if (u3.f_2.b(node.E, 0.0f)) {
            1.0f
          } else {
            ceil(scope.a() * node.E)
          }
          val borderSize = min(strokeWidthPx, ceil(x1.e_2.b(scope.c.d()) / 2f))
          val halfBorderSize = borderSize / 2f
          // A Long packs two floats: the first in the high 32 bits, the second in the low 32.
          // topLeft holds halfBorderSize twice. The next lines read width and height from the
          // size's halves and take borderSize off each, so a 100 by 40 size with borderSize 3
          // gives 97 by 37.
          val topLeft = (halfBorderSize.toRawBits().toLong() shl 32) or
            (halfBorderSize.toRawBits().toLong() and 0xffffffffL)
          val strokeWidth = Float.fromBits((scope.c.d() shr 32).toInt()) - borderSize
          val strokeHeight = Float.fromBits((scope.c.d() and 0xffffffffL).toInt()) - borderSize
          val borderStrokeSize = (strokeWidth.toRawBits().toLong() shl 32) or
            (strokeHeight.toRawBits().toLong() and 0xffffffffL)
          val doubleBorderSize = borderSize * 2f
          // Set when twice the border exceeds x1.e_2.b of the size. Each outline branch then skips
          // its inset: the generic one hands the whole outline to ap.f_2, the rounded one leaves
          // out the inner path, and the rectangle spans the full size from the origin.
          val fillArea = doubleBorderSize > x1.e_2.b(scope.c.d())
          val outline = node.G.a(scope.c.d(), scope.c.layoutDirection, scope)
          when (outline) {
            is y1.b0_2 -> {
              val brush = node.F
              val outlinePath = outline.f
              if (fillArea) {
                scope.b(ap.f_2(outline, brush, 3))
              } else {
                // A brush gives config 1 and a colour filter built from brush.a; without a brush,
                // config is 0 and there is no filter.
                val config: Int
                val colorFilter: y1.k_2?
                if (brush != null) {
                  colorFilter = y1.k_2(y1.q_2.b(brush.a, 1.0f), 5)
                  config = 1
                } else {
                  config = 0
                  colorFilter = null
                }
                val pathBounds = outlinePath.c()
                val boundsTop = pathBounds.b
                val boundsLeft = pathBounds.a
                // The cache in node.D and its path are created on first use and reused on later
                // draws. e() is called on the path before it is rebuilt from the bounds rectangle
                // and the outline.
                if (node.D == null) {
                  node.D = b0.r_2()
                }
                val cache = node.D!!
                var borderPath = cache.d
                if (borderPath == null) {
                  borderPath = y1.j_2.a()
                  cache.d = borderPath
                }
                borderPath.e()
                val rectLeft = pathBounds.a
                val rectBottom = pathBounds.d
                val rectRight = pathBounds.c
                val rectTop = pathBounds.b
                // Any NaN side sends this message to y1.j_2.b before the rectangle is set.
                if (rectLeft.isNaN() || rectTop.isNaN() || rectRight.isNaN() || rectBottom.isNaN()) {
                  y1.j_2.b("Invalid rectangle, make sure no value is NaN")
                }
                if (borderPath.b == null) {
                  borderPath.b = RectF()
                }
                val rectF = borderPath.b!!
                rectF.set(rectLeft, rectTop, rectRight, rectBottom)
                borderPath.a.addRect(borderPath.b!!, Path.Direction.CCW)
                borderPath.d(borderPath, outlinePath, 0)
                val imageRef = Ref.ObjectRef<y1.e_2>()
                // Width and height are rounded up to whole numbers and packed the same way as
                // topLeft; bounds from 0.5 to 10.2 give a width of 10.
                val boundsWidth = ceil(pathBounds.c - boundsLeft).toInt()
                val pathBoundsSize = (ceil(pathBounds.d - boundsTop).toInt().toLong() and 0xffffffffL) or
                  (boundsWidth.toLong() shl 32)
                val borderCache = node.D!!
                val cachedBitmap = borderCache.a
                val cachedCanvas = borderCache.b
                val cachedConfig = if (cachedBitmap != null) y1.y_2(cachedBitmap.a()) else null
                val configMatches: Boolean
                // With no cached bitmap, configMatches is false. A cached config whose a is 0
                // matches any config; otherwise its a must equal the config chosen above.
                if (cachedConfig == null || cachedConfig.a != 0) {
                  val currentConfig = if (cachedBitmap != null) y1.y_2(cachedBitmap.a()) else null
                  configMatches = currentConfig != null && config == currentConfig.a
                } else {
                  configMatches = true
                }
                // Reuse the cached offscreen bitmap only if it is big enough and has a fitting config
                val imageBitmap: y1.e_2
                val canvas: y1.b_2
                if (cachedBitmap != null && cachedCanvas != null &&
                  !(Float.fromBits((scope.c.d() shr 32).toInt()) > cachedBitmap.a.width) &&
                  !(Float.fromBits((scope.c.d() and 0xffffffffL).toInt()) > cachedBitmap.a.height) &&
                  configMatches
                ) {
                  imageBitmap = cachedBitmap
                  canvas = cachedCanvas
                } else {
                  // A new bitmap sized from pathBoundsSize, and its canvas, replace the cached
                  // pair so later draws can reuse them.
                  imageBitmap = y1.w_2.e((pathBoundsSize shr 32).toInt(), (pathBoundsSize and 0xffffffffL).toInt(), config)
                  borderCache.a = imageBitmap
                  canvas = y1.w_2.a(imageBitmap)
                  borderCache.b = canvas
                }
                var drawScope = borderCache.c
                if (drawScope == null) {
                  drawScope = a2.c_2()
                  borderCache.c = drawScope
                }
                val drawContext = drawScope.e
                val drawParams = drawScope.c
                val drawSize = ut.h_2.Y(pathBoundsSize)
                val layoutDirection = scope.c.layoutDirection
                // The draw scope is shared through the cache, so its four parameters are saved
                // here and put back after drawing, leaving the scope as it was found.
                val previousDensity = drawParams.a
                val previousLayoutDirection = drawParams.b
                val previousCanvas = drawParams.c
                val previousSize = drawParams.d
                drawParams.a = scope
                drawParams.b = layoutDirection
                drawParams.c = canvas
                drawParams.d = drawSize
                canvas.g()
                a2.f_2.p(drawScope, y1.q_2.b, drawSize, 0.0f, 58)
                // Translating by the negated bounds origin moves the path's top-left corner to the
                // bitmap's origin. The finally block applies the opposite translation, so the two
                // cancel even if drawing throws.
                val translateLeft = -boundsLeft
                val translateTop = -boundsTop
                (drawContext.e as a2.d_2).x(translateLeft, translateTop)
                try {
                  a2.f_2.T(drawScope, outline.f, brush, 0.0f, a2.i_2(doubleBorderSize), 52)
                  // The scale grows each side by one unit: a width of 100 gives 1.01. k().g()
                  // before, and k().p() with K(savedSize) in the finally block, bracket the scaled
                  // drawing.
                  val scaleX = (Float.fromBits((drawScope.d() shr 32).toInt()) + 1f) /
                    Float.fromBits((drawScope.d() shr 32).toInt())
                  val scaleY = (Float.fromBits((drawScope.d() and 0xffffffffL).toInt()) + 1f) /
                    Float.fromBits((drawScope.d() and 0xffffffffL).toInt())
                  val pivot = drawScope.g0()
                  val savedSize = drawContext.t()
                  drawContext.k().g()
                  try {
                    (drawContext.e as a2.d_2).w(scaleX, scaleY, pivot)
                    a2.f_2.T(drawScope, borderPath, brush, 0.0f, null, 28)
                  } finally {
                    drawContext.k().p()
                    drawContext.K(savedSize)
                  }
                } finally {
                  (drawContext.e as a2.d_2).x(-translateLeft, -translateTop)
                }
                // Restore the previous draw parameters
                canvas.p()
                drawParams.a = previousDensity
                drawParams.b = previousLayoutDirection
                drawParams.c = previousCanvas
                drawParams.d = previousSize
                // prepareToDraw is called on the finished bitmap, then the reference carries it
                // into the b0.v_2 passed to scope.b.
                imageBitmap.a.prepareToDraw()
                imageRef.element = imageBitmap
                scope.b(b0.v_2(pathBounds, imageRef, pathBoundsSize, colorFilter))
              }
            }
            is y1.d0_2 -> {
              val brush = node.F
              val roundRect = outline.f
              // When sa.u_2.D accepts the rounded rectangle, a single b0.u_2 with its radius e and
              // the offsets computed above is passed on. Otherwise a path is built.
              if (sa.u_2.D(roundRect)) {
                val cornerRadius = roundRect.e
                val stroke = a2.i_2(borderSize)
                scope.b(b0.u_2(fillArea, brush, cornerRadius, halfBorderSize, borderSize, topLeft, borderStrokeSize, stroke))
              } else {
                if (node.D == null) {
                  node.D = b0.r_2()
                }
                val cache = node.D!!
                var borderPath = cache.d
                if (borderPath == null) {
                  borderPath = y1.j_2.a()
                  cache.d = borderPath
                }
                borderPath.e()
                y1.h_2.b(borderPath, roundRect)
                if (!fillArea) {
                  val insetPath = y1.j_2.a()
                  // The inner shape starts borderSize in from the top-left and ends borderSize
                  // short of the right and bottom. Each radius goes through b0.p_2.g with
                  // borderSize. roundRect.g feeds the bottom-right radius and h the bottom-left,
                  // following x1.d_2's argument order.
                  val insetRight = roundRect.b() - borderSize
                  val insetBottom = roundRect.a() - borderSize
                  val topLeftRadius = b0.p_2.g(roundRect.e, borderSize)
                  val topRightRadius = b0.p_2.g(roundRect.f, borderSize)
                  val bottomLeftRadius = b0.p_2.g(roundRect.h, borderSize)
                  val bottomRightRadius = b0.p_2.g(roundRect.g, borderSize)
                  y1.h_2.b(
                    insetPath,
                    x1.d_2(
                      borderSize, borderSize, insetRight, insetBottom,
                      topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                    )
                  )
                  borderPath.d(borderPath, insetPath, 0)
                }
                scope.b(ap.f_2(borderPath, brush, 2))
              }
            }
            is y1.c0_2 -> {
              val brush = node.F
              // With fillArea, the rectangle runs from the origin over the full size. Otherwise it
              // runs from topLeft over borderStrokeSize with a stroke of borderSize: 100 by 40
              // with border 3 starts at 1.5, 1.5 and spans 97 by 37.
              val rectTopLeft = if (fillArea) 0L else topLeft
              val rectSize = if (fillArea) scope.c.d() else borderStrokeSize
              val style: a2.e_2 = if (fillArea) a2.h_2.b else a2.i_2(borderSize)
              scope.b(b0.s_2(brush, rectTopLeft, rectSize, style))
            }
            else -> throw NoWhenBranchMatchedException()
          }
        } else {
          scope.b(ao.j_2(2))
        }
      }
      1 -> {
        // The field f holds the remainder that rounding left on the last call, and it joins the
        // next delta. The target is clamped to 0..state.e.h(), the rounded part goes to state.a.k,
        // and the rest stays in f. Example: f() at 10, f 0.3, delta 2.4 and limit 100 give 12.7;
        // this consumes 2.7, sets 13, keeps -0.3 and returns 2.4. At f() 99 with delta 5 and f 0,
        // only 1 fits and 1 is returned.
        val state = captured as b0.b2_2
        val delta = arg as Float
        val absolute = state.f() + delta + state.f
        val newValue = absolute.coerceIn(0.0f, state.e.h().toFloat())
        val withinBounds = absolute == newValue
        val consumed = newValue - state.f()
        val consumedInt = Math.round(consumed)
        val newScroll = state.f() + consumedInt
        state.a.k(newScroll)
        state.f = consumed - consumedInt
        if (!withinBounds) consumed else delta
      }
      2 -> {
        (captured as b1.s_2).c(arg)
        Unit
      }
      3 -> {
        // The lock makes the job check and the state change one step. With a job, the state
        // becomes ShuttingDown, the job is cancelled with the cause wrapped, r is cleared, and a
        // handler from ap.f_2 runs when the job completes. With no job, the cancellation is stored
        // in e and the state goes straight to ShutDown.
        val recomposer = captured as b1.d2_2
        val cause = arg as Throwable?
        val cancellation = CancellationException("Recomposer effect job completed", cause)
        synchronized(recomposer.c) {
          val job = recomposer.d
          if (job != null) {
            recomposer.u.value = b1.z1_2.ShuttingDown
            job.cancel(cancellation)
            recomposer.r = null
            job.invokeOnCompletion(ap.f_2(recomposer, cause, 10))
          } else {
            recomposer.e = cancellation
            recomposer.u.value = b1.z1_2.ShutDown
          }
        }
        Unit
      }
      4 -> {
        val manager = captured as b1.k2_2
        // g must already be set, or !! throws NullPointerException.
        val channel = manager.g!!
        if (manager.g != channel) {
          b1.u1_2.b("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
        }
        // A single watched object is kept in d, and a set is made only when a second arrives. For
        // a, b, c the fields go: d = a, then f = {a, b} with d null, then f = {a, b, c}. d must
        // stay null while f exists; a breach sends the message to b1.u1_2.b.
        val workingSet = manager.f
        val soleWatch = manager.d
        if (workingSet == null) {
          if (soleWatch == null) {
            manager.d = arg
          } else {
            val set = w.q0_2()
            set.d(soleWatch)
            set.d(arg)
            manager.f = set
            manager.d = null
          }
        } else {
          if (soleWatch != null) {
            b1.u1_2.b("workingSoleWatchedObject must be null when workingWatchSet is non-null")
          }
          workingSet.d(arg)
        }
        Unit
      }
      10 -> {
        (captured as l0.s0_2).invoke()
        Unit
      }
      11 -> {
        val node = captured as d0.u2
        val offset = arg as x1.b_2
        // Returns a new x1.b_2 built from node.c with node.k, the offset's a and node.j.
        x1.b_2(node.c(node.k, offset.a, node.j))
      }
      16 -> {
        val descriptor = captured as ct.d_2
        val index = arg as Int
        // The label is f(index), then a colon and a space, then a() of h(index).
        descriptor.f(index) + ": " + descriptor.h(index).a()
      }
      19 -> {
        val node = captured as g0.a0_2
        // Copies C from the argument node into this node's B and returns false.
        node.B = (arg as g0.a0_2).C
        false
      }
      20 -> {
        val resolver = captured as g3.e_2
        val request = arg as g3.r_2
        // The request is copied with its first field set to null before it is resolved, and only c
        // of the result is returned.
        resolver.a(g3.r_2(null, request.b, request.c, request.d, request.e)).c
      }
      28 -> {
        (captured as c4.e_2).i = arg as v9.a_2
        Unit
      }
      else -> {
        // The casts run first, so arguments of the wrong type throw ClassCastException before
        // NotImplementedError is reached.
        captured as k9.y_2
        arg as k9.a_2
        throw NotImplementedError()
      }
    }
  }
}

// LambdaDispatcher's constructor for case 8 (moved above), which no own file calls,
// moved as it stood:
//  /**
//   * Selects case 8, capturing entity as the value to delete.
//   */
//  constructor(dao: SearchHistoryDaoImpl, entity: SearchQuery?) : this(entity, 8)
