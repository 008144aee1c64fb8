/*
 * Wraps an enabled flag in a new event and posts it on the shared EventBusManager bus through the
 * static post.
 */
package app.data;

import com.alrelio.brinorix.baseutil.EventBusManager;

public class NightModeEvent {

    private boolean enabled;

    public NightModeEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public static void post(boolean enabled) {
        EventBusManager.getInstance().getEventBus().post(new NightModeEvent(enabled));
    }
}
