/*
 * Composable content that renders a full-width primary ActionButton labelled with the
 * forgot-password completion string. It uses the default icon and passes the captured supplier to
 * the button.
 */
package unnamed;

import com.dorvedor.myair.apac.R;

public final class ForgotPasswordContent implements ComposeBiFunction {
    public final ValueSupplier content;

    public ForgotPasswordContent(ValueSupplier forgotPasswordContent) {
        this.content = forgotPasswordContent;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        int changed = (Integer) i;
        int forceFlag = changed & 1;
        int stateBits = changed & 3;
        // The second argument is false only when the low two flag bits are exactly 2. Example:
        // flags 3 give true.
        if (composer2.shouldExecute(forceFlag, stateBits != 2)) {
            ButtonStyle buttonStyle = ButtonStyle.PRIMARY;
            IconSpec defaultIcon = DefaultValues.icon();
            ActionButton.render(Sizing.fillMaxWidth(UiModifier.Empty.INSTANCE, 1.0f), R.string.complete_forgot_password_title, null, false, defaultIcon, this.content, false, null, null, buttonStyle, 0L, 0L, composer2, 54, 6, 7116);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
