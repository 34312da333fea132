/*
 * Offers a single DefaultComponent built with 0 through getComponents, which makes a new array on
 * each call. Its create method casts the container to KeyController and synchronizes on it.
 */
package unnamed;

public final class LazyKeyCache implements ComponentFactory, ModuleRegistry.Factory {
    @Override
    public Component[] getComponents() {
        return new Component[] {
                new DefaultComponent(0)
        };
    }

    @Override
    public Object create(
            Container container,
            Modules.Descriptor moduleDescriptor,
            int explicitPriority
    ) {
        KeyController controller = (KeyController) container;

        // Always fails once the controller's lock is held.
        synchronized (controller) {
            throw null;
        }
    }
}
