/*
 * Encodes a ClientMetrics object into an ObjectEncoderContext as four protobuf fields. The static
 * block builds one FieldDescriptor per field, pairing a field name with an unmodifiable annotation
 * map that holds its ProtoField tag. encode then adds each value of the object against its
 * descriptor.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ClientMetricsEncoder implements ProtoEncoder {
    /**
     * Shared instance; the encoder keeps no per-call state, so one object serves every call.
     */
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldDescriptor windowDescriptor;
    public static final FieldDescriptor logSourceMetricsDescriptor;
    public static final FieldDescriptor globalMetricsDescriptor;
    public static final FieldDescriptor appNamespaceDescriptor;

    static {
        // Every descriptor is built in the same steps: set a tag on a fresh builder, build the
        // ProtoField annotation, wrap it in an unmodifiable map and attach the field name. Tags
        // run from 1 to 4 for window, logSourceMetrics, globalMetrics and appNamespace. Changing a
        // tag changes the encoded output.
        ProtoFieldBuilder protoFieldBuilder = ProtoFieldBuilder.builder();
        protoFieldBuilder.tag = 1;
        HashMap map = ProtobufHelper.annotationMap(ProtoField.class, protoFieldBuilder.build());
        windowDescriptor = new FieldDescriptor("window", PropertyMaps.unmodifiable(map));
        ProtoFieldBuilder protoFieldBuilder2 = ProtoFieldBuilder.builder();
        protoFieldBuilder2.tag = 2;
        HashMap map2 = ProtobufHelper.annotationMap(ProtoField.class, protoFieldBuilder2.build());
        logSourceMetricsDescriptor = new FieldDescriptor("logSourceMetrics", PropertyMaps.unmodifiable(map2));
        ProtoFieldBuilder protoFieldBuilder3 = ProtoFieldBuilder.builder();
        protoFieldBuilder3.tag = 3;
        HashMap map3 = ProtobufHelper.annotationMap(ProtoField.class, protoFieldBuilder3.build());
        globalMetricsDescriptor = new FieldDescriptor("globalMetrics", PropertyMaps.unmodifiable(map3));
        ProtoFieldBuilder protoFieldBuilder4 = ProtoFieldBuilder.builder();
        protoFieldBuilder4.tag = 4;
        HashMap map4 = ProtobufHelper.annotationMap(ProtoField.class, protoFieldBuilder4.build());
        appNamespaceDescriptor = new FieldDescriptor("appNamespace", PropertyMaps.unmodifiable(map4));
    }

    @Override // unnamed.ProtoEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts are unchecked, so a value or context of another type throws ClassCastException
        // before any field is added.
        ClientMetrics clientMetrics = (ClientMetrics) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Fields are added in tag order, 1 to 4.
        objectEncoderContext.add(windowDescriptor, clientMetrics.window);
        objectEncoderContext.add(logSourceMetricsDescriptor, clientMetrics.logSourceMetrics);
        objectEncoderContext.add(globalMetricsDescriptor, clientMetrics.globalMetrics);
        objectEncoderContext.add(appNamespaceDescriptor, clientMetrics.appNamespace);
    }
}
