package android.databinding;

/**
 * The component interface databinding library 1.3.1 expects the app to provide. The app declares
 * no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
