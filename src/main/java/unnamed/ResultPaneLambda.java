/*
 * Captures every argument of ResultPane.render so that the call can be replayed later as a
 * two-argument composable function. invoke treats its first argument as the composer, computes
 * fresh change flags and forwards every stored value unchanged, then returns the unit value.
 */
package unnamed;

public final class ResultPaneLambda implements ComposeBiFunction {
    public final String titleText;
    public final String subtitleText;
    public final String linkText;
    public final int majorVersion;
    public final int minorVersion;
    public final ReadOnlyList primaryLabel;
    public final UiModifier modifierSpec;
    public final ReadOnlyList secondaryLabel;
    public final long timeoutMillis;
    public final boolean enabled;
    public final String hintText;
    public final String detailText;
    public final IconConfig primaryStyle;
    public final IconConfig secondaryStyle;
    public final ValueSupplier primaryAction;
    public final String buttonText;
    public final ValueSupplier secondaryAction;
    public final ValueSupplier dismissAction;
    public final int flags;

    /**
     * The parameter named flags is not stored; the field flags receives flags2, and that field is
     * what invoke passes as the final argument to render.
     */
    public ResultPaneLambda(String titleText, String subtitleText, String linkText, int majorVersion, int minorVersion, ReadOnlyList primaryLabel, UiModifier modifierSpec, ReadOnlyList secondaryLabel, long timeoutMillis, boolean enabled, String hintText, String detailText, IconConfig primaryStyle, IconConfig secondaryStyle, ValueSupplier primaryAction, String buttonText, ValueSupplier secondaryAction, ValueSupplier dismissAction, int flags, int flags2) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.linkText = linkText;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.primaryLabel = primaryLabel;
        this.modifierSpec = modifierSpec;
        this.secondaryLabel = secondaryLabel;
        this.timeoutMillis = timeoutMillis;
        this.enabled = enabled;
        this.hintText = hintText;
        this.detailText = detailText;
        this.primaryStyle = primaryStyle;
        this.secondaryStyle = secondaryStyle;
        this.primaryAction = primaryAction;
        this.buttonText = buttonText;
        this.secondaryAction = secondaryAction;
        this.dismissAction = dismissAction;
        this.flags = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The caller's second argument is never read; the change flags passed to render come
        // solely from ChangedFlags.update(1), and they sit before the stored flags field in the
        // argument list.
        int flags = ChangedFlags.update(1);
        // Argument order must match ResultPane.render exactly, because several neighbouring
        // parameters share a type (five strings in a row early on, and three suppliers) and a swap
        // would still compile.
        ResultPane.render(titleText, subtitleText, linkText, majorVersion, minorVersion, primaryLabel, modifierSpec, secondaryLabel, timeoutMillis, enabled, hintText, detailText, primaryStyle, secondaryStyle, primaryAction, buttonText, secondaryAction, dismissAction, composer, flags, this.flags);
        return Unit.INSTANCE;
    }
}
