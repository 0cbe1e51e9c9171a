/*
 * Configuration contract exposing seekability, looping, size, name, duration, a per-descriptor
 * adapter and reading a value from a StreamBuffer.
 */
package transport;

import androidx.appcompat.widget.z_2;

import descriptor.PropertyDescriptor;
import stream.StreamBuffer;

public interface StreamConfig {
    boolean isSeekable();

    z_2 getAdapter(PropertyDescriptor descriptor);

    Object readValue(StreamBuffer buffer);

    int getSize();

    String getName();

    long getDuration();

    boolean isLooping();
}
