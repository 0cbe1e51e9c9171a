/*
 * Bundles four unrelated callbacks behind one Function1, with kind choosing the branch and arg0 to
 * arg4 holding the values each branch casts back to its own types. Kind 0 takes one drag delta
 * from a ChatStreamController, feeds its velocity tracker and the caller's Ref holders, and
 * returns whether a delta was taken. Kind 1 draws the node content and then a text cursor as a
 * vertical line. Kind 2 picks a purchase from the given list, builds BillingFlowParams, launches
 * the billing flow and reports the outcome to the view model state. Any other kind fills an
 * EditorConfig from the captured editor values.
 */
@file:Suppress("UNCHECKED_CAST")

package app.engine

import adapters.BillingFlowParams
import adapters.ProductDetail
import adapters.ProductDetailsParams
import adapters.Purchase
import android.app.Activity
import android.text.TextUtils
import androidx.appcompat.widget.a_2
import billing.BillingPeriod
import billing.Error
import billing.InBillingFlow
import billing.PremiumPlan
import com.google.android.gms.internal.play_billing.zzca
import com.bratetra.alrovio.data.preference.UserPref
import editor.CursorState
import editor.EditorConfig
import editor.EditorStateImpl
import editor.VelocityTracker
import geometry.Rect
import graphics.Brush
import graphics.PaintFactory
import handling.InputHandler
import node.NodeDrawScope
import node.NodeLocals
import plans.PlanLookup
import platform.PlatformLocals
import platform.PlatformService
import subscription.SubscriptionUpdate
import text.KeyboardConfig
import text.OffsetMapping
import text.TextFieldValue
import textfield.CursorDefaults
import textfield.FieldState
import velocity.AxisVelocityTracker
import viewmodel.PurchaseViewModel
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

/**
 * Each arg is cast unchecked inside its branch, so a value of the wrong type for the chosen kind
 * fails with ClassCastException only when invoke runs, not at construction.
 */
