/*
 * Stateless singleton adapter: a(obj) boxes an mqe's c() byte as a Byte, and zza() narrows a
 * shared g0k's P() to int.
 */
package unnamed;

public final class DeviceStatusConverter implements ih3, pk7, hhj {
    public static final DeviceStatusConverter INSTANCE = new DeviceStatusConverter();

    @Override
    public Object a(Object obj) {
        return Byte.valueOf(((mqe) obj).c());
    }

    @Override
    public Object zza() {
        return (int) ((g0k) i0k.b.get()).P();
    }
}
