package androidx.databinding;

/**
 * The program's binding component, which the data binding compiler writes in the application:
 * the SDK's binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
