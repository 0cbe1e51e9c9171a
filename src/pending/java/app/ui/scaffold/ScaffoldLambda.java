/*
 * Holds one of three deferred scaffold calls, chosen by the mode each constructor fixes, and runs
 * it from invoke. Mode 0 calls a stored restartable lambda again with six captured arguments and
 * refreshed change flags. Mode 1 is a measure policy: given a SlotMeasureScope and
 * SizeConstraints, it subcomposes and measures the top bar, snackbar, floating action button,
 * bottom bar and main content in that order. It then writes content paddings into a shared state
 * holder and returns a layout result carrying a ScaffoldPlacement. Mode 2 is a composable body
 * that combines the bottom bar and content into one lambda and calls
 * ShareEventParams.scaffoldLayout.
 */
package app.ui.scaffold;

import app.compose.node.ContentLambda;
import app.coroutines3.ComposeFunctions;
import app.coroutines3.CountdownTask;
import app.coroutines3.StateValue;

import app.geometry.FabPosition;

import app.insets.Paddings;
import app.insets.ScreenInsets;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.measure.DrawTarget;
import app.measure.MeasureInput;
import app.measure.MeasureResults;
import app.measure.SlotMeasureScope;

import app.material.CounterFileHolder;
import app.material.PremiumLpEvent;
import app.material.ScaffoldContent;
import app.material.ScaffoldPlacement;
import app.material.ScaffoldSlot;
import app.material.ShareEventParams;

import app.units.ConstraintsMath;
import app.units.Direction;
import app.units.SizeConstraints;

/**
 * The five Object slots hold different types in each mode and are cast back in invoke. The typed
 * constructors show what each mode expects.
 */
public final class ScaffoldLambda implements Function2 {

    /**
     * In mode 1 this is the fab placement code: 0 for start, 2 for end, any other value centers.
     * In mode 2 it is the leading argument of scaffoldLayout. In mode 0 it holds the change flags
     * fed to updateChangedFlags.
     */
    public final int alignment;

    /**
     * Used three ways: called again in mode 0, subcomposed into the TopBar slot in mode 1, and
     * passed to scaffoldLayout in mode 2.
     */
    public final RestartableLambda topBar;

    public final Object snackbarSlot;

    public final Object fabSlot;

    public final Object insets;

    /**
     * In mode 1 this is a CounterFileHolder whose state receives the computed Paddings. In mode 2
     * it is a Function2 handed to scaffoldLayout.
     */
    public final Object stateHolder;

    public final Object bottomBarSlot;

    public final Object contentSlot;

    /**
     * Selects the branch of invoke (0, 1 or 2). The constructor sets it once.
     */
    public final int mode;

    /**
     * Builds mode 2. Here insets, stateHolder, bottomBarSlot and contentSlot carry a
     * PremiumLpEvent, a Function2, a Function3 and a ScaffoldContent.
     */
    public ScaffoldLambda(int alignment, RestartableLambda topBar, RestartableLambda snackbarSlot, Function2 fabSlot, PremiumLpEvent insets, Function2 stateHolder, Function3 bottomBarSlot, ScaffoldContent contentSlot) {

        this.mode = 2;

        this.alignment = alignment;
        this.topBar = topBar;
        this.snackbarSlot = snackbarSlot;
        this.fabSlot = fabSlot;
        this.insets = insets;
        this.stateHolder = stateHolder;
        this.bottomBarSlot = bottomBarSlot;
        this.contentSlot = contentSlot;
    }

    /**
     * Builds mode 0. The trailing alignment argument is the change-flag word for the repeated
     * call, not a placement code.
     */
    public ScaffoldLambda(RestartableLambda topBar, Object snackbarSlot, Object fabSlot, Object insets, Object stateHolder, Object bottomBarSlot, Object contentSlot, int alignment) {

        this.mode = 0;
        this.topBar = topBar;
        this.snackbarSlot = snackbarSlot;
        this.fabSlot = fabSlot;
        this.insets = insets;
        this.stateHolder = stateHolder;
        this.bottomBarSlot = bottomBarSlot;
        this.contentSlot = contentSlot;
        this.alignment = alignment;
    }

