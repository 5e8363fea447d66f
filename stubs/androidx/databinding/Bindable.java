// Stand-in for androidx.databinding:databinding-common's @Bindable (marks the bound variables of
// the generated bindings).
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Bindable {
  String[] value() default {};
}
