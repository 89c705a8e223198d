package androidx.databinding;

/**
 * The component handed to data-binding classes for binding adapters that are instance methods.
 * Every adapter the app's layouts use is static, so it declares no getters.
 */
public interface DataBindingComponent {
}
