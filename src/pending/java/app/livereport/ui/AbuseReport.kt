/*
 * Builds an abuse report screen from restartable composable functions that write straight into a
 * SlotComposer. ReportScreen remembers a RalnoZaViewModel and hands it, with the callbacks, to a
 * scaffold whose top-bar and content lambdas are built elsewhere. ReportContent lays out one
 * column: the description header, the reason header, the list of radio rows for the reasons, and
 * the description field. Each function packs per-parameter change flags into a dirty int, three
 * bits per parameter, then asks the composer whether to run. It then either emits layout nodes or
 * skips to the group end, and remembered slots must be read in the same order on every pass. Every
 * function ends by giving its restart scope an update block built from its arguments.
 */
package app.livereport.ui

import android.view.View
import bringintoview.BringIntoViewHandle
import bringintoview.BringIntoViewModifiers
import com.bratetra.alrovio.R
import composablelambda.ComposableLambdaHolder
import composablelambda.ComposableLambdas
import composablelambda.ReportContentUpdate
import composeutils.ComposeHelpers
import density.ScreenDensity
import dimens.DimensionResources
import effects.InsetsListenerEffect
import effects.ReportDescriptionFieldUpdate
import font.FontWeights
import graphics.Colors
import insets.InsetsModifiers
import insets.ScaffoldContentLambda
import insets.WindowInsetsValue
import interaction.InteractionSourceState
import java.util.WeakHashMap
import launch.BringIntoViewEffect
import layout.ArrangementSpec
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnPolicy
import layout.FillWidthModifier
import layout.FixedPadding
import layout.InsetsHolder
import layout.ItemTextModifier
import layout.PaddingModifiers
import layout.PaddingSpec
import layout.RowPolicies
import layout.RowPolicy
import material.RadioButtons
import material.Scaffolds
import material.TextFieldColorDefaults
import material.TextFieldColorSet
import material.TextFields
import material.Texts
import material.TopAppBars
import measure.LayoutPolicy
import platform.AndroidLocals
import platform.Locals
import restart.ReportScreenUpdate
import runtime.CallbackLambda
import runtime.ComposerDefaults
import runtime.Effects
import runtime.EmptyMarker
import runtime.LocalValueMap
import runtime.NodeUpdater
import runtime.RestartScope
import runtime.SlotComposer
import runtime.ValueState
import selection.SelectableModifiers
import strings.StringResources
import text.IndexedContentLambda
import text.TextStyling
import textinput.IgnoredValueChange
import topbar.TopBarLambda
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import ui.UiModifier
import uinode.NodeFactory
import uinode.NodeHook
import uinode.NodeSetter
import uinode.NodeSetters
import units.TextUnits

/**
 * Held as top-level values, so one holder instance is reused on every composition rather than
 * rebuilt per call.
 */
val reportHeaderLambda: ComposableLambdaHolder = ComposableLambdaHolder(
    false,
    -1619754388,
    IndexedContentLambda(20)
)

val reportReasonLambda: ComposableLambdaHolder = ComposableLambdaHolder(
    false,
    -697814262,
    IndexedContentLambda(21)
)

/**
 * Passed as the sixth argument of the description text field in ReportDescriptionField.
 */
val reportDescriptionLambda: ComposableLambdaHolder = ComposableLambdaHolder(
    false,
    -1532354039,
    IndexedContentLambda(22)
)

