/*
 * Callback that shows its String argument as a toast through ToastHelper using the stored context.
 * A non-String argument fails the cast.
 */
package unnamed;

import android.content.Context;

public final class ToastMessageHandler implements ComposeFunction {

    public final Context context;
    public ToastMessageHandler(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = (String) obj;
        ToastHelper.show(this.context, message, null, null, 60);
        return Unit.INSTANCE;
    }
}
