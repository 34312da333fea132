/*
 * Supplier for the close-account screen that closes the activity with a push transition, but only
 * when the account repository is not processing; it always returns Unit.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.profile.closeaccount.CloseAccountActivity;

public final class CloseAccountCallback implements ValueSupplier {
    public final AccountRepository $accountRepository;
    public final CloseAccountActivity this$0;

    public CloseAccountCallback(AccountRepository r, CloseAccountActivity closeAccountActivity) {
        this.$accountRepository = r;
        this.this$0 = closeAccountActivity;
    }

    @Override
    public final Object get() {
        int i2 = CloseAccountActivity.$stable;
        // While the repository is processing, nothing happens and the screen stays open.
        if (!this.$accountRepository.isProcessing()) {
            Navigation.close(this.this$0, TransitionStyle.Push);
        }
        return Unit.INSTANCE;
    }
}
