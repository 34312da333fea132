/*
 * Release callback that forwards onRelease to the owner's release method and does nothing else.
 */
package unnamed;

public final class ReleaseHandler implements ReleaseCallback
{
    public final ReleaseOwner owner;
    
    public ReleaseHandler(final ReleaseOwner owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onRelease() {
        this.owner.release();
    }
}
