/*
 * Wraps a PendingAction as a Kotlin Function0, so it can go wherever a no-argument Kotlin lambda
 * is expected. Invoking it runs the action once and returns Unit. The kind number selects a switch
 * branch, but every branch, default included, makes the same run call, so any kind behaves the
 * same.
 */
package app.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.actions.PendingAction;

public final class ActionRunner implements Function0 {
    /**
     * Any int is accepted, because values outside 0 to 7 reach the default branch.
     */
    public final int kind;

    public final PendingAction target;

    public ActionRunner(PendingAction target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Exceptions thrown by run pass straight out, and Unit is returned only after run completes
     * normally.
     */
    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                this.target.run();
                return Unit.INSTANCE;
            }
            case 1: {
                this.target.run();
                return Unit.INSTANCE;
            }
            case 2: {
                this.target.run();
                return Unit.INSTANCE;
            }
            case 3: {
                this.target.run();
                return Unit.INSTANCE;
            }
            case 4: {
                this.target.run();
                return Unit.INSTANCE;
            }
            case 5: {
                this.target.run();
                return Unit.INSTANCE;
            }
            case 6: {
                this.target.run();
                return Unit.INSTANCE;
            }
            case 7: {
                this.target.run();
                return Unit.INSTANCE;
            }
            default: {
                this.target.run();
                return Unit.INSTANCE;
            }
        }
    }
}
