package event;

/** Shows or hides the compass tab's crossline. */
public class CrosslineEvent {
    private final boolean visible;

    public CrosslineEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
