/*
 * Annotation that gives a field its tag number and the encoding used for its integers.
 */
package unnamed;

public @interface ProtoField {
    IntEncoding intEncoding() default IntEncoding.DEFAULT;

    int tag();

    enum IntEncoding {
        DEFAULT,
        SIGNED,
        FIXED
    }
}
