package androidx.databinding;

/**
 * The app's binding component, as the data-binding compiler makes it. The app's binding adapters
 * are all static, so the component declares no getters; the bindings are given null.
 */
public interface DataBindingComponent {
}
