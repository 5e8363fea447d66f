// Stand-in for DecoView (com.hookedonplay.decoviewlib): a View that keeps its series and events,
// applies each event at once (show/hide, or move to a value) and draws the visible series as plain arcs.
package com.hookedonplay.decoviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import java.util.ArrayList;
import java.util.List;

public class DecoView extends View {
    public final List<SeriesItem> series = new ArrayList<>();
    public final List<DecoEvent> events = new ArrayList<>();
    private int totalAngle = 360, rotateAngle;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int addSeries(SeriesItem item) {
        series.add(item);
        invalidate();
        return series.size() - 1;
    }

    public void deleteAll() {
        series.clear();
        events.clear();
        invalidate();
    }

    public void configureAngles(int totalAngle, int rotateAngle) {
        this.totalAngle = totalAngle;
        this.rotateAngle = rotateAngle;
        invalidate();
    }

    // An event without an index applies to every series.
    public void addEvent(DecoEvent event) {
        // Each event takes effect at once here, ignoring its delay and duration; the library's
        // DecoView schedules events and animates the change.
        events.add(event);
        for (int i = 0; i < series.size(); i++) {
            if (event.index >= 0 && event.index != i) continue;
            SeriesItem s = series.get(i);
            if (event.type == DecoEvent.EventType.EVENT_SHOW) s.visible = event.visible;
            else s.value = Math.max(s.min, Math.min(s.max, event.endPosition));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (SeriesItem s : series) {
            if (!s.visible || s.max <= s.min) continue;
            float inset = s.lineWidth / 2;
            RectF box = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
            paint.setColor(s.color);
            paint.setStrokeWidth(s.lineWidth);
            canvas.drawArc(box, 270 + rotateAngle, totalAngle * (s.value - s.min) / (s.max - s.min), false, paint);
        }
    }
}
