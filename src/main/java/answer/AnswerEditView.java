/*
 * Declares an empty interface with no members that implementers must provide.
 */
package answer;

public interface AnswerEditView {
}
