package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
* Annotation for fields, that can be set on to disable
* various serialization/deserialization features for that field.
*/
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonFieldOptions
{
    /**
     * Flag indicating if the deserialize function should include
     * this particular field during deserialization.
     */
    boolean deserialize() default true;

    /**
     * Flag indicating if the serialize function should include
     * this particular field during serialization.
     */
    boolean serialize() default true;
}
