/*
 * Merges Serializer and Deserializer, unifying their shared getDescriptor declaration.
 */
package app.serial;

import descriptor.Descriptor;

public interface Codec extends Serializer, Deserializer {
    @Override
    Descriptor getDescriptor();
}
