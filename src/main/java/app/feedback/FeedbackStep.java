/*
 * Six distinct module-wide step instances with no fields of their own, so callers can tell steps
 * apart only by comparing references.
 */
package app.feedback;

public final class FeedbackStep extends StepBase {
    public static final FeedbackStep STEP_A = new FeedbackStep();
    public static final FeedbackStep STEP_B = new FeedbackStep();
    public static final FeedbackStep STEP_C = new FeedbackStep();
    public static final FeedbackStep STEP_D = new FeedbackStep();
    public static final FeedbackStep STEP_E = new FeedbackStep();
    public static final FeedbackStep STEP_F = new FeedbackStep();
}
