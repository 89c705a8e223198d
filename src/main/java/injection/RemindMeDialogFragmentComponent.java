package injection;

/**
 * Injection of the back-in-stock reminder dialog, which has no injected fields of its own.
 */
public interface RemindMeDialogFragmentComponent {
    void inject();
}
