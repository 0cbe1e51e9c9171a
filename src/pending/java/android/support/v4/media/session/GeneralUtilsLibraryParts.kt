// Library parts of android.support.v4.media.session.GeneralUtils, as the shrinker left them (this file stays out
// of the build). The shrinker merged into GeneralUtils the app's static functions (in GeneralUtils.kt: the icon-font
// text, the rx functions, the language selector and user Q&A intents, the activity summary, the list
// group counts) with library internals: Compose layout and gesture functions, graphics shapes and
// splines, DataStore, credentials errors, component graph checks, Guava formatting, colour maths and
// the emoji/transformation members. No own file calls those.
// The class is named GeneralUtilsLibraryParts here so that it does not clash with the class it came from.
package android.support.v4.media.session

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.util.Log
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.g1_2
import androidx.appcompat.widget.t0_2
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.ActivityEntity
import com.bratetra.alrovio.ui.languageselector.LanguageSelectorActivity
import com.bratetra.alrovio.ui.userrelatedquestionlist.UserQABListActivity
import components.Component
import components.ComponentGraphException
import components.ComponentNode
import components.TypeKey
import composablelambda.ComposableFunction
import composablelambda.ComposableLambdas
import composer.ComposerDefaults
import composer.CompositionHelpers
import composer.EffectHelpers
import composer.GroupComposer
import composer.MutableStateHolder
import composer.RuntimeMarker
import constraints.ConstraintsMath
import app.compose.node.ContentLambda
import corruption.CorruptionHandler
import credentialerrors.CanceledCredentialError
import credentialerrors.CredentialError
import credentialerrors.TypedCredentialError
import credentialerrors.UnsupportedCredentialError
import credentialparsing.CredentialParsingException
import datastore.CoordinatorFactory
import datastore.MigrationTask
import datastore.StoreImpl
import datastore.StoreStorage
import factories.SharedFactories
import filelambdas.StorageFileLambda
import floatlists.FloatArrayList
import gestures.GestureLoopBlock
import holders.ContentHolder
import io.reactivex.rxjava3.core.Observable
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.coroutineContext
import kotlin.math.pow
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import languages.LanguageRegistry
import layoutlambdas.LayoutContentRestart
import listgroups.ItemGroup
import listgroups.ListItem
import measure.MeasurePolicy
import measurepolicies.MeasurePolicies
import modifier.ModifierResolver
import modifier.UiModifier
import node.NodeSetters
import pointer.PointerEventScope
import pointer.PointerInputNode
import pointer.PointerInputScope
import pointer.PointerPass
import polygonmeasure.Measurer
import preferencestore.PreferenceSerializer
import preferencestore.PreferenceStore
import restartlambdas.ProvideContentRestart
import rounding.FloatRounding
import shapes.CornerFeature
import shapes.Cubic
import shapes.FeatureProgress
import shapes.MeasuredShape
import shapes.Polygon
import shapes.PolygonFeature
import singletons.DefaultContent
import splines.ConstantSpline
import splines.MonotonicSpline
import splines.NaturalCubicSpline
import storagefile.FileProducer
import textevents.TextChangeEventsObservable

/**
 * Declares abstract members with no bodies here. The companion's static helpers below read no
 * instance state, and the only state they share is sGroupApiSupported.
 */
abstract class GeneralUtilsLibraryParts
{
    // Three getPosition overloads: this one returns a single value for t, and the other two write
    // into a double or float array that the caller allocates and sizes.
    abstract fun getPosition(t: Double): Double

    abstract fun getPosition(t: Double, out: DoubleArray)

    abstract fun getTimePoints(): DoubleArray

    abstract fun isEnabled(): Boolean

    // Returns GeneralUtilsLibraryParts, so registrations can be chained; lookups go through
    // getService with the same KClass key.
    abstract fun registerService(type: KClass<*>, instance: Any?): GeneralUtilsLibraryParts

    abstract fun setVisibleState(state: Boolean)

    abstract fun setInteractive(interactive: Boolean)

    abstract fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod?

    @Throws(IOException::class)
    abstract fun writeBytes(bytes: ByteArray, offset: Int, length: Int)

