/*
 * Deferred callback that triggers an emitter when invoked.
 */
package app.signup;

import app.services.Emitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmitterErrorCallback implements Function0 {
    public final int kind;
    public final Emitter owner;

    /**
     * The emitter is held for the callback's lifetime and is not checked for null, so invoke fails
     * if it was given null.
     */
    public EmitterErrorCallback(Emitter emitter, int i) {
        this.kind = i;
        this.owner = emitter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind, 0 through 8 and the default, runs the same call: owner.emit() followed by
        // returning Unit. The kind value therefore changes no behavior here, and any integer is
        // accepted without error.
        switch (this.kind) {
            case 0:
                this.owner.emit();
                return Unit.INSTANCE;
            case 1:
                this.owner.emit();
                return Unit.INSTANCE;
            case 2:
                this.owner.emit();
                return Unit.INSTANCE;
            case 3:
                this.owner.emit();
                return Unit.INSTANCE;
            case 4:
                this.owner.emit();
                return Unit.INSTANCE;
            case 5:
                this.owner.emit();
                return Unit.INSTANCE;
            case 6:
                this.owner.emit();
                return Unit.INSTANCE;
            case 7:
                this.owner.emit();
                return Unit.INSTANCE;
            case 8:
                this.owner.emit();
                return Unit.INSTANCE;
            default:
                this.owner.emit();
                return Unit.INSTANCE;
        }
    }
}
