/*
 * Static facade that passes every call unchanged to SerializerResolver and returns its Codec or
 * list of codecs. The class is abstract, so it cannot be instantiated directly. Callers pick an
 * entry point by what they hold: a Registry, a TypeInfo, or a Schema paired with a TypeInfo.
 */
package app.serial;

import java.util.List;

import function.ControllerSupplier;
import schema.Schema;
import types.Registry;
import types.TypeInfo;

public abstract class SerializerFactory {
    public static final Codec createCodecFromList(Registry registry, List list, ControllerSupplier controllerSupplier) {
        return SerializerResolver.createCodecFromList(registry, list, controllerSupplier);
    }

    public static final Codec createCodecForType(TypeInfo typeInfo) {
        return SerializerResolver.createCodecForType(typeInfo);
    }

    /**
     * Takes the same arguments as createCodecWithDescriptor but reaches a different resolver
     * method.
     */
    public static final Codec createCodecForSchema(Schema schema, TypeInfo typeInfo) {
        return SerializerResolver.createCodecForSchema(schema, typeInfo);
    }

    public static final Codec createCodecFromConfig(Registry registry) {
        return SerializerResolver.createCodecFromConfig(registry);
    }

    public static final Codec createCodecWithDescriptor(Schema schema, TypeInfo typeInfo) {
        return SerializerResolver.createCodecWithDescriptor(schema, typeInfo);
    }

    /**
     * The only entry that returns a List instead of one Codec; the strict flag goes through as
     * given.
     */
    public static final List resolveCodecs(Schema schema, List list, boolean strict) {
        return SerializerResolver.resolveCodecs(schema, list, strict);
    }
}