// Scaffold with the report top bar and the report content.
fun ReportScreen(
    reasonList: List<String>?,
    onClickBackButton: () -> Unit,
    onClickSend: (String, Int) -> Unit,
    composer: SlotComposer,
    changed: Int
) {
    composer.startRestartGroup(-72965922)
    // reasonList is always compared, even when the caller's changed bits already describe it: 4
    // marks it changed and 2 unchanged, in bits 1-3.
    var dirty = (if (composer.changedInstance(reasonList)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        // Callback slots are compared only when the caller left their bits zero; for example, a
        // caller passing 0x10 in changed skips the changedInstance call, and the back callback
        // counts as unchanged.
        dirty = dirty or if (composer.changedInstance(onClickBackButton)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedInstance(onClickSend)) 256 else 128
    }
    // Mask 0x93 keeps bit 0 and the low 'same' bit of each of the three slots (2, 16, 128). It
    // equals 146 only when all three are unchanged and bit 0 is clear, so any changed argument
    // makes the second argument true.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // The model is created on a pass where the slot holds the empty marker, and the stored
        // instance is returned on later passes.
        var state = composer.rememberedValue()
        if (state === ComposerDefaults.empty) {
            state = RalnoZaViewModel()
            composer.updateRememberedValue(state)
        }
        val ralnoZaViewModel = state as RalnoZaViewModel
        val containerColor = Colors.background
        // The top bar lambda gets the model and both callbacks; the content lambda gets reasonList
        // and the same model instance.
        Scaffolds.scaffold(
            null,
            null,
            ComposableLambdas.remember(
                -1526993373,
                TopBarLambda(ralnoZaViewModel, onClickBackButton, onClickSend, 3),
                composer
            ),
            null,
            null,
            null,
            0,
            false,
            null,
            0.0f,
            0L,
            0L,
            0L,
            containerColor,
            0L,
            ComposableLambdas.remember(
                722093212,
                ScaffoldContentLambda(reasonList, ralnoZaViewModel, 6),
                composer
            ),
            composer,
            384
        )
    } else {
        // No argument changed and the composer allowed skipping, so the slots of this group are
        // left as they are.
        composer.skipToGroupEnd()
    }
    val scope: RestartScope? = composer.endRestartGroup()
    if (scope != null) {
        // The update block captures the caller's original changed bits, not dirty, together with
        // the three arguments.
        scope.updateBlock = ReportScreenUpdate(changed, 3, reasonList, onClickBackButton, onClickSend)
    }
}

/**
 * Its parameters take the dirty slots 0xe, 0x70, 0x380, 0x1c00, 0xe000, 0x70000 and 0x380000 in
 * order, and the children receive those bits shifted into their own slot positions.
 */