    /**
     * Builds mode 1, the measure policy. In invoke, insets is cast to ScreenInsets and stateHolder
     * to CounterFileHolder, so other types fail with ClassCastException.
     */
    public ScaffoldLambda(RestartableLambda topBar, RestartableLambda snackbarSlot, Function2 fabSlot, int alignment, ScreenInsets insets, CounterFileHolder stateHolder, Function2 bottomBarSlot, RestartableLambda contentSlot) {

        this.mode = 1;
        this.topBar = topBar;
        this.snackbarSlot = snackbarSlot;
        this.fabSlot = fabSlot;
        this.alignment = alignment;
        this.insets = insets;
        this.stateHolder = stateHolder;
        this.bottomBarSlot = bottomBarSlot;
        this.contentSlot = contentSlot;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        // What the arguments mean depends on mode. Modes 0 and 2 take a composer and an Integer
        // flag. Mode 1 takes a SlotMeasureScope and SizeConstraints and returns a layout result
        // rather than Unit.
        switch (this.mode) {

            case 0: {
                CountdownTask composer = (CountdownTask) object;
                ((Integer) object2).intValue();

                // The refreshed flags get bit 0 set. For example, 4 from updateChangedFlags is
                // passed on as 5.
                int changed = ComposeFunctions.updateChangedFlags(this.alignment) | 1;

                this.topBar.invoke(this.snackbarSlot, this.fabSlot, this.insets, this.stateHolder, this.bottomBarSlot, this.contentSlot, composer, changed);
                return Unit.INSTANCE;
            }

            case 1: {
                RestartableLambda snackbar = (RestartableLambda) this.snackbarSlot;
                Function2 fab = (Function2) this.fabSlot;
                ScreenInsets screenInsets = (ScreenInsets) this.insets;
                CounterFileHolder holder = (CounterFileHolder) this.stateHolder;
                Function2 bottomBar = (Function2) this.bottomBarSlot;
                RestartableLambda content = (RestartableLambda) this.contentSlot;
                SlotMeasureScope scope = (SlotMeasureScope) object;
                SizeConstraints constraints = (SizeConstraints) object2;
                float fabSpacing = ShareEventParams.fabSpacing;
                int layoutWidth = SizeConstraints.maxWidth(constraints.value);
                int layoutHeight = SizeConstraints.maxHeight(constraints.value);
                // A copyWith copy of the incoming constraints. The top bar and bottom bar are
                // measured with it directly; the snackbar and fab are measured with it after the
                // inset offsets.
                long looseConstraints = SizeConstraints.copyWith(constraints.value, 0, 0, 0, 0, 10);

                // Each slot is subcomposed and every measurable in it is measured, and the tallest
                // placeable gives the slot height. Because the comparison is strict, a tie keeps
                // the earlier placeable. An empty slot gives null and a height of 0.
                List topBarMeasurables = scope.subcompose(ScaffoldSlot.TopBar, this.topBar);
                ArrayList topBarPlaceables = new ArrayList<>(topBarMeasurables.size());
                int topBarCount = topBarMeasurables.size();
                for (int index = 0; index < topBarCount; index++) {
                    topBarPlaceables.add(((MeasureInput) topBarMeasurables.get(index)).measure(looseConstraints));
                }
                Object tallestTopBar;
                if (topBarPlaceables.isEmpty()) {
                    tallestTopBar = null;
                } else {
                    tallestTopBar = topBarPlaceables.get(0);
                    int maxHeight = ((DrawTarget) tallestTopBar).height;
                    int lastIndex = CollectionsKt.getLastIndex(topBarPlaceables);
                    if (1 <= lastIndex) {
                        int index = 1;
                        while (true) {
                            Object candidate = topBarPlaceables.get(index);
                            int candidateHeight = ((DrawTarget) candidate).height;
                            if (maxHeight < candidateHeight) {
                                maxHeight = candidateHeight;
                                tallestTopBar = candidate;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                DrawTarget placeable9 = (DrawTarget) tallestTopBar;
                int topBarHeight = placeable9 != null ? placeable9.height : 0;

                List snackbarMeasurables = scope.subcompose(ScaffoldSlot.Snackbar, snackbar);
                ArrayList snackbarPlaceables = new ArrayList<>(snackbarMeasurables.size());
                int snackbarCount = snackbarMeasurables.size();
                for (int index = 0; index < snackbarCount; index++) {
                    // The snackbar's constraints shrink horizontally by the left plus right insets
                    // and vertically by the bottom inset. For example, left 0, right 0 and bottom
                    // 48 px give offsets of 0 and -48.
                    snackbarPlaceables.add(((MeasureInput) snackbarMeasurables.get(index))
                            .measure(ConstraintsMath.offset(-screenInsets.getLeft(scope, scope.getLayoutDirection()) - screenInsets.getRight(scope, scope.getLayoutDirection()),
                            -screenInsets.getBottom(scope), looseConstraints)));
                }
                Object tallestSnackbar;
                if (snackbarPlaceables.isEmpty()) {
                    tallestSnackbar = null;
                } else {
                    tallestSnackbar = snackbarPlaceables.get(0);
                    int maxHeight = ((DrawTarget) tallestSnackbar).height;
                    int lastIndex = CollectionsKt.getLastIndex(snackbarPlaceables);
                    if (1 <= lastIndex) {
                        int index = 1;
                        while (true) {
                            Object candidate = snackbarPlaceables.get(index);
                            int candidateHeight = ((DrawTarget) candidate).height;
                            if (maxHeight < candidateHeight) {
                                maxHeight = candidateHeight;
                                tallestSnackbar = candidate;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                DrawTarget placeable = (DrawTarget) tallestSnackbar;
                int snackbarHeight = placeable != null ? placeable.height : 0;

                List fabMeasurables = scope.subcompose(ScaffoldSlot.Fab, fab);
                ArrayList fabPlaceables = new ArrayList<>(fabMeasurables.size());
                int fabCount = fabMeasurables.size();
                for (int index = 0; index < fabCount; index++) {
                    fabPlaceables.add(((MeasureInput) fabMeasurables.get(index))
                            .measure(ConstraintsMath.offset(-screenInsets.getLeft(scope, scope.getLayoutDirection()) - screenInsets.getRight(scope, scope.getLayoutDirection()),
                            -screenInsets.getBottom(scope), looseConstraints)));
                }
                FabPosition fabPosition;
                // Width and height come from separate scans, so they may come from different
                // placeables. An empty slot, a zero width or a zero height all leave fabPosition
                // null.
                if (!fabPlaceables.isEmpty()) {
                    Object widestFab;
                    if (fabPlaceables.isEmpty()) {
                        widestFab = null;
                    } else {
                        widestFab = fabPlaceables.get(0);
                        int width = ((DrawTarget) widestFab).width;
                        int lastIndex = CollectionsKt.getLastIndex(fabPlaceables);
                        if (1 <= lastIndex) {
                            int index = 1;
                            while (true) {
                                Object placeable3 = fabPlaceables.get(index);
                                int width2 = ((DrawTarget) placeable3).width;
                                if (width < width2) {
                                    width = width2;
                                    widestFab = placeable3;
                                }
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                    DrawTarget placeable2 = (DrawTarget) widestFab;
                    int fabWidth;
                    if (placeable2 != null) {
                        fabWidth = placeable2.width;
                    } else {
                        fabWidth = 0;
                    }
                    Object tallestFab;
                    if (fabPlaceables.isEmpty()) {
                        tallestFab = null;
                    } else {
                        tallestFab = fabPlaceables.get(0);
                        int height = ((DrawTarget) tallestFab).height;
                        int lastIndex2 = CollectionsKt.getLastIndex(fabPlaceables);
                        if (1 <= lastIndex2) {
                            int index = 1;
                            while (true) {
                                Object placeable4 = fabPlaceables.get(index);
                                int height2 = ((DrawTarget) placeable4).height;
                                if (height < height2) {
                                    height = height2;
                                    tallestFab = placeable4;
                                }
                                if (index == lastIndex2) {
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                    DrawTarget placeable5 = (DrawTarget) tallestFab;
                    int fabHeight;
                    if (placeable5 != null) {
                        fabHeight = placeable5.height;
                    } else {
                        fabHeight = 0;
                    }
                    if (fabWidth != 0 && fabHeight != 0) {
                        int position = this.alignment;
                        int fabLeft;
                        // 0 places the fab at the start, 2 at the end, anything else centers it
                        if (position == 0) {
                            // Start means the left edge in Ltr and the right edge otherwise. With
                            // layoutWidth 1080, spacing rounding to 42 px and fabWidth 168, that
                            // gives 42 in Ltr and 1080 - 42 - 168 = 870 otherwise.
                            if (scope.getLayoutDirection() == Direction.Ltr) {
                                fabLeft = scope.roundToPx(fabSpacing);
                            } else {
                                fabLeft = layoutWidth - scope.roundToPx(fabSpacing) - fabWidth;
                            }
                        } else if (position != 2) {
                            // Centering uses integer division: (1080 - 168) / 2 = 456.
                            fabLeft = (layoutWidth - fabWidth) / 2;
                        } else if (scope.getLayoutDirection() != Direction.Ltr) {
                            fabLeft = scope.roundToPx(fabSpacing);
                        } else {
                            fabLeft = layoutWidth - scope.roundToPx(fabSpacing) - fabWidth;
                        }
                        // Records the fab's left edge together with the tallest fab height.
                        fabPosition = new FabPosition(fabLeft, fabHeight);
                    } else {
                        fabPosition = null;
                    }
                } else {
                    fabPosition = null;
                }

                // The bottom bar's slot content wraps the caller's bottomBar together with
                // fabPosition. The fab therefore has to be measured before this step, because its
                // position is captured here.
                ContentLambda contentLambda = new ContentLambda(fabPosition, bottomBar, 13);
                List bottomBarMeasurables = scope.subcompose(ScaffoldSlot.BottomBar, new RestartableLambda(true, -502652347, contentLambda));
                ArrayList bottomBarPlaceables = new ArrayList<>(bottomBarMeasurables.size());
                int bottomBarCount = bottomBarMeasurables.size();
                for (int index = 0; index < bottomBarCount; index++) {
                    bottomBarPlaceables.add(((MeasureInput) bottomBarMeasurables.get(index)).measure(looseConstraints));
                }
                Object tallestBottomBar;
                if (bottomBarPlaceables.isEmpty()) {
                    tallestBottomBar = null;
                } else {
                    tallestBottomBar = bottomBarPlaceables.get(0);
                    int maxHeight = ((DrawTarget) tallestBottomBar).height;
                    int lastIndex = CollectionsKt.getLastIndex(bottomBarPlaceables);
                    if (1 <= lastIndex) {
                        int index = 1;
                        while (true) {
                            Object candidate = bottomBarPlaceables.get(index);
                            int candidateHeight = ((DrawTarget) candidate).height;
                            if (maxHeight < candidateHeight) {
                                maxHeight = candidateHeight;
                                tallestBottomBar = candidate;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                DrawTarget placeable6 = (DrawTarget) tallestBottomBar;
                // num is the tallest bottom bar height, or null when the bottom bar slot produced
                // no placeables.
                Integer num;
                if (placeable6 != null) {
                    num = placeable6.height;
                } else {
                    num = null;
                }

                Integer num2;
                // num2 is the fab's distance from the layout bottom: spacing plus fab height,
                // above the bottom bar if there is one, otherwise above the bottom inset. For
                // example, bar 210, fab 147 and spacing 42 give 399.
                if (fabPosition != null) {
                    int fabHeight = fabPosition.height;
                    int offset;
                    if (num == null) {
                        int spacingAndFab = scope.roundToPx(fabSpacing) + fabHeight;
                        offset = screenInsets.getBottom(scope) + spacingAndFab;
                    } else {
                        int barAndFab = num.intValue() + fabHeight;
                        offset = scope.roundToPx(fabSpacing) + barAndFab;
                    }
                    num2 = offset;
                } else {
                    num2 = null;
                }

                // The snackbar sits above the fab if there is one, otherwise above the bottom bar,
                // otherwise above the bottom inset. For example, a 144 px snackbar over a fab
                // offset of 399 gives 543, and no snackbar gives 0.
                int snackbarOffset = snackbarHeight != 0
                        ? snackbarHeight
                        + (num2 != null ? num2.intValue() : num != null ? num.intValue() : screenInsets.getBottom(scope))
                        : 0;

                // Content padding is in dp. The top inset counts only when there is no top bar;
                // the bottom uses the bottom bar height if there is one, otherwise the bottom
                // inset.
                float top = topBarPlaceables.isEmpty() ? scope.toDp(screenInsets.getTop(scope)) : 0;
                float bottom = !bottomBarPlaceables.isEmpty() && num != null ? scope.toDp(num.intValue()) : scope.toDp(screenInsets.getBottom(scope));

                Direction layoutDirection2 = scope.getLayoutDirection();
                // Start and end take the left and right insets in Ltr and are swapped in the other
                // direction.
                float start = layoutDirection2 == Direction.Ltr ? scope.toDp(screenInsets.getLeft(scope, layoutDirection2))
                        : scope.toDp(screenInsets.getRight(scope, layoutDirection2));

                Direction layoutDirection = scope.getLayoutDirection();
                float end = layoutDirection == Direction.Ltr ? scope.toDp(screenInsets.getRight(scope, layoutDirection))
                        : scope.toDp(screenInsets.getLeft(scope, layoutDirection));
                // The paddings go into holder's state before the main content is subcomposed, and
                // the content lambda below is built around that same holder.
                Paddings paddings = new Paddings(start, top, end, bottom);
                ((StateValue) holder.state).setValue(paddings);

                // The content's height is the layout height minus the tallest top bar, for example
                // 2340 - 210 = 2130. It is passed to copyWith when measuring the content.
                int contentMaxHeight = layoutHeight - topBarHeight;

                ContentLambda contentLambda2 = new ContentLambda(content, holder, 14);
                List contentMeasurables = scope.subcompose(ScaffoldSlot.MainContent, new RestartableLambda(true, -574531306, contentLambda2));
                ArrayList contentPlaceables = new ArrayList<>(contentMeasurables.size());
                int contentCount = contentMeasurables.size();
                for (int index = 0; index < contentCount; index++) {
                    contentPlaceables.add(((MeasureInput) contentMeasurables.get(index)).measure(SizeConstraints.copyWith(looseConstraints, 0, 0, 0, contentMaxHeight, 7)));
                }
                // The layout takes the maximum constraint size. ScaffoldPlacement receives every
                // placeable list plus the computed heights and offsets; num, fabPosition and num2
                // may still be null.
                return MeasureResults.layout(scope, layoutWidth, layoutHeight,
                        new ScaffoldPlacement(contentPlaceables, topBarPlaceables, snackbarPlaceables, bottomBarPlaceables, fabPlaceables, topBarHeight, layoutHeight, snackbarOffset, num, fabPosition, num2));
            }

            default: {
                RestartableLambda snackbar = (RestartableLambda) this.snackbarSlot;
                Function2 fab = (Function2) this.fabSlot;
                PremiumLpEvent event = (PremiumLpEvent) this.insets;
                Function2 state = (Function2) this.stateHolder;
                Function3 bottomBar = (Function3) this.bottomBarSlot;
                ScaffoldContent content = (ScaffoldContent) this.contentSlot;
                CountdownTask composer = (CountdownTask) object;
                // In this mode the second argument is used as the raw flag word itself.
                int changed = (Integer) object2;

                // shouldExecute receives bit 0 and whether the low two bits differ from 2. For
                // example, changed 2 gives false and changed 3 gives true. If shouldExecute
                // returns false, the group is skipped and scaffoldLayout is not called.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The bottom bar and content are combined into one composable lambda keyed
                    // 545329543, which becomes the body argument of scaffoldLayout.
                    RestartableLambda body = ProfileViewModel.composableLambda(545329543, new ContentLambda(bottomBar, content, 15), composer);
                    ShareEventParams.scaffoldLayout(this.alignment, this.topBar, snackbar, body, fab, event, state, composer, 24576);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
