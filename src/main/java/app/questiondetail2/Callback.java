/*
 * Empty interface that declares no methods and no constants.
 */
package app.questiondetail2;

public interface Callback {
}
