/*
 * Wraps an enabled flag in a new event and posts it on the shared EventBusManager bus through the
 * static post.
 */
package app.data;

import com.alrelio.brinorix.baseutil.EventBusManager;

public class KeepScreenEvent {

    private boolean enabled;

    public KeepScreenEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public static void post(boolean enabled) {
        EventBusManager.getInstance().getEventBus().post(new KeepScreenEvent(enabled));
    }
}
