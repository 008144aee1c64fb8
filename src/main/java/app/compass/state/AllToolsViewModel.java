/*
 * A process-wide singleton of LiveData theme colours. The private constructor applies DESIGNDARK
 * at once, so every colour field has a value before the first observer binds. applyUiTheme maps a
 * theme to four colour resources (background, bar, text, icon). It resolves them through
 * ResourceHelper and pushes them into the fields, choosing setValue or postValue by thread.
 * getViewModel and getBackgroundModel both return the same instance as getInstance.
 */
package app.compass.state;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alrelio.brinorix.baseutil.R;
import com.alrelio.brinorix.baseutil.ResourceHelper;
import com.alrelio.brinorix.baseutil.ThemeUpdateListener.UiThemeType;

/**
 * One shared holder of the theme colours the home screens bind (tools header, compass rows, mine
 * page, the home background). setUiTheme / applyUiTheme push the colours of a theme.
 */
public class AllToolsViewModel extends ViewModel {
    /**
     * Created on the first getInstance call, which holds the class lock.
     */
    private static AllToolsViewModel instance;

    private final MutableLiveData<Integer> color = new MutableLiveData<>();
    private final MutableLiveData<Integer> textColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> titleTextColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> infoTextColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> labelTextColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> titleIconColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> valueIconColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> score = new MutableLiveData<>();
    private final MutableLiveData<Drawable> backgroundDrawable = new MutableLiveData<>();
    private final MutableLiveData<Drawable> rowBackground = new MutableLiveData<>();
    private final MutableLiveData<Drawable> background = new MutableLiveData<>();
    private final MutableLiveData<Drawable> combinedInfoIcon = new MutableLiveData<>();
    /**
     * Only setUiTheme writes this; applyUiTheme reads it for the skip test but never updates it,
     * so the test matches only what setUiTheme last recorded.
     */
    private UiThemeType uiTheme;

    private AllToolsViewModel() {
        // DESIGNDARK is none of the listed cases, so it takes the default branch of the switch.
        applyUiTheme(UiThemeType.DESIGNDARK, true);
    }

    public static synchronized AllToolsViewModel getInstance() {
        if (instance == null) {
            instance = new AllToolsViewModel();
        }
        return instance;
    }

    public static AllToolsViewModel getViewModel() {
        return getInstance();
    }

    public static AllToolsViewModel getBackgroundModel() {
        return getInstance();
    }

    public void setUiTheme(UiThemeType type) {
        uiTheme = type;
    }

    /** Pushes the colours of type; unless forced, a theme already shown is left as it is. */
    public void applyUiTheme(UiThemeType type, boolean forced) {
        // Example: after setUiTheme(WHITE), applyUiTheme(WHITE, false) returns at once.
        // applyUiTheme(WHITE, true) or applyUiTheme(BLUE, false) repaints every field.
        if (!forced && type == uiTheme) {
            return;
        }
        // bng feeds the two page backgrounds and bar feeds the row background and score; text and
        // icon feed the text and icon colours. All four are resource ids until resolved below.
        int bng, bar, text, icon;
        switch (type) {
            case GRAY: bng = R.color.znzblackbng; bar = R.color.centerbardesignclr; text = R.color.info_text; icon = R.color.info_text; break;
            case GOLD: bng = R.color.bg_yellow; bar = R.color.centerbardesignclr; text = R.color.banner_middle_button_text_background_new; icon = text; break;
            case WHITE: bng = R.color.themewhitebng; bar = R.color.themewhitebarbng; text = R.color.themewhiteiconcolor; icon = text; break;
            case GREEN: bng = R.color.themegreenbng; bar = R.color.themegreenbarbng; text = R.color.infovaluedesignclr; icon = text; break;
            case BLUE: bng = R.color.themebluebng; bar = R.color.themebluebarbng; text = R.color.infovaluedesignclr; icon = R.color.themeblueiconcolor; break;
            default: bng = R.color.compassdesignclr; bar = R.color.centerbardesignclr; text = R.color.infovaluedesignclr; icon = R.color.info_text; break;
        }
        ResourceHelper res = ResourceHelper.getInstance();
        // Text and icon are resolved once and shared by several fields; for GOLD, WHITE and GREEN
        // icon is the same resource as text, so title, label and icon colours match the body text.
        int textValue = res.getColor(text), iconValue = res.getColor(icon);
        set(color, textValue);
        set(textColor, textValue);
        set(titleTextColor, iconValue);
        set(infoTextColor, textValue);
        set(labelTextColor, iconValue);
        set(titleIconColor, iconValue);
        set(valueIconColor, iconValue);
        set(score, res.getColor(bar));
        set(backgroundDrawable, new ColorDrawable(res.getColor(bng)));
        set(background, new ColorDrawable(res.getColor(bng)));
        set(rowBackground, new ColorDrawable(res.getColor(bar)));
    }

    private static <T> void set(MutableLiveData<T> data, T value) {
        // On the main thread setValue delivers at once. From other threads postValue hands the
        // value to the main thread later, and several posts before delivery collapse into the last
        // one.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    /**
     * The only writer of combinedInfoIcon; it goes through set for the same thread rule.
     */
    public void setCombinedInfoIcon(Drawable drawable) {
        set(combinedInfoIcon, drawable);
    }

    public MutableLiveData<Integer> getColor() { return color; }

    public MutableLiveData<Integer> getTextColor() { return textColor; }

    public MutableLiveData<Integer> getTitleTextColor() { return titleTextColor; }

    public MutableLiveData<Integer> getInfoTextColor() { return infoTextColor; }

    public MutableLiveData<Integer> getLabelTextColor() { return labelTextColor; }

    public MutableLiveData<Integer> getTitleIconColor() { return titleIconColor; }

    public MutableLiveData<Integer> getValueIconColor() { return valueIconColor; }

    public MutableLiveData<Integer> getScore() { return score; }

    public MutableLiveData<Drawable> getBackgroundDrawable() { return backgroundDrawable; }

    public MutableLiveData<Drawable> getRowBackground() { return rowBackground; }

    public MutableLiveData<Drawable> getBackground() { return background; }
}
