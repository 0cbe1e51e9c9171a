/*
 * Holds one shared AsyncSpec instance that callers can use as a default configuration.
 */
package app.coroutine;

import app.async.AsyncSpec;
import app.async.ThreadMode;

public abstract class Defaults {
    public static final AsyncSpec defaultSpec = new AsyncSpec(15, ThreadMode.DEFAULT, 2);
}
