package data;

/** Posted by the compass tab when the device pose (flat, upright, ...) changes. */
public class OrientationChangedEvent {
    private final boolean changed;

    public OrientationChangedEvent(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }
}
