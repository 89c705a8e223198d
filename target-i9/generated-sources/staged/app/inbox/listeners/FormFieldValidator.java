package app.inbox.listeners;

/**
 * Something in a server-driven form that can tell whether its input may be submitted: a single
 * field, or the whole {@link AddressForm}.
 */
public interface FormFieldValidator {

    boolean isValid();
}
