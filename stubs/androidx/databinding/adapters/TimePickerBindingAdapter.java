// Stand-in for androidx.databinding:databinding-adapters' TimePickerBindingAdapter (hour, minute).
package androidx.databinding.adapters;

import android.widget.TimePicker;

public class TimePickerBindingAdapter {
  /**
   * Only getHour and setHour are used here; the library falls back to getCurrentHour and
   * setCurrentHour before API 23.
   */
  public static void setHour(TimePicker view, int hour) {
    if (view.getHour() != hour) view.setHour(hour);
  }

  public static void setMinute(TimePicker view, int minute) {
    if (view.getMinute() != minute) view.setMinute(minute);
  }
}
