/*
 * Compile-time constant of type Short, typed through the module's built-ins; value 5 prints as
 * 5.toShort().
 */
package unnamed

class ShortTypeConstant(value: Short) : IntegerValueConstant<Short>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        return module.builtIns.getPrimitiveKotlinType(PrimitiveType.SHORT)
    }

    override fun toString(): String = "$value.toShort()"
}
