/*
 * Declares two boolean state queries, enabled and active, for implementers to answer.
 */
package unnamed;

public interface BooleanStateQuery {
    boolean isEnabled();

    boolean isActive();
}
