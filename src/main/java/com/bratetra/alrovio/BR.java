package com.bratetra.alrovio;

/**
 * The app's data binding property ids. _all (0) stands for every property of a binding at once:
 * notifyChange() reports it and the bindings' onFieldChange rebind everything on it.
 */
public class BR {
    public static final int _all = 0;
}
