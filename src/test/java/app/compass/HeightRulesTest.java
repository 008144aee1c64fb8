/*
 * Checks under Robolectric how the compass services fill WeatherInfo's height (windDirection) and
 * pressure (reportTime): without a barometer a GPS fix drives both, and with one the pressure
 * reading drives both.
 */
package app.compass;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;

import com.alrelio.brinorix.baseutil.CompassSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.StateHolder;
import app.data.WeatherInfo;

/** Height and pressure: from the barometer when there is one, else from the GPS height. */
@RunWith(RobolectricTestRunner.class)
public class HeightRulesTest {
    @Test
    public void withoutBarometerPressureFollowsGpsHeight() {
        Feed.device();
        CompassSensorService sensors = new CompassSensorService();
        CompassLocationService location = new CompassLocationService();
        sensors.start();
        location.start();
        location.startLocating();
        Feed.fix(39.9088, 116.3975, 1000);
        WeatherInfo w = StateHolder.getInstance().getInfo();
        assertEquals("1000.00", w.getWindDirection());
        // 898.76 is the standard-atmosphere pressure in hPa at 1000 m.
        assertEquals("898.76", w.getReportTime());
        location.stop();
        sensors.stop();
    }

    @Test
    public void withABarometerHeightFollowsPressureInTheChosenUnit() {
        Feed.device(Sensor.TYPE_PRESSURE);
        CompassSettings.getInstance().setUseHunPa(false);
        CompassSensorService sensors = new CompassSensorService();
        sensors.start();
        Feed.sensor(Sensor.TYPE_PRESSURE, 3, 1000f);
        WeatherInfo w = StateHolder.getInstance().getInfo();
        // 110.90 m is the barometric height of 1000 hPa against 1013.25 hPa, and 750.06 is 1000
        // hPa in mmHg once setUseHunPa(false).
        assertEquals("110.90", w.getWindDirection());
        assertEquals("750.06", w.getReportTime());
        Feed.sensor(Sensor.TYPE_PRESSURE, 3, 1013.25f);
        // A second reading of 1013.25 hPa leaves the height at 110.90.
        assertEquals("110.90", StateHolder.getInstance().getInfo().getWindDirection());
        sensors.stop();
    }
}
