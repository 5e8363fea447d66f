// Stand-in for DecoView's SeriesItem (+Builder): one arc with its colour, range, value and width.
package com.hookedonplay.decoviewlib.charts;

public class SeriesItem {
    public final int color;
    public final float min, max, lineWidth;
    public float value;
    public boolean visible;

    SeriesItem(Builder b) {
        color = b.color;
        min = b.min;
        max = b.max;
        value = b.initial;
        lineWidth = b.lineWidth;
        visible = b.visible;
    }

    public static class Builder {
        private final int color;
        private float min, max = 100f, initial, lineWidth = 30f;
        private boolean visible = true;

        public Builder(int color) { this.color = color; }

        public Builder setRange(float min, float max, float initial) {
            this.min = min;
            this.max = max;
            this.initial = initial;
            return this;
        }

        public Builder setInitialVisibility(boolean visible) { this.visible = visible; return this; }

        public Builder setLineWidth(float width) { lineWidth = width; return this; }

        public SeriesItem build() { return new SeriesItem(this); }
    }
}
