/*
 * Evaluates the AND, OR and NOT operators, running each operand through context.b.a only when its
 * value is needed.
 */
package unnamed;

import java.util.ArrayList;

public final class LogicalOperatorEvaluator extends r3j {
    public LogicalOperatorEvaluator() {
    }

    @Override
    public final w2j a(String operator, flj context, ArrayList operands) {
        switch (zij.d(operator)) {
            case AND:
                zij.f(g6j.AND, 2, operands);
                w2j evaluatedLeft = context.b.a(context, (w2j) operands.get(0));
                // AND short-circuits: when the left result's c() is false, that left result itself
                // is returned and the right operand is never evaluated; otherwise the right result
                // is returned unchanged.
                if (!evaluatedLeft.c()) {
                    return evaluatedLeft;
                }
                return context.b.a(context, (w2j) operands.get(1));
            case NOT:
                zij.f(g6j.NOT, 1, operands);
                // NOT always yields a fresh t1j that holds the negated c() of its single operand,
                // not the operand's own result.
                return new t1j(!context.b.a(context, (w2j) operands.get(0)).c());
            case OR:
                zij.f(g6j.OR, 2, operands);
                w2j evaluatedLeft2 = context.b.a(context, (w2j) operands.get(0));
                // OR mirrors AND: a true left result is returned as is and the right operand is
                // skipped.
                if (evaluatedLeft2.c()) {
                    return evaluatedLeft2;
                }
                return context.b.a(context, (w2j) operands.get(1));
            default:
                // If b(operator) returns normally, throw null raises a NullPointerException, so no
                // unknown operator yields a value.
                b(operator);
                throw null;
        }
    }
}
