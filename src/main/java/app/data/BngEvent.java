package app.data;

/** Bus event the sensor service subscribes to; nothing posts it. */
public class BngEvent {
}
