// Stand-in for androidx.databinding (runtime not served): the base of generated bindings. No
// layout of this app uses data binding, so none exists.
package androidx.databinding;

public abstract class ViewDataBinding {
}
