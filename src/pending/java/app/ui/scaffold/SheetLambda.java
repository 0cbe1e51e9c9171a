/*
 * Holds one of three deferred composable calls, chosen by the mode each constructor fixes, and
 * runs it when invoked with a composer. Mode 0 calls a stored restartable lambda again with five
 * captured arguments. Mode 1 calls ReportScreenKt.ReportContent with a report model, a list, an
 * int, a string, two callbacks and a color. Mode 2 calls ShareEventParams.scaffoldLayout. The
 * Object fields hold different types in each mode, so their names do not describe what they hold.
 */
package app.ui.scaffold;

import app.compose.node.ResourceColor;
import app.coroutines3.ComposeFunctions;
import app.coroutines3.CountdownTask;
import app.insets.ScreenInsets;
import app.model.ReportModel;
import app.report2.ReportScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.material.ShareEventParams;

public final class SheetLambda implements Function2 {

    /**
     * Holds the lambda called again in mode 0, the ReportModel in mode 1, and the first
     * scaffoldLayout lambda in mode 2. The other Object fields are shared across modes the same
     * way and cast back in invoke.
     */
    public final Object items;

    /**
     * Holds the change flags in mode 0, the int passed to ReportContent in mode 1, and the leading
     * scaffoldLayout argument in mode 2.
     */
    public final int intArg;

    public final Object onSelect;

    public final int mode;

    public final Object onDismiss;

    public final Object label;

    public final Object colors;

    public final Object onChange;

    /**
     * Builds mode 1. Invoke later sends ReportContent the flags from updateChangedFlags(1).
     */
    public SheetLambda(ReportModel items, List label, int intArg, String onSelect, Function1 onChange, Function1 colors, ResourceColor onDismiss, int flags) {

        this.mode = 1;
        this.items = items;
        this.label = label;
        this.intArg = intArg;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.colors = colors;
        this.onDismiss = onDismiss;
    }

    /**
     * Builds mode 0. Here intArg is the flag word that is refreshed for the repeated call.
     */
    public SheetLambda(RestartableLambda items, Object label, Object onSelect, Object onChange, Object colors, Object onDismiss, int intArg) {

        this.mode = 0;
        this.items = items;
        this.label = label;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.colors = colors;
        this.onDismiss = onDismiss;
        this.intArg = intArg;
    }

    /**
     * Builds mode 2. colors holds a ScreenInsets, which invoke casts back before calling
     * scaffoldLayout.
     */
    public SheetLambda(int intArg, RestartableLambda items, RestartableLambda label, RestartableLambda onSelect, Function2 onChange, ScreenInsets colors, Function2 onDismiss, int flags) {

        this.mode = 2;
        this.intArg = intArg;
        this.items = items;
        this.label = label;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.colors = colors;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        switch (this.mode) {

            case 0: {
                RestartableLambda lambda = (RestartableLambda) this.items;
                CountdownTask composer = (CountdownTask) object;
                ((Integer) object2).intValue();

                // The refreshed flags get bit 0 set before the call, so 6 becomes 7.
                int changed = ComposeFunctions.updateChangedFlags(this.intArg) | 1;

                lambda.invoke(this.label, this.onSelect, this.onChange, this.colors, this.onDismiss, composer, changed);
                return Unit.INSTANCE;
            }

            case 1: {
                ReportModel model = (ReportModel) this.items;
                List list = (List) this.label;
                String text = (String) this.onSelect;
                Function1 first = (Function1) this.onChange;
                Function1 second = (Function1) this.colors;
                ResourceColor resourceColor = (ResourceColor) this.onDismiss;
                CountdownTask composer = (CountdownTask) object;
                ((Integer) object2).intValue();

                // In this mode the flags are a constant, not taken from any field.
                int changed = ComposeFunctions.updateChangedFlags(1);

                ReportScreenKt.ReportContent(model, list, this.intArg, text, first, second, resourceColor, composer, changed);
                return Unit.INSTANCE;
            }

            default: {
                RestartableLambda first = (RestartableLambda) this.items;
                RestartableLambda second = (RestartableLambda) this.label;
                RestartableLambda third = (RestartableLambda) this.onSelect;
                Function2 fourth = (Function2) this.onChange;
                ScreenInsets screenInsets = (ScreenInsets) this.colors;
                Function2 fifth = (Function2) this.onDismiss;
                CountdownTask composer = (CountdownTask) object;
                ((Integer) object2).intValue();

                // In this mode too the flags are a constant passed through updateChangedFlags.
                int changed = ComposeFunctions.updateChangedFlags(24577);

                // intArg goes first, in the same leading position that ScaffoldLambda fills with
                // its alignment.
                ShareEventParams.scaffoldLayout(this.intArg, first, second, third, fourth, screenInsets, fifth, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
