/*
 * Supplier that always returns TroubleshootStep.LEAK_FINAL, after touching the final leak
 * troubleshooting activity's class.
 */
package unnamed;

import com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.troubleshooting.TestDriveLeakTroubleshootFinalActivity;

public final class TroubleshootFinalResult implements ValueSupplier {
    @Override
    public final Object get() {
        // forces class initialization
        int i = TestDriveLeakTroubleshootFinalActivity.CLASS_INIT;
        return TroubleshootStep.LEAK_FINAL;
    }
}
