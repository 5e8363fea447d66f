// Stand-in for androidx.databinding's InverseBindingListener: told when a two-way bound view
// attribute changed, so the binding writes it back to the model.
package androidx.databinding;

public interface InverseBindingListener {
  void onChange();
}
