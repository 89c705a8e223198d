package presentation;

/**
 * Injection of the JPay delivery fragment, which has no injected fields of its own.
 */
public interface JPayDeliveryFragmentComponent {
    void inject();
}
