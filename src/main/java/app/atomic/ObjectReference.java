/*
 * Extends AtomicReference with one extra public field, value, which is a plain field with no
 * atomic access.
 */
package app.atomic;

import java.util.concurrent.atomic.AtomicReference;

public final class ObjectReference<T> extends AtomicReference<T> {
    public Object value;
}
