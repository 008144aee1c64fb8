/*
 * Posts a new, fieldless ExitEvent to the shared EventBusManager bus.
 */
package app.data;

import com.alrelio.brinorix.baseutil.EventBusManager;

public class ExitEvent {

    public static void post() {
        EventBusManager.getInstance().getEventBus().post(new ExitEvent());
    }
}
