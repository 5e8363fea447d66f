// Stand-in for DottedLineView (com.ghedeon.dottedlineview): a plain View.
package com.ghedeon.dottedlineview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DottedLineView extends View {
    public DottedLineView(Context context, AttributeSet attrs) { super(context, attrs); }
}
