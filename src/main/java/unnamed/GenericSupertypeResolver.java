/*
 * Finds the generic Type through which the owner class extends or implements expectedSupertype. If
 * the direct superclass matches, it returns the generic superclass; otherwise it returns the
 * generic interface at the index of the matching entry in getInterfaces. Only direct supertypes
 * are checked, and if none match, ReflectionErrors.fail reports the owner and descriptor.
 */
package unnamed;

import java.lang.reflect.Type;

public final class GenericSupertypeResolver implements ComposeSupplier {
    public final ReflectedClass owner;
    public final Class expectedSupertype;
    public final TypeDescriptor descriptor;

    public GenericSupertypeResolver(ReflectedClass owner, Class expectedSupertype, TypeDescriptor descriptor) {
        this.owner = owner;
        this.expectedSupertype = expectedSupertype;
        this.descriptor = descriptor;
    }

    @Override // unnamed.ComposeSupplier
    public final Object get() {
        ReflectedClass reflectedClass = this.owner;
        Class cls = reflectedClass.jClass;
        Class superclass = cls.getSuperclass();
        Class cls2 = this.expectedSupertype;
        if (EqualityCheck.areEqual(superclass, cls2)) {
            Type genericSuperclass = cls.getGenericSuperclass();
            genericSuperclass.getClass();
            return genericSuperclass;
        }
        Class[] interfaces = cls.getInterfaces();
        interfaces.getClass();
        int index = ArrayLookup.indexOf(cls2, interfaces);
        if (index >= 0) {
            // getGenericInterfaces lists interfaces in the same order as getInterfaces, so the
            // index found above picks the matching generic form.
            Type type = cls.getGenericInterfaces()[index];
            type.getClass();
            return type;
        }
        ReflectionErrors.fail("No superclass of ", reflectedClass, " in Java reflection for ", this.descriptor);
        return null;
    }
}