fun ReportContent(
    modifier: UiModifier,
    reasonList: List<String>,
    currentIndex: Int,
    description: String,
    onClickNext: (Int) -> Unit,
    onDescriptionChange: (String) -> Unit,
    insets: WindowInsetsValue?,
    composer: SlotComposer,
    changed: Int
) {
    composer.startRestartGroup(2139369840)
    // Every parameter except insets is compared on each call, whatever the caller's bits say.
    // Insets is never compared, and 0x80000 sets its 'same' bit so the skip test below can still
    // match.
    val dirty = changed or
            (if (composer.changed(modifier)) 4 else 2) or
            (if (composer.changedInstance(reasonList)) 32 else 16) or
            (if (composer.changedInt(currentIndex)) 256 else 128) or
            (if (composer.changed(description)) 2048 else 1024) or
            (if (composer.changedInstance(onClickNext)) 16384 else 8192) or
            (if (composer.changedInstance(onDescriptionChange)) 131072 else 65536) or 0x80000
    val resolvedInsets: WindowInsetsValue?
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        composer.startDefaults()
        val dirtyWithDefaults: Int
        // With the caller's bit 0 set and defaults still valid, the defaults group is skipped and
        // the passed insets are kept. Otherwise insets is replaced by the default insets, even if
        // the caller passed one.
        if ((changed and 1) != 0 && !composer.areDefaultsInvalid()) {
            composer.skipToGroupEnd()
            // Both branches clear the insets bits, so they are not forwarded to the children.
            dirtyWithDefaults = dirty and 0x380000.inv()
            resolvedInsets = insets
        } else {
            resolvedInsets = InsetsModifiers.defaultInsets(composer)
            dirtyWithDefaults = dirty and 0x380000.inv()
        }
        composer.endDefaults()
        // Insets padding is applied to the caller's modifier before materialization, so the whole
        // column is inset as one node.
        val paddedModifier: UiModifier = InsetsModifiers.insetsPadding(modifier, resolvedInsets)
        val startArrangement: ArrangementSpec = Arrangements.start
        val columnPolicy: ColumnPolicy = ColumnPolicies.columnPolicy(composer)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap: LocalValueMap = composer.currentLocalMap()
        val materialized: UiModifier = ModifierMaterializer.materialize(composer, paddedModifier)
        val factory: NodeFactory = NodeSetters.nodeFactory
        // On an inserting pass a new layout node is created from the factory; otherwise the node
        // already in the slot table is reused. The setters that follow give it its measure policy,
        // locals, key hash and modifier.
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.applyStep(composer, NodeSetters.applyHook)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        // Both headers get the same spacing dimension on three sides, and the trailing 8 is passed
        // through as given.
        ReportDescriptionHeader(
            null,
            PaddingModifiers.paddingValues(
                DimensionResources.dimension(R.dimen.spacing, composer),
                DimensionResources.dimension(R.dimen.spacing, composer),
                DimensionResources.dimension(R.dimen.spacing, composer),
                8
            ),
            composer,
            0
        )
        ReportReasonHeader(
            null,
            PaddingModifiers.paddingValues(
                DimensionResources.dimension(R.dimen.spacing, composer),
                DimensionResources.dimension(R.dimen.spacing, composer),
                DimensionResources.dimension(R.dimen.spacing, composer),
                8
            ),
            composer,
            0
        )
        // The shift moves the reasonList and currentIndex bits from this function's slots (0x70,
        // 0x380) into the list's slots (0x380, 0x1c00); onClickNext already sits in 0xe000. For
        // example, a changed currentIndex, 0x100 here, arrives as 0x800.
        ReportReasonList(
            null,
            PaddingModifiers.paddingValues(0.0f, DimensionResources.dimension(R.dimen.spacing_small, composer), 0.0f, 13),
            reasonList,
            currentIndex,
            onClickNext,
            composer,
            (0xe000 and dirtyWithDefaults) or ((dirtyWithDefaults shl 3) and 0x1f80)
        )
        val start = DimensionResources.dimension(R.dimen.spacing, composer)
        val top = DimensionResources.dimension(R.dimen.spacing, composer)
        val end = DimensionResources.dimension(R.dimen.spacing, composer)
        val bottom = DimensionResources.dimension(R.dimen.spacing, composer)
        // description moves from 0x1c00 to 0x380 with shr 3, and onDescriptionChange moves from
        // 0x70000 to 0x1c00 with shr 6. Padding gets no bits, so the field compares padding
        // itself.
        ReportDescriptionField(
            null,
            FixedPadding(start, top, end, bottom),
            description,
            onDescriptionChange,
            null,
            composer,
            ((dirtyWithDefaults shr 3) and 0x380) or ((dirtyWithDefaults shr 6) and 0x1c00)
        )
        // Closes the column node after its four children.
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
        // On a skipped pass the caller's insets are kept for the restart block.
        resolvedInsets = insets
    }
    val scope: RestartScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ReportContentUpdate(
            modifier,
            reasonList,
            currentIndex,
            description,
            onClickNext,
            onDescriptionChange,
            resolvedInsets,
            changed
        )
    }
}

/**
 * Shows a label row with a required marker, then a box holding two text fields that share one
 * 120-high modifier. One is an empty field whose edits are discarded and which is colored with the
 * text-field background resource. The other is the description field, with transparent colors and
 * extra insets padding. While the keyboard is up and the description field has focus, a launched
 * effect keeps the field in view.
 */
