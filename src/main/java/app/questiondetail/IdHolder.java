/*
 * Wraps one immutable long id that is set once at construction.
 */
package app.questiondetail;

public final class IdHolder {

    public final long id;

    public IdHolder(long v) {
        this.id = v;
    }
}
