/*
 * Runtime-retained annotation naming a codec class; with defaults to the Codec interface itself.
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UsesCodec {
    Class with() default Codec.class;
}
