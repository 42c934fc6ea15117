// Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime (not served):
// the component handed to bindings; the app's bindings need no members from it.
package androidx.databinding;

public interface DataBindingComponent {
}
