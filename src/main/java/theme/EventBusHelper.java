package theme;

import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.ThemeUpdateListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Registry of the screens that follow the UI theme and the custom (National Day) theme; a listener gets both when it registers. */
public class EventBusHelper {
    private static EventBusHelper instance;
    private final Set<ThemeUpdateListener> listeners = new CopyOnWriteArraySet<>();
    private ThemeUpdateListener.UiThemeType theme = ThemeUpdateListener.UiThemeType.DESIGNDARK;

    public static synchronized EventBusHelper getInstance() {
        if (instance == null) instance = new EventBusHelper();
        return instance;
    }

    public void register(ThemeUpdateListener listener) {
        if (listeners.add(listener)) {
            listener.updateUITheme(theme);
            listener.updateCustomUITheme(getCustomThemeType());
        }
    }

    public void unregister(Object listener) {
        listeners.remove(listener);
    }

    public ThemeUpdateListener.UiThemeType getUiThemeType() {
        return theme;
    }

    /** Makes type the current theme and hands it to every registered screen. */
    public void setUiTheme(ThemeUpdateListener.UiThemeType type) {
        theme = type;
        notifyChanged(null);
    }

    /** GUOQING or NOGUOQING, kept in the settings across starts. */
    public ThemeUpdateListener.CustomThemeType getCustomThemeType() {
        return ThemeUpdateListener.CustomThemeType.values()[CompassSettings.getInstance().getIntPref("CUSTOMTHEMEINDEX", ThemeUpdateListener.CustomThemeType.NOGUOQING.ordinal())];
    }

    /** Keeps type as the custom theme and hands it to every registered screen. */
    public void setCustomTheme(ThemeUpdateListener.CustomThemeType type) {
        CompassSettings.getInstance().putInt("CUSTOMTHEMEINDEX", type.ordinal());
        for (ThemeUpdateListener l : listeners) l.updateCustomUITheme(type);
    }

    /** Hands the current theme to every registered screen again (source: the screen that changed it). */
    public void notifyChanged(Object source) {
        for (ThemeUpdateListener l : listeners) l.updateUITheme(theme);
    }
}
