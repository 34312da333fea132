/*
 * A predicate on Candidate that accepts every candidate.
 */
package unnamed

class ReturnsTrueFunction(arity: Int) : Lambda(arity), ComposeFunction<Candidate, Boolean> {
    override fun invoke(candidate: Candidate) = true
}
