// Stand-in for androidx.databinding:databinding-common's @BindingAdapter (marks the app's adapter
// functions; the checked-in bindings call them directly).
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface BindingAdapter {
  String[] value();

  boolean requireAll() default true;
}
