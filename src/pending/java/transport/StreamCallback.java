/*
 * Callback contract keyed by PropertyDescriptor: checks support, delivers a StreamBuffer with an
 * int and data, and releases.
 */
package transport;

import descriptor.PropertyDescriptor;
import stream.StreamBuffer;

public interface StreamCallback {
    boolean isSupported(PropertyDescriptor descriptor);

    void release(PropertyDescriptor descriptor);

    void deliver(PropertyDescriptor descriptor, int i, StreamBuffer buffer, Object data);
}