@Suppress("UNCHECKED_CAST")
fun ReportDescriptionField(
    modifier: UiModifier?,
    padding: FixedPadding,
    description: String,
    onDescriptionChange: (String) -> Unit,
    insets: WindowInsetsValue?,
    composer: SlotComposer,
    changed: Int
) {
    composer.startRestartGroup(461853621)
    // 6 settles the modifier slot without comparing it. Padding, description and the callback are
    // compared only when the caller left their slots zero.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(padding)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(description)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changedInstance(onDescriptionChange)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        // Insets is never compared; 0x2000 marks it unchanged only when the caller gave no bits
        // for it.
        dirty = dirty or 0x2000
    }
    val resolvedInsets: WindowInsetsValue?
    val resolvedModifier: UiModifier?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        composer.startDefaults()
        val emptyModifier: UiModifier = EmptyModifier.instance
        val dirtyWithDefaults: Int
        // With the caller's bit 0 set and defaults still valid, the passed modifier and insets are
        // kept. Otherwise both are replaced by EmptyModifier and the default insets, so a modifier
        // passed on that call is not used.
        if ((changed and 1) != 0 && !composer.areDefaultsInvalid()) {
            composer.skipToGroupEnd()
            resolvedInsets = insets
            dirtyWithDefaults = dirty and 0xe000.inv()
            resolvedModifier = modifier
        } else {
            resolvedInsets = InsetsModifiers.defaultInsets(composer)
            dirtyWithDefaults = dirty and 0xe000.inv()
            resolvedModifier = emptyModifier
        }
        composer.endDefaults()
        // Slots are read by position: the handle, the interaction source, the insets listener, the
        // conditional group, then the ignore-change callback. Reordering these reads would hand
        // each cast the wrong stored object.
        var requesterSlot = composer.rememberedValue()
        val empty: EmptyMarker = ComposerDefaults.empty
        if (requesterSlot === empty) {
            requesterSlot = BringIntoViewHandle()
            composer.updateRememberedValue(requesterSlot)
        }
        val bringIntoViewHandle = requesterSlot as BringIntoViewHandle
        var sourceSlot = composer.rememberedValue()
        if (sourceSlot === empty) {
            sourceSlot = InteractionSourceState()
            composer.updateRememberedValue(sourceSlot)
        }
        val interactionSource = sourceSlot as InteractionSourceState
        // The same interaction source is passed to the description text field, so that field's
        // focus drives the keyboard check below.
        val isFocused: ValueState = ComposeHelpers.collectFocused(interactionSource, composer, 6)
        val screenDensity = composer.consume(Locals.density) as ScreenDensity
        val viewInsetsCache: WeakHashMap<*, *> = InsetsHolder.viewInsets
        val view = composer.consume(AndroidLocals.view) as View
        // The insets holder comes from the current Android view. The listener is rebuilt when
        // either the holder or the view instance differs from the last pass, and the disposable
        // effect is keyed on the holder.
        val insetsHolder: InsetsHolder = ArrangementSpec.insetsFor(view)
        val insetsChanged = composer.changedInstance(insetsHolder) or composer.changedInstance(view)
        var listenerSlot = composer.rememberedValue()
        if (insetsChanged || listenerSlot === empty) {
            listenerSlot = InsetsListenerEffect(insetsHolder, view, 17)
            composer.updateRememberedValue(listenerSlot)
        }
        Effects.disposableEffect(insetsHolder, listenerSlot as Function1<Any?, Any?>, composer)
        // While the keyboard is shown and the field is focused, keep the field in view
        if (insetsHolder.imeInsets.currentInsets().bottom > 0 && isFocused.value as Boolean) {
            // The two branches use different group keys, so the remembered effect slot exists only
            // inside the true branch and does not shift the slots read after it.
            composer.startReplaceGroup(-1993430614)
            val unit = Unit
            val handleChanged = composer.changedInstance(bringIntoViewHandle)
            var effectSlot = composer.rememberedValue()
            if (handleChanged || effectSlot === empty) {
                // Rebuilt only when the handle instance changes; the launched effect itself is
                // keyed on Unit.
                effectSlot = BringIntoViewEffect(bringIntoViewHandle, null, 24)
                composer.updateRememberedValue(effectSlot)
            }
            Effects.launchedEffect(composer, unit, effectSlot as Function2<Any?, Any?, Any?>)
        } else {
            composer.startReplaceGroup(-2003076915)
        }
        composer.endGroup(false)
        val fillWidth: FillWidthModifier = layout.SizeModifiers.fillMaxWidth
        // Full width is chained after the resolved modifier, then the padding argument is applied
        // around both.
        val paddedModifier: UiModifier = PaddingModifiers.padding(resolvedModifier!!.then(fillWidth), padding)
        val startArrangement: ArrangementSpec = Arrangements.start
        val columnPolicy: ColumnPolicy = ColumnPolicies.columnPolicy(composer)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap: LocalValueMap = composer.currentLocalMap()
        val materialized: UiModifier = ModifierMaterializer.materialize(composer, paddedModifier)
        val factory: NodeFactory = NodeSetters.nodeFactory
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // The setters are held in locals because the column, row and box nodes below all use them.
        val setMeasurePolicy: NodeSetter = NodeSetters.setMeasurePolicy
        NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap: NodeSetter = NodeSetters.setLocalMap
        NodeUpdater.set(composer, localMap, setLocalMap)
        val setKeyHash: NodeSetter = NodeSetters.setKeyHash
        NodeUpdater.set(composer, keyHash, setKeyHash)
        val applyHook: NodeHook = NodeSetters.applyHook
        NodeUpdater.applyStep(composer, applyHook)
        val setModifier: NodeSetter = NodeSetters.setModifier
        NodeUpdater.set(composer, materialized, setModifier)
        // Label row: the detail title in bold 15sp and a 13sp '*' in the attention color, 4 units
        // after the title, both centered vertically.
        val rowPolicy: RowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.centerVertically, composer, 0)
        val rowKeyHash = composer.compoundKeyHash.hashCode()
        val rowLocalMap: LocalValueMap = composer.currentLocalMap()
        val rowModifier: UiModifier = ModifierMaterializer.materialize(composer, emptyModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, rowLocalMap, setLocalMap)
        NodeUpdater.set(composer, rowKeyHash, setKeyHash)
        NodeUpdater.applyStep(composer, applyHook)
        NodeUpdater.set(composer, rowModifier, setModifier)
        Texts.text(
            StringResources.string(R.string.live_report_detail, composer),
            null, 0L, TextUnits.sp(15), FontWeights.bold, 0L, 0L, 0, false, 0, 0,
            null, composer, 199680, 131030
        )
        Texts.text(
            "*",
            PaddingModifiers.paddingEdges(emptyModifier, 4f, 0.0f, 0.0f, 0.0f, 14),
            ComposeHelpers.colorResource(R.color.abuse_attention, composer),
            TextUnits.sp(13),
            null, 0L, 0L, 0, false, 0, 0, null, composer, 3126, 131056
        )
        // Closes the label row; the column stays open for the box.
        composer.endGroup(true)
        // Top-start box that holds both text fields.
        val boxPolicy: LayoutPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
        val boxKeyHash = composer.compoundKeyHash.hashCode()
        val boxLocalMap: LocalValueMap = composer.currentLocalMap()
        val boxModifier: UiModifier = ModifierMaterializer.materialize(composer, emptyModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, boxLocalMap, setLocalMap)
        NodeUpdater.set(composer, boxKeyHash, setKeyHash)
        NodeUpdater.applyStep(composer, applyHook)
        NodeUpdater.set(composer, boxModifier, setModifier)
        // 120 high and full width, with a small top gap, and tied to the same bring-into-view
        // handle the effect above uses.
        val fieldModifier: UiModifier = BringIntoViewModifiers.bringIntoView(
            PaddingModifiers.paddingEdges(
                layout.SizeModifiers.height(fillWidth, 120f),
                0.0f,
                DimensionResources.dimension(R.dimen.spacing_xsmall, composer),
                0.0f,
                0.0f,
                13
            ),
            bringIntoViewHandle
        )
        // Remembered once, so the empty field receives the same discard callback on every pass.
        var changeSlot = composer.rememberedValue()
        if (changeSlot === empty) {
            changeSlot = IgnoredValueChange(27)
            composer.updateRememberedValue(changeSlot)
        }
        val ignoreChange = changeSlot as Function1<Any?, Any?>
        val textFieldDefaults: TextFieldColorDefaults = TextFieldColorDefaults.instance
        val backgroundColor = ComposeHelpers.colorResource(R.color.abuse_textField_background, composer)
        val transparent = Colors.transparent
        // Always shows an empty string, and its edits go to the discard callback.
        TextFields.textField(
            "", ignoreChange, fieldModifier, false, null, null, null, null, null, 0, 0, null, null,
            TextFieldColorDefaults.colors(backgroundColor, 0L, 0L, transparent, composer, 2097019),
            composer, 3126, 0, 524272
        )
        // Only the description field gets the insets padding on top of fieldModifier.
        val insetsModifier: UiModifier = InsetsModifiers.insetsPadding(fieldModifier, resolvedInsets)
        val textStyle = TextStyling(0L, TextUnits.sp(13), null, 0L, 0, 0L, 16777213)
        val fieldColors: TextFieldColorSet =
            TextFieldColorDefaults.colors(transparent, transparent, transparent, 0L, composer, 2097051)
        // After shr 6, description's bits sit at 0xe and onDescriptionChange's at 0x70, the first
        // two slots of the text field call; for example, a changed description, 0x100 here,
        // becomes 0x4.
        val shifted = dirtyWithDefaults shr 6
        TextFields.textField(
            description, onDescriptionChange, insetsModifier, false, textStyle, reportDescriptionLambda,
            null, null, null, 0, 0, interactionSource, null, fieldColors, composer,
            (shifted and 0xe) or 0xc30000 or (shifted and 0x70), 12582912, 393048
        )
        // The first close ends the box and the second ends the column.
        composer.endGroup(true)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
        // On a skipped pass the caller's modifier and insets are recorded as given.
        resolvedModifier = modifier
        resolvedInsets = insets
    }
    val scope: RestartScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ReportDescriptionFieldUpdate(
            resolvedModifier,
            padding,
            description,
            onDescriptionChange,
            resolvedInsets,
            changed,
            3
        )
    }
}

