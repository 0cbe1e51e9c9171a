package compose.text;

import callbacks.PairCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import lambda.ComposableLambda;
import lambda.ContentLambda;
import lambda.LambdaFactory;
import layout.PaddingHelpers;
import layout.TransformState;
import modifier.Modifier;
import runtime.Composer;
import runtime.ComposerSentinels;

/**
 * Decoration slot for a text field, invoked by the composer with a modifier, the composer itself
 * and a change mask. It remembers a PairCallback built from the field's state and transform, and
 * attaches that callback to the incoming modifier. It then draws a surface in the container and
 * content colors. The surface's body is a remembered ContentLambda that holds the prefix, suffix,
 * placeholder, label, body and colors.
 */
public final class TextFieldDecorator implements Function3 {

    public final TextFieldState state;
    public final TransformState transform;
    public final long containerColor;
    public final long contentColor;
    public final int flags;
    public final ComposableLambda prefix;
    public final ComposableLambda suffix;
    public final Function2 placeholder;
    public final Function2 label;
    public final Function3 body;
    public final FieldColors colors;

    public TextFieldDecorator(TextFieldState state, TransformState transform, long containerColor, long contentColor, int flags, ComposableLambda prefix, ComposableLambda suffix, Function2 placeholder, Function2 label, Function3 body, FieldColors colors) {
        this.state = state;
        this.transform = transform;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.flags = flags;
        this.prefix = prefix;
        this.suffix = suffix;
        this.placeholder = placeholder;
        this.label = label;
        this.body = body;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Modifier modifier = (Modifier) object;
        Composer composer = (Composer) object2;
        int changed = (Integer) object3;
        // When neither the 2 bit nor the 4 bit is set, the caller gave no verdict on the modifier,
        // so the composer compares it itself: 4 means changed and 2 means same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        // The body may be skipped only when the masked bits equal 18 (2 plus 16), that is, the
        // modifier is known to be the same and the 1 bit is clear. For example, changed 18 may
        // skip, while 19 or 20 mask to 19 or 16 and run.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            TextFieldState state = this.state;
            boolean stateChanged = composer.changed(state);
            TransformState transform = this.transform;
            // The non-short-circuit | makes composer.changed run for both the state and the
            // transform on every execution.
            boolean f = stateChanged | composer.changed(transform);
            Object callback = composer.rememberedValue();
            // The callback is rebuilt only when the state or transform differs from the last
            // composition, or nothing has been remembered yet. An unchanged pair keeps the same
            // callback instance.
            if (f || callback == ComposerSentinels.EMPTY) {
                callback = new PairCallback(state, transform, 13);
                composer.updateRememberedValue(callback);
            }
            Modifier decorated = PaddingHelpers.attach(modifier, (Function1) callback);
            ComposableLambda composableLambda = LambdaFactory.remember(-1761194824, new ContentLambda(this.flags, this.prefix, this.suffix, this.placeholder, state, this.label, this.body, this.colors), composer);
            RalnoZaViewModel.surface(decorated, null, this.containerColor, this.contentColor, 0.0F, composableLambda, composer, 1572864, 50);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
