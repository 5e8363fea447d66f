// Stand-in for androidx.databinding:databinding-ktx's ViewDataBindingKtx: lets a binding observe a
// StateFlow (collected in the lifecycle owner's scope) in one of its slots.
package androidx.databinding;

import kotlinx.coroutines.flow.Flow;

public final class ViewDataBindingKtx {
  public static final ViewDataBindingKtx INSTANCE = new ViewDataBindingKtx();

  private ViewDataBindingKtx() {}

  public static boolean updateStateFlowRegistration(ViewDataBinding viewDataBinding,
      int localFieldId, Flow<?> observable) {
    return viewDataBinding.updateRegistration(localFieldId, observable);
  }
}
