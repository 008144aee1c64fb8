package app.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.GeomagneticField;
import android.hardware.Sensor;

import com.alrelio.brinorix.basecomponent.tools.PlayVoiceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.LocationInfo;
import app.data.StateHolder;
import app.data.ViewConfig;
import app.data.WeatherInfo;
import compass.CompassDirection;

/** The sensor and location services as the compass screens start them: readings in, heading, place and height out. */
@RunWith(RobolectricTestRunner.class)
public class HeadingPipelineTest {
    @Test
    public void sensorsAndAFixGiveHeadingTrueHeadingHeightAndPlace() {
        Feed.device(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_PRESSURE);
        CompassSensorService sensors = new CompassSensorService();
        CompassLocationService location = new CompassLocationService();
        sensors.start();
        location.start();
        location.startLocating();

        Feed.fix(39.9088, 116.3975, 50);
        Feed.sensor(Sensor.TYPE_PRESSURE, 3, 1000f);
        // Lying flat, top of the phone to the east: the horizontal field points to the phone's left.
        Feed.sensor(Sensor.TYPE_ACCELEROMETER, 3, 0f, 0f, 9.81f);
        Feed.sensor(Sensor.TYPE_MAGNETIC_FIELD, 2, -20f, 0f, -40f);

        ViewConfig c = StateHolder.getInstance().getConfig();
        float declination = new GeomagneticField(39.9088f, 116.3975f, 110.9f, System.currentTimeMillis()).getDeclination();
        assertEquals(90f, c.getRadius(), 0.5f);
        assertTrue(Math.abs(declination) > 3);
        assertEquals(90f + declination, c.getAlpha(), 0.5f);
        assertEquals(44, c.getTopLimit());
        assertEquals(2, c.getTopMargin());
        assertEquals(3, c.getBottomMargin());
        assertEquals(CompassDirection.DONG, PlayVoiceUtil.getInstance().getDirection());

        WeatherInfo w = StateHolder.getInstance().getInfo();
        assertEquals("1000.00", w.getReportTime());
        assertEquals("110.90", w.getWindDirection());

        LocationInfo l = StateHolder.getInstance().getLocation();
        assertEquals("北京市", l.getProvince());
        assertEquals("39°54'31\"", l.getDistrict());
        assertEquals("116°23'50\"", l.getStreet());
        assertTrue(l.getCity(), l.getCity().startsWith("北京市东城区"));
        assertEquals("8", l.getSpeedLevel());
        sensors.stop();
        location.stop();
    }
}
