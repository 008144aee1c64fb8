/*
 * Carries a progress value read through getProgress; the static post wraps the value in a new
 * event and sends it on the shared EventBusManager bus.
 */
package app.data;

import com.alrelio.brinorix.baseutil.EventBusManager;

public class ProgressEvent {
    private double progress;
    public ProgressEvent(double progress) {
        this.progress = progress;
    }
    public double getProgress() {
        return progress;
    }

    public static void post(double progress) {
        EventBusManager.getInstance().getEventBus().post(new ProgressEvent(progress));
    }
}