    // Takes the same KClass key that registerService accepts and may return null.
    abstract fun getService(type: KClass<*>): Any?

    abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>?

    abstract fun getSlope(t: Double): Double

    // Like the array overloads of getPosition, this one writes into a caller-supplied buffer
    // instead of returning a value.
    abstract fun getSlope(t: Double, out: DoubleArray)

    abstract fun getPosition(t: Double, out: FloatArray)

    companion object
    {
        // Process-wide flag. Only setTransitionGroupCompat writes it, switching it to false after
        // the first NoSuchMethodError below API 29, and nothing here sets it back to true.
        @JvmField
        var sGroupApiSupported = true

        @JvmStatic
        fun buildPerformanceConsoleUrl(projectNumber: String?, projectId: String?): String
        {
            // Both arguments go into the string through templates without escaping, so a null
            // argument appears as the text "null".
            return "https://console.firebase.google.com/project/$projectNumber/performance/app/android:$projectId"
        }

        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int
        {
            // Shifts right and keeps the low five bits, so the result is always in 0..31. For
            // example, value 416 (binary 110100000) with shift 5 gives 1101, which is 13. The JVM
            // uses only the low five bits of the shift count.
            return value shr shift and 0x1F
        }

        @JvmStatic
        fun lenientFormat(template: String?, vararg args: Any?): String
        {
            // Only "%s" is treated as a placeholder; other format specifiers stay as written. A
            // null template becomes the text "null".
            val tmpl = template.toString()
            // The capacity is only a starting size, sized as the template plus 16 characters per
            // argument.
            var builder: StringBuilder? = StringBuilder(tmpl.length + 16 * args.size)
            var templateStart = 0
            var i = 0
            while (i < args.size) {
                // Placeholders are filled strictly in order. For example, "a %s b %s" with the
                // single argument 1 stops after the first one and yields "a 1 b %s".
                val placeholderStart = tmpl.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder!!.append(tmpl, templateStart, placeholderStart)
                builder.append(lenientToString(args[i]))
                // Moves past the two-character placeholder so that the next search starts after
                // it.
                templateStart = placeholderStart + 2
                i++
            }
            // Copies everything after the last filled placeholder, including any "%s" left without
            // an argument.
            builder!!.append(tmpl, templateStart, tmpl.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                // For example, "x=%s" with the arguments 1, 2 and 3 gives "x=1 [2, 3]".
                builder.append(" [")
                builder.append(lenientToString(args[i++]))
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(lenientToString(args[i++]))
                }
                builder.append(']')
            }

            return builder.toString()
        }

