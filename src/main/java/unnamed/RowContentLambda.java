/*
 * Captures a row's text, icon, width, height, padding, enabled and selected flags and click
 * handler, and on invoke forwards them with the composer to g4f.a.
 */
package unnamed;

public final class RowContentLambda implements ComposeLambda {
    public final String text;
    public final Integer icon;
    public final int changed;
    public final int width;
    public final int height;
    public final int padding;
    public final boolean enabled;
    public final boolean selected;
    public final ActionHandler onClick;

    public RowContentLambda(String str, Integer num, int i, int i2, int i3, boolean z, boolean z2, ActionHandler onClickAction, int i4) {
        this.text = str;
        this.icon = num;
        this.width = i;
        this.height = i2;
        this.padding = i3;
        this.enabled = z;
        this.selected = z2;
        this.onClick = onClickAction;
        this.changed = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // obj2 is only cast to Integer and otherwise unused; changed | 1 sets the low bit before
        // p22.d, so 4 becomes 5 and 5 stays 5.
        g4f.a(this.text, this.icon, this.width, this.height, this.padding, this.enabled, this.selected, this.onClick, (a33) obj, p22.d(this.changed | 1));
        return lwh.a;
    }
}
