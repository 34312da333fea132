/*
 * Two predicates, one testing a result item and the other testing an exception.
 */
package unnamed;

public interface ResultFilter {
    
    boolean accepts(ResultItem value);

    boolean matchesError(Exception e);
}
