/*
 * Draws a painter as an indicator that can be tinted. drawIndicator opens a restart group, folds
 * per-argument change bits into one mask and remembers a color filter derived from the tint. It
 * then picks a size modifier from the painter's intrinsic size and emits a layout box that carries
 * the paint modifier. When the group ends, it registers a RestartLambda with the same arguments so
 * the composer can rerun it.
 */
package compose.text;

import draw.PaintModifiers;
import geometry.SizeMath;
import graphics.AbuseColors;
import graphics.TintFilter;
import kotlin.ULong;
import layout.LayoutBox;
import layout.SizeHelpers;
import modifier.Modifier;
import modifier.ModifierCompanion;
import painter.Painter;
import platform.CompositionLocalKey;
import platform.PlatformLocals;
import recompose.RestartLambda;
import runtime.Composer;
import runtime.ComposerSentinels;
import runtime.RecomposeScope;

public abstract class TextFieldIndicator {
    public static final Modifier DefaultPadding = SizeHelpers.size(24);

    public static final void drawIndicator(Painter painterState, Modifier modifier, long tintColor, Composer composer, int changed) {
        composer.startRestartGroup(-1142959010);
        // Each argument adds a pair of bits, where the higher bit means changed: 4 or 2 for the
        // painter, 256 or 128 for the modifier, and 2048 or 1024 for the tint.
        int dirty = (composer.changedInstance(painterState) ? 4 : 2) | changed | (composer.changed(modifier) ? 256 : 128) | (composer.changedLong(tintColor) ? 2048 : 1024);
        // The body may be skipped only when the masked bits equal 1170, which is 1024+128+16+2.
        // That means all three arguments are marked the same, the 16 bit from changed is present
        // and the 1 bit is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            boolean tintChanged = (dirty & 0x1c00 ^ 0xc00) > 2048 && composer.changedLong(tintColor) || (dirty & 0xc00) == 2048;
            Object object = composer.rememberedValue();
            // The filter is cached and rebuilt only when the tint's bits mark it as changed or
            // nothing has been remembered yet. An UNSPECIFIED tint is stored as a null filter so
            // the painter draws untinted; any other tint gets a TintFilter.
            if (tintChanged || object == ComposerSentinels.EMPTY) {
                if (ULong.equals_impl0(tintColor, AbuseColors.UNSPECIFIED)) {
                    object = null;
                } else {
                    object = new TintFilter(tintColor, 5);
                }
                composer.updateRememberedValue(object);
            }
            TintFilter colorFilterValue = (TintFilter) object;
            composer.startReplaceGroup(609378564);
            composer.endGroup(false);
            CompositionLocalKey local = PlatformLocals.DEFAULT_LOCAL;
            // 9205357640488583168L is the size with both sides NaN, i.e. no intrinsic size
            boolean unspecified = SizeMath.same(painterState.intrinsicSize(), 9205357640488583168L);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier defaultPadding;
            // The default 24 size is used when the painter has no intrinsic size or both of its
            // dimensions are infinite. One finite side is enough to draw at the painter's own
            // size.
            if (!unspecified) {
                long size = painterState.intrinsicSize();
                if (!Float.isInfinite(Float.intBitsToFloat((int) (size >> 32)))
                        || !Float.isInfinite(Float.intBitsToFloat((int) (size & 0xffffffffL)))) {
                    defaultPadding = companion;
                } else {
                    defaultPadding = TextFieldIndicator.DefaultPadding;
                }
            } else {
                defaultPadding = TextFieldIndicator.DefaultPadding;
            }
            LayoutBox.emit(PaintModifiers.paint(modifier.then(defaultPadding), painterState, colorFilterValue).then(companion), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda captures the original changed value rather than dirty, so a rerun
            // recomputes the per-argument bits.
            scope.updateBlock = new RestartLambda(painterState, modifier, tintColor, changed, 1);
        }
    }
}
