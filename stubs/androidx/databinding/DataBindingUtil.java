// Stand-in for androidx.databinding's DataBindingUtil: inflates a data-binding layout and builds
// its binding through the app's mapper chain (androidx.databinding.DataBinderMapperImpl).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  private static DataBinderMapper sMapper;

  private DataBindingUtil() {}

  /** The app sets no default component: all its binding adapters are static. */
  public static DataBindingComponent getDefaultComponent() {
    return null;
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (attachToParent && parent != null) {
      // inflate returned the parent; the layout's root is the child it just appended.
      view = parent.getChildAt(parent.getChildCount() - 1);
    }
    return bind(component, view, layoutId);
  }

  /** The app's mapper (androidx.databinding.DataBinderMapperImpl), found by name as the module is built apart. */
  static synchronized DataBinderMapper mapper() {
    if (sMapper == null) {
      try {
        java.lang.reflect.Constructor<?> c = Class.forName("androidx.databinding.DataBinderMapperImpl").getDeclaredConstructor();
        c.setAccessible(true);
        sMapper = (DataBinderMapper) c.newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("no DataBinderMapperImpl", e);
      }
    }
    return sMapper;
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
    return (T) mapper().getDataBinder(component, root, layoutId);
  }
}
