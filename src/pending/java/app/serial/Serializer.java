/*
 * Contract for writing one Object to a DataOutput, described by a Descriptor.
 */
package app.serial;

import descriptor.Descriptor;

import encoding.DataOutput;

public interface Serializer {
    Descriptor getDescriptor();

    void serialize(DataOutput dataOutput, Object value);
}
