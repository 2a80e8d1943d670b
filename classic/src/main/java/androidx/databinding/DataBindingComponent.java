package androidx.databinding;

/**
 * The program's binding component: its layouts use only static binding adapters, so it has no
 * members (the data binding compiler's output).
 */
public interface DataBindingComponent {
}