class ActionFunction(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    /**
     * The branches read p1 as a Float, a NodeDrawScope, a List of Purchase or an EditorConfig, in
     * that order. Kind 0 returns a Boolean and the others return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val controller = arg0 as ChatStreamController
            // The Ref holders are shared with the caller, which sees the combined delta, the
            // scrolled amount and the flag written below.
            val latestDelta = arg1 as Ref.ObjectRef<Any?>
            val scrolled = arg2 as Ref.FloatRef
            val item = arg3 as ChannelItem
            val notReached = arg4 as Ref.BooleanRef
            val target = p1 as Float
            // Returns null when no delta is queued, and then nothing is updated and the branch
            // returns false.
            val delta = ChatStreamController.pollDelta(controller.deltas)
            if (delta != null) {
                val tracker = controller.velocityTracker as VelocityTracker
                val uptimeMillis = delta.uptimeMillis
                // The offset packs x in its upper 32 bits and y in its lower 32 bits as float bit
                // patterns, so each axis tracker gets its own component with the same uptime.
                val offset = delta.offset
                (tracker.xTracker as AxisVelocityTracker).addDataPoint(
                    uptimeMillis, Float.fromBits((offset shr 32).toInt())
                )
                (tracker.yTracker as AxisVelocityTracker).addDataPoint(
                    uptimeMillis, Float.fromBits((offset and 0xffffffffL).toInt())
                )
                // Folds the new delta into the running total held in latestDelta, so scrolled
                // reflects every delta taken so far, not only this one.
                val combined = (latestDelta.element as DragDelta).combine(delta)
                latestDelta.element = combined
                scrolled.element = item.adjustDirection(item.toAxisValue(combined.offset))
                // notReached stays true until the scrolled amount is nearly equal to target; for
                // example, a target of 100 with 100 scrolled gives false.
                notReached.element = !ScrollMath.isNearlyZero(scrolled.element - target)
            }
            // True tells the caller a delta was consumed and another poll may find more.
            delta != null
        }

        1 -> {
            val cursorState = arg0 as CursorState
            val offsetMapping = arg1 as OffsetMapping
            val value = arg2 as TextFieldValue
            val fieldState = arg3 as FieldState
            val brush = arg4 as Brush
            val scope = p1 as NodeDrawScope
            // Content is drawn first so the cursor line lands on top of it.
            scope.drawContent()
            val canvasScope = scope.canvasScope
            val alpha = cursorState.animation.current()
            // With alpha exactly zero nothing is drawn and the cached paint is left untouched.
            if (alpha != 0.0f) {
                val selection = value.selection
                // Only the upper 32 bits of the packed selection are used, mapped from the
                // original text to the transformed text before the layout is asked for a cursor
                // rect.
                val transformed = offsetMapping.originalToTransformed((selection shr 32).toInt())
                val layout = fieldState.layoutResult()?.layout
                // Without a layout result the cursor falls back to an empty rect at the origin,
                // whose equal top and bottom give a zero-length line.
                val cursorRect = if (layout != null) {
                    layout.cursorRect(transformed)
                } else {
                    Rect(0.0f, 0.0f, 0.0f, 0.0f)
                }
                // The width is the cursor width in pixels rounded down but never below one pixel,
                // so 2.6 px becomes 2 and 0.4 px becomes 1.
                val width = Math.floor(scope.toPx(CursorDefaults.width).toDouble()).toFloat()
                    .coerceAtLeast(1.0f)
                val half = width / 2
                // Clamps the centre so the whole stroke stays inside the canvas width, read from
                // the upper 32 bits of size; coerceAtLeast runs last, so on a canvas narrower than
                // the stroke the centre ends at half. For example, width 2 with left 10.3 gives a
                // centre of 11.3.
                val centerX = (cursorRect.left + half)
                    .coerceAtMost(Float.fromBits((canvasScope.size() shr 32).toInt()) - half)
                    .coerceAtLeast(half)
                // Odd stroke widths are centred on half pixels so the line stays crisp.
                val x = if (width.toInt() % 2 == 1) {
                    // With width 1 and left 10.3 the centre is 10.8, which is floored to 10 and
                    // shifted to 10.5.
                    Math.floor(centerX.toDouble()).toFloat() + 0.5f
                } else {
                    // With width 2 a centre of 11.3 rounds to 11.0.
                    Math.rint(centerX.toDouble()).toFloat()
                }
                val top = cursorRect.top
                // start and end share x in their upper 32 bits and carry the top or bottom y in
                // their lower 32 bits, which makes the line vertical.
                val start = (x.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                val bottom = cursorRect.bottom
                val end = (x.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                val canvas = canvasScope.drawParams.canvas
                // The stroke paint is created once with style 1 and cached on the canvas scope, so
                // later draws reuse it and find whatever settings were left on it.
                var paint = canvasScope.strokePaint
                if (paint == null) {
                    paint = PaintFactory.create()
                    paint.setStyle(1)
                    canvasScope.strokePaint = paint
                }
                val nativePaint = paint.nativePaint
                // The brush is applied with the animated alpha and the canvas size before the
                // stroke settings below are set.
                brush.applyTo(alpha, canvasScope.size(), paint)
                if (paint.colorFilter != null) {
                    paint.setColorFilter(null)
                }
                // Each setter runs only when the current value differs, so a cached paint that
                // already matches is not changed.
                if (paint.blendMode != 3) {
                    paint.setBlendMode(3)
                }
                if (nativePaint.getStrokeWidth() != width) {
                    nativePaint.setStrokeWidth(width)
                }
                if (nativePaint.getStrokeMiter() != 4.0f) {
                    nativePaint.setStrokeMiter(4.0f)
                }
                if (paint.getStrokeCap() != 0) {
                    paint.setStrokeCap(0)
                }
                if (paint.getStrokeJoin() != 0) {
                    paint.setStrokeJoin(0)
                }
                if (!Intrinsics.areEqual(null, null)) {
                    nativePaint.setPathEffect(null)
                }
                if (!nativePaint.isFilterBitmap()) {
                    nativePaint.setFilterBitmap(true)
                }
                // drawLine receives the two packed points and the paint configured above.
                canvas.drawLine(start, end, paint)
            }
            Unit
        }

        2 -> {
            val productParams = arg0 as ProductDetailsParams
            val viewModel = arg1 as PurchaseViewModel
            val activity = arg2 as Activity
            val productDetail = arg3 as ProductDetail
            val plan = arg4 as PremiumPlan
            // The loop stops at the first purchase whose JSON reports acknowledged as true or
            // lacks the key, because optBoolean defaults to true. An empty list, or one with only
            // unacknowledged purchases, leaves purchase null.
            val iterator = (p1 as List<*>).iterator()
            var found: Any? = null
            do {
                if (!iterator.hasNext()) {
                    found = null
                    break
                }
                found = iterator.next()
            } while (!(found as Purchase).json.optBoolean("acknowledged", true))
            val purchase = found as Purchase?
            var updateBuilder = a_2()
            updateBuilder.e = 0
            updateBuilder.c = true
            val products = mutableListOf(productParams)
            val productList = ArrayList<ProductDetailsParams?>(products)
            // Mode 2 is kept when the current and new plans share a period.
            var replacementMode = 2
            if (purchase != null) {
                val productIds: ArrayList<*> = purchase.getProducts()
                // A purchase with no products yields an empty product id, which goes to PlanLookup
                // as it is. A null plan gives a null current period.
                val firstProduct = productIds.firstOrNull() as String?
                val productId = firstProduct ?: ""
                val currentPlan = PlanLookup.fromProductId(productId)
                val currentPeriod = currentPlan?.period
                val newPeriod = plan.period
                if (currentPeriod != newPeriod) {
                    val monthly = BillingPeriod.MONTHLY
                    // The result is 1 only for a change from yearly to monthly. A change from
                    // monthly to yearly, or an unknown current period with a different new period,
                    // gives 5.
                    replacementMode = if (currentPeriod == monthly && newPeriod == BillingPeriod.YEARLY ||
                        currentPeriod != BillingPeriod.YEARLY || newPeriod != monthly
                    ) 5 else 1
                }
                val purchaseToken = purchase.getPurchaseToken()
                // TextUtils.isEmpty treats null as empty, so hasOldPurchase is 0 exactly when the
                // purchase token is null or empty.
                val hasOldPurchase = if (TextUtils.isEmpty(purchaseToken) && TextUtils.isEmpty(null)) 0 else 1
                val noExternalId = TextUtils.isEmpty(null)
                if (hasOldPurchase != 0 && !noExternalId) {
                    throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                }
                // A found purchase with an empty token therefore ends the branch with
                // IllegalArgumentException before the billing client is reached.
                if (hasOldPurchase == 0 && noExternalId) {
                    throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                }
                val update = SubscriptionUpdate()
                update.purchaseToken = purchaseToken
                update.replacementMode = replacementMode
                // A fresh object is built here instead of reusing the one above. It carries the
                // token in p and the replacement mode in e to the flow parameters.
                updateBuilder = a_2()
                updateBuilder.p = update.purchaseToken
                updateBuilder.e = update.replacementMode
            }
            // The user id from UserPref is passed as the account id, as a string.
            val accountId = UserPref.user.id.toString()
            if (productList.isEmpty()) {
                throw IllegalArgumentException("Details of the products must be provided.")
            }
            for (entry in productList) {
                if (entry == null) {
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }
            }
            val flowParams = BillingFlowParams()
            // True when the first product's JSON has a non-empty packageName. optString returns an
            // empty string for a missing key, which gives false.
            flowParams.packageNamePresent =
                !(productList[0] as ProductDetailsParams).productDetail.json.optString("packageName").isEmpty()
            flowParams.accountId = accountId
            var hasToken = 1
            // The token checks are repeated on the object actually used. With a purchase, the
            // token has already passed the check above.
            if (TextUtils.isEmpty(updateBuilder.p as String?) && TextUtils.isEmpty(null)) {
                hasToken = 0
            }
            val noExternalId = TextUtils.isEmpty(null)
            if (hasToken != 0 && !noExternalId) {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }
            if (!updateBuilder.c && hasToken == 0 && noExternalId) {
                throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
            }
            val update = SubscriptionUpdate()
            // These are the token and mode that launchBillingFlow receives. With no purchase the
            // mode is 0.
            update.purchaseToken = updateBuilder.p as String?
            update.replacementMode = updateBuilder.e
            flowParams.subscriptionUpdate = update
            flowParams.extras = ArrayList<Any?>()
            flowParams.productList = zzca.zzj(productList)
            val billingManager = viewModel.billingManager
            val state = viewModel.state
            // A missing billing client throws UninitializedPropertyAccessException, and the state
            // is not updated.
            val billingClient = billingManager.billingClient
                ?: throw UninitializedPropertyAccessException("lateinit property billingClient has not been initialized")
            val result = billingClient.launchBillingFlow(activity, flowParams)
            // Response code 0 is reported as InBillingFlow for productDetail. Any other code
            // becomes an Error whose message joins the code and the debug message, for example "7
            // : " followed by the message.
            if (result.responseCode == 0) {
                state.i(InBillingFlow(productDetail))
            } else {
                state.i(Error(Throwable("${result.responseCode} : ${result.debugMessage}")))
            }
            Unit
        }

        else -> {
            val value = arg0 as TextFieldValue
            val editorState = arg1 as EditorStateImpl
            val options = arg2 as KeyboardConfig
            val inputHandler = arg3 as InputHandler
            val onValueChange = arg4 as (Any?) -> Unit
            // Every field of config is overwritten on each call, so values from an earlier call do
            // not remain.
            val config = p1 as EditorConfig
            val node = editorState.node
            config.value = value
            config.options = options
            config.inputHandler = inputHandler
            config.onValueChange = onValueChange
            // Without an attached node, the input state, layout state and platform service are all
            // set to null.
            config.inputState = if (node != null) node.inputState else null
            config.layoutState = if (node != null) node.layoutState else null
            // The platform service is read from the node's locals under
            // PlatformLocals.localService.
            config.platformService = if (node != null) {
                NodeLocals.currentValueOf(node, PlatformLocals.localService) as PlatformService?
            } else {
                null
            }
            Unit
        }
    }
}
