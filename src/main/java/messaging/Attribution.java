/*
 * Kinds of attribution; isDirectOrIndirect is true for DIRECT and INDIRECT only, false otherwise.
 */
package messaging;

public enum Attribution {
    DIRECT,
    INDIRECT,
    UNATTRIBUTED,
    DISABLED;

    public final boolean isDirectOrIndirect() {
        return isDirect() || this == INDIRECT;
    }

    public final boolean isDirect() {
        return this == DIRECT;
    }
}
