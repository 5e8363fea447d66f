// Stand-in for androidx.databinding:databinding-adapters' CompoundButtonBindingAdapter (setChecked).
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
  /** Leaves the button alone when it is already in that state (no listener call). */
  public static void setChecked(CompoundButton view, boolean checked) {
    if (view.isChecked() != checked) view.setChecked(checked);
  }
}
