// Stand-in for androidx.databinding:databinding-adapters' Converters (colour to ColorStateList).
package androidx.databinding.adapters;

import android.content.res.ColorStateList;

public class Converters {
  public static ColorStateList convertColorToColorStateList(int color) {
    return ColorStateList.valueOf(color);
  }
}
