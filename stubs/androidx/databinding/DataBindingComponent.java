// Stand-in for the androidx.databinding.DataBindingComponent the data-binding compiler writes per
// app; the app's adapters are all static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
