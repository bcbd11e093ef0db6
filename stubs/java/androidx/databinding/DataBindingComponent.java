// Stand-in for androidx.databinding (runtime not served): the component that binding adapters
// come from. No layout of this app uses data binding.
package androidx.databinding;

public interface DataBindingComponent {
}
