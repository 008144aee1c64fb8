package battery;

/** Battery level (percent) and temperature (degrees Celsius) reported by BatteryReceiver. */
public interface BatteryListener {
    void onBatteryLevelChanged(int level);

    void onTemperatureChanged(int temperature);
}
