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
}
