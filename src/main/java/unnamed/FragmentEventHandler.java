/*
 * Single-argument callback shared by two fragments and chosen by mode. Mode 0 handles
 * authentication events on an AuthenticationFragment. Any other mode loads a sleep report PDF into
 * the SleepReportFragment binding it receives. For an InvalidKey event it clears the input, shows
 * the error view and text through the binding holder, logs each access made while the binding is
 * absent, and opens a dialog for invalid parameters. The fragment must match the mode, since each
 * branch casts it.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.dorvedor.mon.presentation.ui.base.BindingHolder;
import com.dorvedor.mon.presentation.ui.pacific.connection.authentication.AuthenticationEvent;
import com.dorvedor.mon.presentation.ui.pacific.connection.authentication.AuthenticationFragment;
import com.dorvedor.mon.presentation.ui.pacific.connection.authentication.AuthenticationViewModel;
import com.dorvedor.mon.presentation.workflow.patient.profile.report.view.SleepReportFragment;

public final class FragmentEventHandler implements ComposeFunction {
    /**
     * 0 selects the authentication branch; every other value selects the sleep report branch.
     */
    public final int mode;
    /**
     * Cast to AuthenticationFragment or SleepReportFragment to match mode; a mismatch throws
     * ClassCastException.
     */
    public final Fragment fragment;


    public FragmentEventHandler(Fragment fragment, int mode) {

        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                AuthenticationFragment authenticationFragment = (AuthenticationFragment) this.fragment;
                // The holder's current binding is null outside the view lifecycle, so each access
                // below checks it and logs when it is absent.
                BindingHolder bindingHolder = authenticationFragment.binding;
                AuthenticationEvent event = (AuthenticationEvent) obj;
                // Only InvalidKey is handled; any other event returns Unit with no effect.
                if (event instanceof AuthenticationEvent.InvalidKey) {
                    AuthenticationEvent.InvalidKey invalidKey = (AuthenticationEvent.InvalidKey) event;
                    int invalidAttemptCode = invalidKey.invalidAttemptCode;
                    AuthenticationError error = invalidKey.error;
                    // The input is cleared first, even when no binding is present to show the
                    // error.
                    authenticationFragment.resetInput();
                    // The error view is made visible only when a binding exists; a null binding
                    // stays null and triggers the log below.
                    ScreenBinding binding = bindingHolder.current;
                    if (binding != null) {
                        ((FragmentAuthenticationBinding) binding).errorView.setVisibility(0);
                    } else {
                        binding = null;
                    }
                    // The log names the holder, so the message shows which binding was read too
                    // early or too late.
                    if (binding == null) {
                        AppLogger.logError("com.dorvedor.mon.ui",
                                StringUtils.concat("ERROR::Invalid access of binding outside of lifecycle: ", bindingHolder.name), null,
                                bindingHolder.logOwner, 4);
                    }
                    // The binding is read again, not reused, and gets its own null check and log.
                    ScreenBinding binding2 = bindingHolder.current;
                    if (binding2 != null) {
                        TextView errorText = ((FragmentAuthenticationBinding) binding2).errorText;
                        // An invalidAttemptCode of 2 selects the one-input-left message; any other
                        // code, for example 1 or 3, shows the generic invalid key text.
                        errorText.setText(invalidAttemptCode == 2 ? com.dorvedor.myair.apac.R.string.invalid_key_one_input_left
                                : com.dorvedor.myair.apac.R.string.invalid_key);
                        ViewExtensionsKt.setNewVisibility(errorText, true);
                    } else {
                        binding2 = null;
                    }
                    if (binding2 == null) {
                        AppLogger.logError("com.dorvedor.mon.ui",
                                StringUtils.concat("ERROR::Invalid access of binding outside of lifecycle: ", bindingHolder.name), null,
                                bindingHolder.logOwner, 4);
                    }
                    // Only INVALID_PARAMS opens a dialog, and only while the fragment has an
                    // activity; with no activity the dialog is skipped without notice.
                    if (error == AuthenticationError.INVALID_PARAMS) {
                        FragmentActivity activity = authenticationFragment.getActivity();
                        if (activity != null) {
                            String string = authenticationFragment.getString(com.dorvedor.myair.apac.R.string.dialog_invalid_params_error);
                            String string2 = authenticationFragment.getString(com.dorvedor.myair.apac.R.string.ok);
                            DialogAction dialogAction = new DialogAction(0);
                            // Shows the invalid params message with a single OK button backed by
                            // DialogAction(0), and passes the AuthenticationViewModel taken from
                            // the fragment's delegate.
                            DialogHelper.show(activity, string, string2, null, null, new DialogButtonOptions(true, true, dialogAction), null, null, null,
                                    null, null, com.dorvedor.myair.apac.R.string.dialog_invalid_params_error,
                                    (AuthenticationViewModel) authenticationFragment.viewModelDelegate.getValue(),
                                    null, 5100);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Every mode other than 0 lands here.
            default: {
                // The PDF Uri comes from the arguments under "com.dorvedor.mon.report.pdf_file".
                // With no arguments or no Uri, only a toast is shown and the overlay is not
                // hidden.
                SleepReportFragment sleepReportFragment = (SleepReportFragment) this.fragment;
                // In this branch the argument is the report screen binding, not an event.
                FragmentSleepReportBinding reportBinding = (FragmentSleepReportBinding) obj;
                Bundle arguments = sleepReportFragment.getArguments();
                // The parcelable is cast to Uri, so a value of another type under that key throws
                // ClassCastException.
                Uri uri = arguments != null ? (Uri) arguments.getParcelable("com.dorvedor.mon.report.pdf_file") : null;
                if (uri == null) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(sleepReportFragment.getContext(), "Error loading PDF!", 0).show();
                    return Unit.INSTANCE;
                }
                PDFView pDFView = reportBinding.pdfView;
                PdfUriSource uriSource = new PdfUriSource();
                uriSource.uri = uri;
                // The configurator is an inner class of PDFView, so it is created bound to this
                // view with the Uri source.
                PDFView.Configurator configurator = pDFView.new Configurator(uriSource);
                configurator.d = true;
                configurator.load();
                FrameLayout frameLayout = reportBinding.progressOverlay;
                // The progress overlay is hidden once load has been called.
                LoadingExtensionsKt.hide(frameLayout);
                return Unit.INSTANCE;
            }
        }
    }
}
