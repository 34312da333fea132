/*
 * Substitutes every item of a list expression in the given evaluation environment, along with its
 * tail if present, and builds the result. An empty list builds the original expression unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class ReplacingMapper implements ComposeFunction {
    public final ListExpression $action;

    public ReplacingMapper(ListExpression listExpression) {
        this.$action = listExpression;
    }

    @Override
    public final Object invoke(Object obj) {
        EvalEnv evalEnv = (EvalEnv) obj;
        evalEnv.getClass();
        evalEnv.getClass();
        final ListExpression action = this.$action;
        Iterable iterable = action.items;
        // Presizes the list to the iterable's size, or 10 when it isn't a collection.
        ArrayList list = new ArrayList(Iterables.collectionSizeOrDefault(iterable, 10));
        boolean z = false;
        for (Expression expression : (Iterable<Expression>) iterable) {
            list.add(expression.substitute(evalEnv));
            z = true;
        }
        ListExpression result = null;
        // z is set only after at least one item was substituted; with no items, the tail is left
        // as is and the original expression is built.
        if (z) {
            Expression tail = action.tail;
            Expression substitutedTail = tail != null ? tail.substitute(evalEnv) : null;
            ListExpression rebuilt = new ListExpression(list);
            // Copies the rebuilt items into a fresh expression, which then takes the substituted
            // tail.
            result = new ListExpression(rebuilt.items);
            result.tail = substitutedTail;
        }
        return (result != null ? result : action).build();
    }
}
