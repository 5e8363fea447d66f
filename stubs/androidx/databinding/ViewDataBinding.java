// Stand-in for androidx.databinding's ViewDataBinding (runtime not served by Maven): the base of
// the generated *BindingImpl classes, written from what they call.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public abstract class ViewDataBinding implements ViewBinding {
  /** Root view to its binding (what setRootTag records). */
  private static final WeakHashMap<View, ViewDataBinding> sBindings = new WeakHashMap<>();

  private final View mRoot;
  private final FieldListener[] mLocalFieldObservers;
  private final Handler mHandler = new Handler(Looper.getMainLooper());
  private final Runnable mRebindRunnable = () -> {
    synchronized (this) {
      mPendingRebind = false;
    }
    executePendingBindings();
  };
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;
  private boolean mInRegister;
  private ViewDataBinding mContainingBinding;
  private LifecycleOwner mLifecycleOwner;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
    mLocalFieldObservers = new FieldListener[localFieldCount];
  }

  public abstract boolean setVariable(int variableId, Object value);

  public abstract boolean hasPendingBindings();

  public abstract void invalidateAll();

  protected abstract void executeBindings();

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  @Override
  public View getRoot() {
    return mRoot;
  }

  /** Nothing in the app registers property callbacks on a binding, so no one is told. */
  protected void notifyPropertyChanged(int fieldId) {
  }

  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  /** Observed LiveData and flows are watched for as long as this owner lives. */
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (mLifecycleOwner == lifecycleOwner) return;
    mLifecycleOwner = lifecycleOwner;
    for (FieldListener listener : mLocalFieldObservers) {
      if (listener != null) attach(listener);
    }
  }

  /** Runs the pending bindings now (on the caller's thread); an included binding runs its host. */
  public void executePendingBindings() {
    if (mContainingBinding != null) {
      mContainingBinding.executePendingBindings();
    } else {
      executeBindingsInternal();
    }
  }

  private void executeBindingsInternal() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) return;
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  protected void executeBindingsOn(ViewDataBinding other) {
    other.executeBindingsInternal();
  }

  /** Schedules executePendingBindings on the main looper, once until it ran. */
  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    synchronized (this) {
      if (mPendingRebind) return;
      mPendingRebind = true;
    }
    mHandler.post(mRebindRunnable);
  }

  /** binding is an <include> of this one: its rebinds go through this binding. */
  protected void setContainedBinding(ViewDataBinding binding) {
    if (binding != null) binding.mContainingBinding = this;
  }

  protected void setRootTag(View view) {
    sBindings.put(view, this);
  }

  static ViewDataBinding getBinding(View view) {
    return view == null ? null : sBindings.get(view);
  }

  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
    return updateRegistration(localFieldId, observable);
  }

  /** Points slot localFieldId at target (a LiveData or Flow, or null); true when it changed. */
  boolean updateRegistration(int localFieldId, Object target) {
    FieldListener listener = mLocalFieldObservers[localFieldId];
    if (listener != null && listener.target == target) return false;
    if (listener != null) listener.detach();
    mLocalFieldObservers[localFieldId] = null;
    if (target == null) return listener != null;
    listener = new FieldListener(this, localFieldId, target);
    mLocalFieldObservers[localFieldId] = listener;
    attach(listener);
    return true;
  }

  private void attach(FieldListener listener) {
    // A LiveData or StateFlow hands its current value over at once; executeBindings reads that
    // value itself, so that first call schedules nothing.
    mInRegister = true;
    try {
      listener.attach(mLifecycleOwner);
    } finally {
      mInRegister = false;
    }
  }

  void handleFieldChange(int localFieldId, Object object, int fieldId) {
    if (mInRegister) return;
    if (onFieldChange(localFieldId, object, fieldId)) requestRebind();
  }

  protected static int getBuildSdkInt() {
    return Build.VERSION.SDK_INT;
  }

  protected static int getColorFromResource(View view, int resourceId) {
    return view.getContext().getColor(resourceId);
  }

  public static int safeUnbox(Integer boxed) {
    return boxed == null ? 0 : boxed;
  }

  public static long safeUnbox(Long boxed) {
    return boxed == null ? 0L : boxed;
  }

  public static boolean safeUnbox(Boolean boxed) {
    return boxed != null && boxed;
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
      int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  /**
   * Walks root's tree into an array of numBindings slots: the root by its tag "layout/<name>_0",
   * bound views by their tag "binding_N", other named views by viewsWithIds (id to slot), and
   * each <include> listed in includes by binding its root (tag "layout/<name>_0") to a slot.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    if (getBinding(view) != null) return;
    Object tag = view.getTag();
    int index = -1;
    if (tag instanceof String) {
      String text = (String) tag;
      if (isRoot && text.startsWith("layout")) {
        index = parseIndex(text, text.lastIndexOf('_') + 1);
      } else if (text.startsWith("binding_")) {
        index = parseIndex(text, 8);
      }
    }
    if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && bindings[index] == null) bindings[index] = view;
    if (!(view instanceof ViewGroup)) return;
    ViewGroup group = (ViewGroup) view;
    String[] layouts = index >= 0 && includes != null ? includes.layouts[index] : null;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      int include = layouts == null ? -1 : findInclude(layouts, child.getTag());
      if (include >= 0) {
        int slot = includes.indexes[index][include];
        if (bindings[slot] == null) {
          bindings[slot] = DataBindingUtil.bind(component, child, includes.layoutIds[index][include]);
        }
      } else {
        mapBindings(component, child, bindings, includes, viewsWithIds, false);
      }
    }
  }

  private static int parseIndex(String tag, int start) {
    if (start <= 0 || start >= tag.length()) return -1;
    try {
      return Integer.parseInt(tag.substring(start));
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /** Which of layouts the view with this tag is the root of ("layout[-qualifier]/<name>_0"). */
  private static int findInclude(String[] layouts, Object tag) {
    if (!(tag instanceof String) || !((String) tag).startsWith("layout")) return -1;
    String name = ((String) tag).substring(((String) tag).indexOf('/') + 1);
    for (int i = 0; i < layouts.length; i++) {
      if (name.equals(layouts[i] + "_0")) return i;
    }
    return -1;
  }

  /** The <include>s of a layout: per slot of the including view, their names, slots and ids. */
  protected static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }

  /** Watches one LiveData or Flow for a slot while a lifecycle owner is set. */
  private static final class FieldListener implements Observer<Object> {
    final ViewDataBinding binding;
    final int localFieldId;
    final Object target;
    private Job job;

    FieldListener(ViewDataBinding binding, int localFieldId, Object target) {
      this.binding = binding;
      this.localFieldId = localFieldId;
      this.target = target;
    }

    @SuppressWarnings("unchecked")
    void attach(LifecycleOwner owner) {
      detach();
      if (owner == null) return;
      if (target instanceof LiveData) {
        ((LiveData<Object>) target).observe(owner, this);
      } else {
        job = FlowKt.launchIn(FlowKt.onEach((Flow<Object>) target, (value, continuation) -> {
          onChanged(value);
          return Unit.INSTANCE;
        }), LifecycleOwnerKt.getLifecycleScope(owner));
      }
    }

    void detach() {
      if (target instanceof LiveData) ((LiveData<?>) target).removeObserver(this);
      if (job != null) job.cancel((java.util.concurrent.CancellationException) null);
      job = null;
    }

    @Override
    public void onChanged(Object value) {
      binding.handleFieldChange(localFieldId, target, 0);
    }
  }
}
