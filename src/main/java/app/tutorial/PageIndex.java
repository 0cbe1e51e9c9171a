/*
 * Immutable holder for one int index, set only by the constructor.
 */
package app.tutorial;

public final class PageIndex {

    public final int index;

    public PageIndex(int index) {
        this.index = index;
    }
}
