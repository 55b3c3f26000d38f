package androidx.databinding;

/**
 * The component of binding adapters that the data-binding runtime names; this app declares none.
 */
public interface DataBindingComponent {
}
