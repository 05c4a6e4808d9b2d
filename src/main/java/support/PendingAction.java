package support;

/**
 * What a dialog button runs; handed in by whoever builds the dialog.
 */
public interface PendingAction {
    void run();
}
