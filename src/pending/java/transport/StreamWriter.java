/*
 * Writer contract: opens a StreamCallback per PropertyDescriptor, writes a value with a
 * StreamBuffer, sets size, duration, name and active state, and closes.
 */
package transport;

import descriptor.PropertyDescriptor;
import stream.StreamBuffer;

public interface StreamWriter {
    StreamCallback open(PropertyDescriptor descriptor);

    void close();

    void setActive(boolean active);

    void write(StreamBuffer buffer, Object value);

    void setSize(int size);

    void setDuration(long duration);

    void setName(String name);
}
