// Stand-in for SingleDateAndTimePicker (com.github.florent37:singledateandtimepicker), the date-time
// wheel of fragment_time: a plain View holding the chosen date (now until one is set).
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Date;

public class SingleDateAndTimePicker extends View {
    private Date date = new Date();

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) { super(context, attrs); }

    public Date getDate() { return date; }

    public void setDefaultDate(Date date) { this.date = date; }
}
