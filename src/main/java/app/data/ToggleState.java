/*
 * Holds one enabled flag, set in the constructor and read through isEnabled.
 */
package app.data;

public class ToggleState {
    private boolean enabled;
    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
