/*
 * Looks up the DataStore protobuf ExtensionRegistry class once, when this class loads.
 */
package unnamed;

public final class ExtensionRegistryLookup {
    public static final Class<?> EXTENSION_REGISTRY_CLASS;

    static {
        Class<?> cls;
        try {
            cls = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException unused) {
            cls = null;
        }
        EXTENSION_REGISTRY_CLASS = cls;
    }
}
