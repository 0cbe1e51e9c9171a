/*
 * Declares an empty final class that has no members or behavior.
 */
package app.callbacks;

public final class SymeRoRepository {}
