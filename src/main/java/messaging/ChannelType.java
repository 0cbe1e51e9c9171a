/*
 * Two channel kinds, each with a lowercase label that toString returns instead of the constant
 * name.
 */
package messaging;

public enum ChannelType {
    IAM("iam"),
    NOTIFICATION("notification");
    
    public final String label;

    ChannelType(String str) {
        this.label = str;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
