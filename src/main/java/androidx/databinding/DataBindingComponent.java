package androidx.databinding;

/** The app's binding component, as the data-binding tool would write it: no binding adapter instances. */
public interface DataBindingComponent {
}
