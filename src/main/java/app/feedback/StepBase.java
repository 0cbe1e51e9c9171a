/*
 * Empty abstract supertype for step instances; it declares no members.
 */
package app.feedback;

public abstract class StepBase {
}