/**
 * One full-width selectable row for a reason, holding a radio button and the reason text. The
 * row's selectable modifier and the radio button each hold their own remembered callback built
 * from index and onSelect, and both show the same selected flag.
 */
@Suppress("UNCHECKED_CAST")
fun ReportReasonItem(
    modifier: UiModifier?,
    padding: PaddingSpec?,
    index: Int,
    reason: String,
    selected: Boolean,
    onSelect: (Int) -> Unit,
    composer: SlotComposer,
    changed: Int
) {
    composer.startRestartGroup(-195573037)
    // 0x36 settles the modifier and padding slots without comparing them; neither parameter is
    // read when the body runs.
    var dirty = changed or 0x36
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedInt(index)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changed(reason)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changedBoolean(selected)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (composer.changedInstance(onSelect)) 131072 else 65536
    }
    val resolvedPadding: PaddingSpec?
    val resolvedModifier: UiModifier?
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        val zero = 0f
        // Padding is fixed at zero on all sides, and this zero padding is what the restart block
        // records.
        val itemPadding = FixedPadding(zero, zero, zero, zero)
        val paddedModifier: UiModifier = PaddingModifiers.padding(layout.SizeModifiers.fillMaxWidth, itemPadding)
        // 0x70000 and 0x380 isolate the onSelect and index slots. A changed onSelect reads 0x20000
        // (131072) and an unchanged one 0x10000; likewise a changed index reads 0x100 (256).
        val callbackBits = 0x70000 and dirty
        val indexBits = dirty and 0x380
        // The select callback is recreated when the callback or the index changed
        val selectChanged = (if (callbackBits == 131072) 1 else 0) or (if (indexBits == 256) 1 else 0)
        var selectSlot = composer.rememberedValue()
        val empty: EmptyMarker = ComposerDefaults.empty
        if (selectChanged != 0 || selectSlot === empty) {
            selectSlot = SelectReasonCallback(index, 0, onSelect)
            composer.updateRememberedValue(selectSlot)
        }
        val selectableModifier: UiModifier =
            SelectableModifiers.selectable(paddedModifier, selected, selectSlot as () -> Unit)
        val rowPolicy: RowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.centerVertically, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap: LocalValueMap = composer.currentLocalMap()
        val materialized: UiModifier = ModifierMaterializer.materialize(composer, selectableModifier)
        val factory: NodeFactory = NodeSetters.nodeFactory
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.applyStep(composer, NodeSetters.applyHook)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        // Same test for the radio callback, which occupies the next remembered slot.
        val radioChanged = (if (callbackBits == 131072) 1 else 0) or (if (indexBits == 256) 1 else 0)
        var radioSlot = composer.rememberedValue()
        if (radioChanged != 0 || radioSlot === empty) {
            radioSlot = SelectReasonCallback(index, 1, onSelect)
            composer.updateRememberedValue(radioSlot)
        }
        // (dirty shr 12) and 0xe moves the selected slot (0xe000) down to the radio button's first
        // slot.
        RadioButtons.radioButton(selected, radioSlot as () -> Unit, null, false, null, composer, (dirty shr 12) and 0xe)
        val textModifier = ItemTextModifier()
        val fontSize = TextUnits.sp(13)
        resolvedPadding = itemPadding
        // shr 9 moves reason's slot (0x1c00) down to 0xe for the text call, and 0xc00 fills the
        // modifier position.
        Texts.text(
            reason, textModifier, 0L, fontSize, null, 0L, 0L, 0, false, 0, 0, null, composer,
            ((dirty shr 9) and 0xe) or 0xc00, 131060
        )
        composer.endGroup(true)
        // The modifier parameter is not applied; the restart block records EmptyModifier instead.
        resolvedModifier = EmptyModifier.instance
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
        resolvedPadding = padding
    }
    val scope: RestartScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ReportReasonItemUpdate(
            resolvedModifier,
            resolvedPadding,
            index,
            reason,
            selected,
            onSelect,
            changed
        )
    }
}

