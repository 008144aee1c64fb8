/*
 * Contract for reading one Object from a DataInput, described by a Descriptor.
 */
package app.serial;

import descriptor.Descriptor;

import encoding.DataInput;

public interface Deserializer {
    Object deserialize(DataInput dataInput);

    Descriptor getDescriptor();
}
