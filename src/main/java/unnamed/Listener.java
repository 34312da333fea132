package unnamed;

/**
 * Three notifications: started, changed and finished.
 */
public interface Listener {
    void onStarted();

    void onChanged();

    void onFinished();
}
