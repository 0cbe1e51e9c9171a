/*
 * Empty final class that declares no constants, fields or methods.
 */
package app.questiondetail2;

public final class Constants {
}