/**
 * Full-width row, padded by padding, with the bold 15sp reason title and a 13sp '*' in the
 * attention color.
 */
fun ReportReasonHeader(
    modifier: UiModifier?,
    padding: FixedPadding,
    composer: SlotComposer,
    changed: Int
) {
    composer.startRestartGroup(1887797460)
    // The modifier slot is fixed at 6 and padding is always compared; 0x13 against 18 checks bit 0
    // and both 'same' bits.
    val dirty = changed or 6 or if (composer.changed(padding)) 32 else 16
    val resolvedModifier: UiModifier?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val paddedModifier: UiModifier = PaddingModifiers.padding(layout.SizeModifiers.fillMaxWidth, padding)
        val rowPolicy: RowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.centerVertically, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap: LocalValueMap = composer.currentLocalMap()
        val materialized: UiModifier = ModifierMaterializer.materialize(composer, paddedModifier)
        val factory: NodeFactory = NodeSetters.nodeFactory
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.applyStep(composer, NodeSetters.applyHook)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        Texts.text(
            StringResources.string(R.string.live_report_reason, composer),
            null, 0L, TextUnits.sp(15), FontWeights.bold, 0L, 0L, 0, false, 0, 0,
            null, composer, 199680, 131030
        )
        val emptyModifier: EmptyModifier = EmptyModifier.instance
        Texts.text(
            "*",
            PaddingModifiers.paddingEdges(emptyModifier, 4f, 0.0f, 0.0f, 0.0f, 14),
            ComposeHelpers.colorResource(R.color.abuse_attention, composer),
            TextUnits.sp(13),
            null, 0L, 0L, 0, false, 0, 0, null, composer, 3126, 131056
        )
        composer.endGroup(true)
        resolvedModifier = emptyModifier
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    }
    val scope: RestartScope? = composer.endRestartGroup()
    if (scope != null) {
        // The last argument, 0 here and 1 in ReportDescriptionHeader, is the only difference
        // between the two headers' update blocks.
        scope.updateBlock = ReportHeaderUpdate(resolvedModifier, padding, changed, 0)
    }
}