        @JvmStatic
        fun lenientToString(o: Any?): String
        {
            try
            {
                // Kotlin's toString on null returns "null" without throwing, so the catch branch
                // only runs for a non-null object whose own toString threw.
                return o.toString()
            }
            catch (e: Exception)
            {
                // Builds the fallback from the class name and identity hash, which call no
                // overridable method of the object, so it cannot throw again the way toString did.
                val objectToString =
                        o!!.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
                Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                // Returns a marker naming the object and the exception class instead of
                // rethrowing, so one bad argument does not make the whole format call fail.
                return "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }

        /**
         * Measures every cubic of [polygon], normalizes the running lengths to 0..1 and records the
         * progress at the middle cubic of each corner.
         */
        @JvmStatic
        fun measurePolygon(measurer: Measurer, polygon: Polygon): MeasuredShape {
            val cubics = ArrayList<Cubic>()
            // Pairs each corner feature with the position its middle cubic takes in the flat
            // cubics list.
            val featureToCubic = ArrayList<Pair<PolygonFeature, Int>>()
            for (featureIndex in 0 until polygon.features.size) {
                val feature = polygon.features[featureIndex]
                val featureCubics = feature.cubics
                for (cubicIndex in 0 until featureCubics.size) {
                    // Records the index before the add, so cubics.size is exactly the index that
                    // cubic is about to get. With three cubics the middle one is index 1, and with
                    // two it is the second one, because 2 / 2 = 1.
                    if (feature is CornerFeature && cubicIndex == featureCubics.size / 2) {
                        featureToCubic.add(feature to cubics.size)
                    }
                    cubics.add(featureCubics[cubicIndex])
                }
            }
            // scan yields one running sum more than there are cubics, starting at 0, so
            // measures[i] is the length before cubic i and measures[i + 1] is the length after it.
            // For example, lengths 2, 3 and 5 give [0, 2, 5, 10].
            val measures = cubics.scan(0f) { measure, cubic ->
                measure + measurer.measureCubic(cubic).also {
                    // A negative measure from the measurer throws IllegalArgumentException through
                    // require.
                    require(it >= 0f) { "Measured cubic is expected to be greater or equal to zero" }
                }
            }
            // When every cubic measures zero the total is 0, and the divisions below give NaN.
            val totalMeasure = measures.last()
            val outlineProgress = FloatArrayList(measures.size)
            for (i in 0 until measures.size) {
                // Normalizes the running sums to 0..1. With the example above, [0, 2, 5, 10]
                // becomes [0, 0.2, 0.5, 1].
                outlineProgress.add(measures[i] / totalMeasure)
            }
            val features = buildList {
                for (i in 0 until featureToCubic.size) {
                    val cubicIndex = featureToCubic[i].second
                    val start = outlineProgress.get(cubicIndex)
                    // Takes the midpoint between the start and end of the corner's middle cubic.
                    // For cubic index 1 in the example this is (0.5 + 0.2) / 2 = 0.35.
                    val progress = (outlineProgress.get(cubicIndex + 1) + start) / 2
                    add(FeatureProgress(progress, featureToCubic[i].first))
                }
            }
            return MeasuredShape(measurer, features, cubics, outlineProgress)
        }



        @JvmStatic
        fun tintErrorColor(context: Context?, background: Drawable?) {
            // Does nothing when either argument is null.
            if (context != null && background != null) {
                // SRC_IN keeps the drawable's alpha and replaces its colour with the resolved
                // error colour. The filter is set on the drawable that was passed in.
                background.setColorFilter(context.getColor(R.color.errorTextRed), PorterDuff.Mode.SRC_IN)
            }
        }

        @JvmStatic
        fun setTextColorRes(textView: TextView, resId: Int) {
            // resId must be a colour resource, not a colour int, because it is resolved through
            // the view's context.
            textView.setTextColor(textView.context.getColor(resId))
        }


        @JvmStatic
        fun setLocalizedText(textView: TextView, textId: Int, locale: Locale, answerId: Int?) {
            // Switches the locale on the shared Resources object, formats the text, and then
            // restores the original locale. Every lookup through these resources sees the switched
            // locale until then.
            val resources = textView.resources
            val configuration = resources.configuration
            val originLocale = configuration.locale
            // Read before the locale switch, so this inserted text stays in the original locale
            // while the surrounding string uses the requested one.
            val mockText = textView.context.getString(R.string.walkthrough_ask3)
            configuration.locale = locale
            resources.updateConfiguration(configuration, null)
            // This string takes a second argument. When answerId is null the view's text is left
            // unchanged.
            if (textId == R.string.questions_show_whatsay) {
                if (answerId != null) {
                    textView.text = textView.context.getString(textId, mockText, textView.context.getString(answerId))
                }
            } else {
                textView.text = textView.context.getString(textId, mockText)
            }
            // Without the restore, the whole Resources object would stay in the requested locale
            // after this call.
            configuration.locale = originLocale
            resources.updateConfiguration(configuration, null)
        }

        // Below API 29 the call may be missing; after the first failure it is no longer attempted.
        @JvmStatic
        fun setTransitionGroupCompat(viewGroup: ViewGroup, transitionGroup: Boolean) {
            // From API 29 on, the call is made directly with no guard.
            if (Build.VERSION.SDK_INT >= 29) {
                g1_2.v(viewGroup, transitionGroup)
                return
            }
            // Once the flag is false, calls below API 29 return without doing anything.
            if (sGroupApiSupported)
            {
                try
                {
                    g1_2.v(viewGroup, transitionGroup)
                    return
                }
                catch (e: NoSuchMethodError)
                {
                    // Only NoSuchMethodError is caught; any other throwable from the call
                    // propagates.
                    sGroupApiSupported = false
                }

            }
        }


        @JvmStatic
        fun colorToRgbaString(color: Int): String {
            // Locale.US keeps '.' as the decimal separator. Alpha is scaled to 0..1 with three
            // decimals, so 0x80FF0000 gives "rgba(255,0,0,0.502)".
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0)
        }

        @JvmStatic
        fun createGetCredentialException(msg: CharSequence?, errorType: String): CredentialError {
            // Exact type strings are matched first, then the DOM-exception prefix, and any other
            // type falls through to a generic error that keeps the raw type string.
            when (errorType) {
                "android.credentials.GetCredentialException.TYPE_UNKNOWN" -> return TypedCredentialError(3, msg)
                "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION" -> return UnsupportedCredentialError(msg)
                "android.credentials.GetCredentialException.TYPE_INTERRUPTED" -> return TypedCredentialError(1, msg)
                "android.credentials.GetCredentialException.TYPE_USER_CANCELED" -> return CanceledCredentialError(msg)
                "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL" -> return TypedCredentialError(4, msg)
                "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION" -> return TypedCredentialError(2, msg)
            }
            // Types with this prefix are turned into a DOM exception by the shared factory. A
            // CredentialParsingException falls back to a typed error carrying the message as a
            // String.
            if (errorType.startsWith("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION")) {
                val message = msg?.toString()
                return try {
                    if (!errorType.startsWith("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION")) {
                        throw CredentialParsingException()
                    }
                    SharedFactories.createDomException(errorType, message)
                } catch (e: CredentialParsingException) {
                    TypedCredentialError(errorType, message)
                }
            }
            // For unrecognised types the original CharSequence message is passed on unchanged.
            return TypedCredentialError(errorType, msg)
        }

        @JvmStatic
        fun unparcelSafely(bundle: Bundle?): Bundle? {
            if (bundle == null) {
                return null
            }
            val bundleCopy = bundle
            // Sets the class loader on the caller's own Bundle, so the loader stays set after this
            // returns. This is what lets classes from this app's loader be resolved while
            // unparcelling.
            bundle.classLoader = GeneralUtils::class.java.classLoader
            try {
                bundleCopy.isEmpty() // Force the unparcelling
            } catch (e: BadParcelableException) {
                // Only BadParcelableException is caught. The caller gets null, and other runtime
                // exceptions from unparcelling propagate.
                Log.e("MediaSessionCompat", "Could not unparcel the data.")
                return null
            }

            return bundle
        }

        @JvmStatic
        fun srgbToLinear(c: Float): Float {
            // This is the sRGB decoding curve, with c expected in 0..1. Below the threshold it is
            // linear, so 0.04 becomes about 0.0031. Above it, 0.5 becomes about 0.214.
            return if (c <= 0.04045f)
                c / 12.92f
            else
                ((c + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
        }

        @JvmStatic
        fun linearToSrgb(c: Float): Float {
            // This is the inverse of srgbToLinear. The threshold 0.0031308 is 0.04045 / 12.92, so
            // both branches meet, and 0.214 maps back to about 0.5.
            return if (c <= 0.0031308f)
                c * 12.92f
            else
                ((1.055f * c.toDouble().pow((1.0f / 2.4f).toDouble())) - 0.055f).toFloat()
        }

        /** Compiled composable: provides a remembered content holder through [local] and renders [content]. */
        @JvmStatic
        fun provideContent(
            modifier: UiModifier,
            local: androidx.compose.runtime.e_2,
            content: ComposableFunction,
            composer: GroupComposer,
            changed: Int
        ) {
            composer.startRestartableGroup(-714464401)
            // Each parameter has a three-bit slot in changed. When the caller left a slot at 0,
            // the composer compares the value: 4 means changed and 2 means same, and the higher
            // slots use the same pattern shifted to 32/16, 256/128 and 2048/1024.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(local)) 32 else 16)
            }
            // Although it is not a parameter, this fixed content instance gets its own slot, at
            // bits 7 to 9, and is compared by instance.
            val defaultContent = DefaultContent.CONTENT
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(defaultContent)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            // 0x493 is 1171, which covers bit 0 and the lower bit of every slot. The body is
            // skipped only when the masked value is exactly 1170 (2 | 16 | 128 | 1024), meaning
            // every slot reported "same" and bit 0 is clear.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // Remembered values are read back in call order, so the state is read before
                // rememberContentHolder reads its own values. Reordering these calls would shift
                // which remembered value each read gets.
                var state = composer.rememberedValue()
                if (state === ComposerDefaults.EMPTY) {
                    androidx.compose.runtime.d_2.h()
                    state = androidx.compose.runtime.d_2.f(null, RuntimeMarker.STATE_POLICY)
                    composer.updateRememberedValue(state)
                }
                val mutableState = state as MutableStateHolder
                // Shifts the slot at bits 7 to 9 down to bits 1 to 3, where rememberContentHolder
                // reads its first parameter. For example, 256 >> 6 = 4 means changed, and 128 >> 6
                // = 2 means same.
                val holder = rememberContentHolder(defaultContent, composer, (dirty shr 6) and 0xe)
                CompositionHelpers.provideLocals(
                    local.a(holder),
                    ComposableLambdas.rememberLambda(
                        274270255,
                        ContentLambda(2, modifier, mutableState, content, holder),
                        composer
                    ),
                    composer,
                    56
                )
            } else {
                composer.skipToGroupEnd()
            }
            // endRestartGroup can return null. When it returns a scope, the restart block holds
            // the same arguments so the group can be run again on its own.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ProvideContentRestart(changed, 4, modifier, local, content)
            }
        }

