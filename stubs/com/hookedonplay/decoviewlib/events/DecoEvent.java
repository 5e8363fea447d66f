// Stand-in for DecoView's DecoEvent (+Builder): show or hide series, or move one to a value.
package com.hookedonplay.decoviewlib.events;

public class DecoEvent {
    /**
     * Only show and move exist here; DecoView's EventType also has hide, effect and colour-change
     * events.
     */
    public enum EventType { EVENT_SHOW, EVENT_MOVE }

    public final EventType type;
    public final int index;
    public final boolean visible;
    public final float endPosition;
    public final long delay, duration;

    DecoEvent(Builder b) {
        type = b.type;
        visible = b.visible;
        index = b.index;
        endPosition = b.endPosition;
        delay = b.delay;
        duration = b.duration;
    }

    public static class Builder {
        private final EventType type;
        private final boolean visible;
        private final float endPosition;
        private int index = -1;
        private long delay, duration = -1;

        public Builder(EventType type, boolean visible) {
            this.type = type;
            this.visible = visible;
            endPosition = 0;
        }

        public Builder(float endPosition) {
            type = EventType.EVENT_MOVE;
            visible = true;
            this.endPosition = endPosition;
        }

        public Builder setIndex(int index) { this.index = index; return this; }

        public Builder setDelay(long delay) { this.delay = delay; return this; }

        public Builder setDuration(long duration) { this.duration = duration; return this; }

        public DecoEvent build() { return new DecoEvent(this); }
    }
}