/**
 * Column with one ReportReasonItem per entry of reasonList, where the entry whose index equals
 * currentIndex is selected. An empty list gives an empty column, and a currentIndex outside the
 * list selects no row.
 */
fun ReportReasonList(
    modifier: UiModifier?,
    padding: FixedPadding,
    reasonList: List<String>,
    currentIndex: Int,
    onSelect: (Int) -> Unit,
    composer: SlotComposer,
    changed: Int
) {
    composer.startRestartGroup(-202349757)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(padding)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedInstance(reasonList)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changedInt(currentIndex)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changedInstance(onSelect)) 16384 else 8192
    }
    val resolvedModifier: UiModifier?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val paddedModifier: UiModifier = PaddingModifiers.padding(layout.SizeModifiers.fillMaxWidth, padding)
        val startArrangement: ArrangementSpec = Arrangements.start
        val columnPolicy: ColumnPolicy = ColumnPolicies.columnPolicy(composer)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap: LocalValueMap = composer.currentLocalMap()
        val materialized: UiModifier = ModifierMaterializer.materialize(composer, paddedModifier)
        val factory: NodeFactory = NodeSetters.nodeFactory
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.applyStep(composer, NodeSetters.applyHook)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        // The loop sits in its own replace group, so the varying number of item groups stays
        // inside it.
        composer.startReplaceGroup(-1693403480)
        // Only onSelect's bits are forwarded: (dirty shl 3) and 0x70000 moves 0xe000 into the
        // item's callback slot. A changed onSelect (0x4000) therefore arrives as 0x20000, and the
        // item skips its own comparison; index, reason and selected are compared inside the item.
        reasonList.forEachIndexed { index, reason ->
            ReportReasonItem(
                null,
                null,
                index,
                reason,
                index == currentIndex,
                onSelect,
                composer,
                (dirty shl 3) and 0x70000
            )
        }
        composer.endGroup(false)
        composer.endGroup(true)
        // As in the headers, the modifier parameter is not applied and EmptyModifier is recorded.
        resolvedModifier = EmptyModifier.instance
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    }
    val scope: RestartScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ReportReasonListUpdate(resolvedModifier, padding, reasonList, currentIndex, onSelect, changed)
    }
}

