/*
 * Derives a ViewNode from the owner using its host layout's bounds, with Inheritance.INHERITED.
 */
package unnamed;

public final class ViewAndLayoutProvider implements ValueSupplier {
    public final ViewNode owner;

    public ViewAndLayoutProvider(ViewNode owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return ViewNode.derive(this.owner, this.owner.host().layout().bounds(), ViewNode.Inheritance.INHERITED);
    }
}
