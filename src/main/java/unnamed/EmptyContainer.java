/*
 * A final ReferenceBase subtype with no members of its own; it behaves exactly like its parent.
 */
package unnamed;

public final class EmptyContainer extends ReferenceBase {
}