/**
 * Column with the description title at 15sp and, below it, the alert string at 11sp in the
 * attention color with a small top gap.
 */
fun ReportDescriptionHeader(
    modifier: UiModifier?,
    padding: FixedPadding,
    composer: SlotComposer,
    changed: Int
) {
    composer.startRestartGroup(-828714582)
    val dirty = changed or 6 or if (composer.changed(padding)) 32 else 16
    val resolvedModifier: UiModifier?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val paddedModifier: UiModifier = PaddingModifiers.padding(layout.SizeModifiers.fillMaxWidth, padding)
        val startArrangement: ArrangementSpec = Arrangements.start
        val columnPolicy: ColumnPolicy = ColumnPolicies.columnPolicy(composer)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap: LocalValueMap = composer.currentLocalMap()
        val materialized: UiModifier = ModifierMaterializer.materialize(composer, paddedModifier)
        val factory: NodeFactory = NodeSetters.nodeFactory
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.applyStep(composer, NodeSetters.applyHook)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        Texts.text(
            StringResources.string(R.string.live_report_description, composer),
            null, 0L, TextUnits.sp(15), null, 0L, 0L, 0, false, 0, 0,
            null, composer, 3072, 131062
        )
        val alert = StringResources.string(R.string.live_report_alert, composer)
        val topSpacing = DimensionResources.dimension(R.dimen.spacing_xsmall, composer)
        val emptyModifier: EmptyModifier = EmptyModifier.instance
        val alertModifier: UiModifier = PaddingModifiers.paddingEdges(emptyModifier, 0.0f, topSpacing, 0.0f, 0.0f, 13)
        val fontSize = TextUnits.sp(11)
        Texts.text(
            alert, alertModifier, ComposeHelpers.colorResource(R.color.abuse_attention, composer), fontSize,
            null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 131056
        )
        composer.endGroup(true)
        resolvedModifier = emptyModifier
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    }
    val scope: RestartScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ReportHeaderUpdate(resolvedModifier, padding, changed, 1)
    }
}

/**
 * Builds a top app bar with containerColor. One remembered lambda wraps onClickBackButton, and
 * another gets sendEnabled and onClickSend.
 */
fun ReportSendButton(
    modifier: UiModifier,
    containerColor: Long,
    sendEnabled: Boolean,
    onClickBackButton: () -> Unit,
    onClickSend: () -> Unit,
    composer: SlotComposer,
    changed: Int
) {
    composer.startRestartGroup(642540712)
    // containerColor is never compared, so its slot (0x70) holds only the caller's bits. The skip
    // test against 9362 needs its 'same' bit 0x10, which only the caller can supply.
    val dirty = changed or
            (if (composer.changed(modifier)) 4 else 2) or
            (if (composer.changedBoolean(sendEnabled)) 256 else 128) or
            (if (composer.changedInstance(onClickBackButton)) 2048 else 1024) or
            (if (composer.changedInstance(onClickSend)) 16384 else 8192)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // (dirty shl 3) and 0x70 moves the modifier slot from 0xe to 0x70 of the bar's changed
        // value, and 0x6d86 supplies the remaining bits.
        TopAppBars.topAppBar(
            modifier,
            ComposableLambdas.remember(-1233891986, CallbackLambda(onClickBackButton, 18), composer),
            ComposableLambdas.remember(65505943, SendActionContent(0, sendEnabled, onClickSend), composer),
            containerColor,
            0L,
            0.0f,
            composer,
            ((dirty shl 3) and 0x70) or 0x6d86
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope: RestartScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ReportSendButtonUpdate(modifier, containerColor, sendEnabled, onClickBackButton, onClickSend, changed)
    }
}