        /** Compiled composable: emits a layout node for [modifier] and renders [content] into it. */
        @JvmStatic
        fun layoutContent(modifier: UiModifier, content: ComposableFunction, composer: GroupComposer, changed: Int) {
            composer.startRestartableGroup(-1854833411)
            // The modifier is always compared here, whatever the caller reported in its slot.
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            // 0x13 covers bit 0, the modifier's "same" bit (2) and the content slot's low bit
            // (16). The body is skipped only when the masked value is 18, and the content bit
            // comes from the caller's changed alone, because content is not compared here.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                var policy = composer.rememberedValue()
                // The measure policy is remembered once, as the default, and is reused on later
                // compositions.
                if (policy === ComposerDefaults.EMPTY) {
                    policy = MeasurePolicies.DEFAULT
                    composer.updateRememberedValue(policy)
                }
                val measurePolicy = policy as MeasurePolicy
                val keyHash = composer.compositeKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val resolvedModifier = ModifierResolver.resolve(composer, modifier)
                val factory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                // A new node is created only while inserting; otherwise the existing node at this
                // position is reused and updated by the setters below.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                CompositionHelpers.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                CompositionHelpers.set(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                // The key hash is stored first and then applied through the update call, before
                // the resolved modifier is set.
                CompositionHelpers.set(composer, keyHash, NodeSetters.SET_KEY_HASH)
                CompositionHelpers.update(composer, NodeSetters.APPLY_KEY_HASH)
                CompositionHelpers.set(composer, resolvedModifier, NodeSetters.SET_MODIFIER)
                content.invoke(composer, 6)
                // Closes the node started by startReusableNode. It has to come after the content
                // call so that the content's nodes become children of this one.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LayoutContentRestart(modifier, content, changed, 9)
            }
        }

        /** Suspends until no pointer of the current event is pressed any more. */
        @JvmStatic
        suspend fun awaitAllPointersUp(scope: PointerEventScope, pass: PointerPass) {
            var changes = scope.owner.currentEvent.changes
            // Starts from the event already in hand, so it returns without suspending when nothing
            // is pressed or the change list is empty.
            while (changes.any { it.pressed }) {
                changes = scope.awaitPointerEvent(pass).changes
            }
        }

        @JvmStatic
        suspend fun runGestureLoop(scope: PointerInputScope, block: Function2<*, *, *>) {
            // Captures the caller's coroutine context and hands it, together with block, to the
            // loop run inside the pointer event scope. A scope that is not a PointerInputNode
            // fails the cast with ClassCastException.
            val context = coroutineContext
            (scope as PointerInputNode).awaitPointerEventScope(GestureLoopBlock(context, block, null))
        }

        /** Remembers a holder for [content] and disposes it through an effect keyed on the holder. */
        @JvmStatic
        fun rememberContentHolder(content: ComposableFunction, composer: GroupComposer, changed: Int): ContentHolder {
            // ((changed and 0xe) xor 6) > 4 holds when the caller's slot is 0, and only then is
            // the content compared by the composer. A slot value of 4 forces a new holder without
            // comparing, and 2 keeps the remembered one.
            val invalid = ((changed and 0xe) xor 6) > 4 && composer.changed(content) || (changed and 6) == 4
            var holder = composer.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (invalid || holder === empty) {
                holder = ContentHolder(content)
                composer.updateRememberedValue(holder)
            }
            val contentHolder = holder as ContentHolder
            val holderChanged = composer.changed(contentHolder)
            var effect = composer.rememberedValue()
            // The effect object is rebuilt whenever the holder changes, so it always refers to the
            // current holder.
            if (holderChanged || effect === empty) {
                effect = kotlin.jvm.internal.SignUpLambdaDispatcher(contentHolder, 26)
                composer.updateRememberedValue(effect)
            }
            // The effect is keyed on the holder, so replacing the holder disposes the effect
            // registered for the old one.
            EffectHelpers.disposableEffect(contentHolder, effect as Function1<*, *>, composer)
            return contentHolder
        }

        // The array must be sorted in ascending order. A hit returns its index, and with
        // duplicates any matching index may be returned. A miss returns -(insertion point + 1):
        // for [1, 3, 5] and key 4, low ends at 2, so the result is -3.
        @JvmStatic
        fun binarySearchLong(list: LongArray, key: Long): Int {
            var low = 0
            var high = list.size - 1
            while (low <= high) {
                // The unsigned shift keeps the midpoint correct even if low + high overflows Int.
                val mid = (low + high) ushr 1
                if (key > list[mid]) {
                    low = mid + 1
                } else if (key < list[mid]) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            return -(low + 1)
        }


        @JvmStatic
        fun createDataStore(
            corruptionHandler: CorruptionHandler?,
            migrations: List<*>,
            scope: CoroutineScope,
            produceFile: FileProducer
        ): PreferenceStore {
            // Wiring order: the file producer feeds the storage, the storage and the single
            // migration task feed the store, and the store is wrapped as a PreferenceStore. A null
            // corruption handler is passed through as it is.
            val fileProvider = StorageFileLambda(produceFile, 4)
            val coordinatorFactory = CoordinatorFactory.DEFAULT
            val serializer = PreferenceSerializer.INSTANCE
            val storage = StoreStorage(serializer, coordinatorFactory, fileProvider)
            // All migrations are run by one initialisation task.
            val initTasks = listOf(MigrationTask(migrations, null, 0))
            val store = StoreImpl(storage, initTasks, corruptionHandler, scope)
            val preferenceStore = PreferenceStore(store)
            return PreferenceStore(preferenceStore)
        }

        @JvmStatic
        fun createHandler(looper: Looper?): Handler
        {
            // From API 28 on, creation is delegated without reflection.
            if (Build.VERSION.SDK_INT >= 28) {
                return t0_2.c(looper)
            }
            try {
                // Looks up the three-argument constructor by reflection and passes true as its
                // boolean. Lookup and access failures are only logged, and the method falls
                // through to a plain Handler.
                val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                )
                return constructor.newInstance(looper, null, true)
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            } catch (e: InvocationTargetException) {
                // Unwraps the constructor's own exception: runtime exceptions and errors are
                // rethrown as they are, and any other cause is wrapped in RuntimeException.
                val cause = e.cause
                if (cause is RuntimeException) throw cause
                if (cause is Error) throw cause
                throw RuntimeException(cause)
            }

            // A null looper fails here through the non-null assertion.
            return Handler(looper!!)
        }



        @JvmStatic
        fun validateDependencyGraph(list: ArrayList<Component>) {
            // Each component gets one node, filed under every interface it provides.
            val container = HashMap<TypeKey, MutableSet<ComponentNode>>(list.size)
            for (component in list) {
                val node = ComponentNode(component)
                for (providedInterface in component.providedInterfaces) {
                    val isValue = component.type == 0
                    // The key's flag is true for components whose type is not 0, so type-0
                    // providers and other providers of the same interface go into separate sets.
                    val key = TypeKey(providedInterface, !isValue)
                    if (!container.containsKey(key)) {
                        container[key] = HashSet()
                    }
                    val nodes = container[key]!!
                    // A type-0 component may only be the sole provider in its set. A second type-0
                    // provider of the same interface throws, while providers of other types may
                    // share a key.
                    if (!nodes.isEmpty() && isValue) {
                        throw IllegalArgumentException("Multiple components provide $providedInterface.")
                    }
                    nodes.add(node)
                }
            }

            // Link each node to the providers of its direct dependencies.
            for (nodes in container.values) {
                for (node in nodes) {
                    for (dependency in node.component.dependencies) {
                        // Only dependencies with injection 0 become edges. A dependency without a
                        // provider is skipped instead of reported.
                        if (dependency.injection == 0) {
                            val providers = container[TypeKey(dependency.qualifiedType, dependency.kind == 2)] ?: continue
                            for (provider in providers) {
                                node.dependencies.add(provider)
                                provider.dependents.add(node)
                            }
                        }
                    }
                }
            }

            val allNodes = HashSet<ComponentNode>()
            for (nodes in container.values) {
                allNodes.addAll(nodes)
            }
            val roots = HashSet<ComponentNode>()
            for (node in allNodes) {
                // Nodes with no dependents start the removal pass.
                if (node.dependents.isEmpty()) {
                    roots.add(node)
                }
            }
            // Removes nodes whose dependents are all gone, counting each removed node. The
            // dependents sets are emptied as the pass goes, so the graph cannot be checked a
            // second time.
            var processed = 0
            while (!roots.isEmpty()) {
                val node = roots.iterator().next()
                roots.remove(node)
                processed++
                for (dependency in node.dependencies) {
                    dependency.dependents.remove(node)
                    if (dependency.dependents.isEmpty()) {
                        roots.add(dependency)
                    }
                }
            }
            // When every component was removed, there is no cycle.
            if (processed == list.size) {
                return
            }

            val cycle = ArrayList<Component>()
            for (node in allNodes) {
                // Dependency sets are never pruned, and nodes on a cycle keep a dependent that was
                // never removed, so this list includes every node on a cycle and may include other
                // nodes they depend on.
                if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                    cycle.add(node.component)
                }
            }
            throw ComponentGraphException("Dependency cycle detected: " + Arrays.toString(cycle.toArray()), 7)
        }

        @JvmStatic
        fun equalsIgnoreCaseAscii(sequence1: CharSequence, sequence2: String): Boolean
        {
            val length = sequence1.length
            // A reference check, so the same object returns true without comparing characters.
            if (sequence1 === sequence2)
                return true
            if (length == sequence2.length) {
                var i = 0
                while (i < length) {
                    val char1 = sequence1[i]
                    val char2 = sequence2[i]

                    if (char1 != char2) {
                        // Only ASCII letters may differ, and then only in case.
                        val folded = ((char1.code or 0x20) - 97).toChar()
                        // Char arithmetic is unsigned, so anything below 'a' after folding wraps
                        // to a large value. 'A' and 'a' both fold to 0 and match, '@' folds to
                        // 0xFFFF and '[' folds to 26, and both fail the check against 26.
                        if (folded >= '\u001a' || folded != ((char2.code or 0x20) - 97).toChar()) return false
                    }

                    i++
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun blendColors(colorOpacity: Int, amount: Float, blendColor: Int): Int
        {
            // Equal colours or a non-positive amount return the first colour unchanged, and an
            // amount of 1 or more returns blendColor exactly.
            if (colorOpacity == blendColor || amount <= 0f)
                return colorOpacity
            if (amount >= 1f)
                return blendColor
            // Colour channels are interpolated in linear light, while alpha is interpolated
            // directly on its 0..1 value.
            val a1 = (colorOpacity shr 24 and 0xFF) / 255f
            val r1 = srgbToLinear((colorOpacity shr 16 and 0xFF) / 255f)
            val g1 = srgbToLinear((colorOpacity shr 8 and 0xFF) / 255f)
            val b1 = srgbToLinear((colorOpacity and 0xFF) / 255f)

            val r2 = srgbToLinear((blendColor shr 16 and 0xFF) / 255f)
            val g2 = srgbToLinear((blendColor shr 8 and 0xFF) / 255f)
            val b2 = srgbToLinear((blendColor and 0xFF) / 255f)

            val a3 = ((blendColor shr 24 and 0xFF) / 255f - a1) * amount + a1
            val r3 = (r2 - r1) * amount + r1
            val g3 = (g2 - g1) * amount + g1
            val b3 = (b2 - b1) * amount + b1
            // For opaque black and white at amount 0.5, the linear midpoint 0.5 converts back to
            // about 0.735, giving 188 per channel (0xFFBCBCBC) rather than 128.
            val r4 = linearToSrgb(r3) * 255f
            val g4 = linearToSrgb(g3) * 255f
            val b4 = linearToSrgb(b3) * 255f

            return Math.round(a3 * 255f) shl 24 or
                (Math.round(r4) shl 16) or
                (Math.round(g4) shl 8) or
                Math.round(b4)
        }

        @JvmStatic
        fun finalConstraints(constraints: Long, softWrap: Boolean, overflow: Int, width: Float): Long {
            // The incoming max width is kept only when the width is bounded and soft wrap is on or
            // overflow is 2, 4 or 5; otherwise it is Int.MAX_VALUE.
            val maxWidth = if ((softWrap || overflow == 2 || overflow == 4 || overflow == 5) && ConstraintsMath.hasBoundedWidth(constraints)) {
                ConstraintsMath.maxWidth(constraints)
            } else {
                Int.MAX_VALUE
            }
            return SharedFactories.createConstraints(
                0,
                if (ConstraintsMath.minWidth(constraints) != maxWidth) {
                    // Rounds the width up and clamps it to the range. For example, a width of
                    // 120.2 with min 0 and max 300 gives 121.
                    FloatRounding.ceilToInt(width).coerceIn(ConstraintsMath.minWidth(constraints), maxWidth)
                } else {
                    // When min and max width are equal, that width is used as it is.
                    maxWidth
                },
                0,
                ConstraintsMath.maxHeight(constraints)
            )
        }

        @JvmStatic
        fun createSpline(
            method: Int,
            stateRead: DoubleArray,
            stateWrite: Array<DoubleArray>
        ): GeneralUtils {
            var method = method
            // A single time point always uses the constant spline, whatever method was requested.
            if (stateRead.size == 1) {
                method = 2
            }
            when (method) {
                // Method 0 selects the monotonic spline, and any value other than 0 or 2 selects
                // the natural cubic spline.
                0 -> return MonotonicSpline(stateRead, stateWrite)
                2 -> {
                    val spline = ConstantSpline()
                    // Only the first time and the first row of values are stored.
                    spline.time = stateRead[0]
                    spline.values = stateWrite[0]
                    return spline
                }
                else -> {
                    val spline = NaturalCubicSpline()
                    // n is the number of values per point, read from the first row of stateWrite.
                    val n = stateWrite[0].size
                    spline.valTime = DoubleArray(n)
                    spline.time = stateRead
                    spline.y = stateWrite
                    if (n > 2) {
                        var last = 0.0
                        for (i in stateRead.indices) {
                            val x = stateWrite[i][0]
                            if (i > 0) {
                                Math.hypot(x - last, x - last)
                            }
                            last = x
                        }
                    }
                    return spline
                }
            }
        }



    }
}
