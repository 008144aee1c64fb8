/*
 * Carries an enabled flag; the static post wraps the flag in a new event and sends it on the
 * shared EventBusManager bus.
 */
package app.data;

import com.alrelio.brinorix.baseutil.EventBusManager;

public class FloatingWindowEvent {

    private boolean enabled;
    public FloatingWindowEvent(boolean enabled) {
        this.enabled = enabled;
    }
    public static void post(boolean enabled) {
        EventBusManager.getInstance().getEventBus().post(new FloatingWindowEvent(enabled));
    }
}
