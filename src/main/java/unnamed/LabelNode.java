/*
 * Instruction-list node that holds a label string and reports itself to a visitor through
 * visitLabel.
 */
package unnamed;

public final class LabelNode extends AbstractInsnNode {
  public String label;

  @Override
  public final void accept(MethodVisitor methodVisitor) {
    methodVisitor.visitLabel(this);
  }
}
