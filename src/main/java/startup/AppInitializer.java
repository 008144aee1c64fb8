package startup;

import com.alrelio.brinorix.baseutil.CompassSettings;

/** Start-up work of the Application: loads the settings once. */
public class AppInitializer {
    private static AppInitializer instance;

    public static AppInitializer getInstance() {
        if (instance == null) {
            instance = new AppInitializer();
        }
        return instance;
    }

    public void init() {
        CompassSettings.getInstance().loadSettings();
    }
}
