/*
 * Accepts an sef, rejects null through getClass(), hands it to pef.a, and returns lwh.a.
 */
package unnamed;

public final class ReadyStateConsumer implements ActionHandler {
    public ReadyStateConsumer() {
    }

    @Override
    public final Object e(Object obj) {
        sef connectivityManager = (sef) obj;
        connectivityManager.getClass();
        pef.a(connectivityManager);
        return lwh.a;
    }
}
