/*
 * Casts the incoming message to b0 and returns the result of calling its r method.
 */
package unnamed;

public final class HealthRecordMapper implements ProtoMapper {
    @Override
    public final androidx.health.platform.client.proto.b0 map(Object message) {
        return ((androidx.health.platform.client.proto.b0) message).r();
    }
}
