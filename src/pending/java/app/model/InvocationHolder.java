/*
 * Mutable pair of an InvocationTarget and an argument array.
 */
package app.model;

import util.InvocationTarget;

public final class InvocationHolder {
    public InvocationTarget request;
    public Object[] arguments;
}
