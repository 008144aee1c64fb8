package theme;

import com.alrelio.brinorix.baseutil.ThemeUpdateListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Registry of the screens that follow the UI theme; a listener gets the current theme when it registers. */
public class EventBusHelper {
    private static EventBusHelper instance;
    private final Set<ThemeUpdateListener> listeners = new CopyOnWriteArraySet<>();
    private ThemeUpdateListener.UiThemeType theme = ThemeUpdateListener.UiThemeType.DESIGNDARK;

    public static synchronized EventBusHelper getInstance() {
        if (instance == null) instance = new EventBusHelper();
        return instance;
    }

    public void register(ThemeUpdateListener listener) {
        if (listeners.add(listener)) listener.updateUITheme(theme);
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

    /** Hands the current theme to every registered screen again (source: the screen that changed it). */
    public void notifyChanged(Object source) {
        for (ThemeUpdateListener l : listeners) l.updateUITheme(theme);
    }
}
