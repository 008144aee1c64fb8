/*
 * Holds the compass screen's theme as one shared set of LiveData objects carrying resolved colour
 * ints and drawable resource ids for views to observe. getInstance() builds one ThemeManager on
 * first use, and its field initializers fetch starting colours through ResourceHelper. setTheme()
 * records the chosen UiThemeType and runs one apply method. Each apply method writes three private
 * colours at once with setValue and queues the rest with postValue, so those reach observers later
 * on the main thread. The getters at the end hand out these same objects under view-specific
 * names, and several names share one object.
 */
package app.compass.state

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import com.alrelio.brinorix.baseutil.R
import com.alrelio.brinorix.baseutil.ResourceHelper
import com.alrelio.brinorix.baseutil.ThemeUpdateListener.UiThemeType

/**
 * A theme change writes new values into the existing LiveData objects and never replaces the
 * objects, so an observer attached once keeps receiving every later theme.
 */
class ThemeManager {
    /**
     * Starts as DESIGNDARK and is overwritten only by setTheme. Calling an apply method directly
     * leaves it unchanged.
     */
    private var theme: UiThemeType = UiThemeType.DESIGNDARK

    /**
     * Has no getter and gets the same titleblack value in all six themes, as do titleIconColor and
     * statusColor below.
     */
    private var titleColor: MutableLiveData<Int> = MutableLiveData(
        ResourceHelper.getInstance().getColor(R.color.titleblack)
    )

    /**
     * Created without a value and never written by this class. LiveData does not call observers
     * until a value is set, so getNavigationVisible() and getBottomBarLive(), which both return
     * this object, deliver nothing until other code sets it.
     */
    val baseColor: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Created empty and never written here. It is exposed only through getSplitLinesLive().
     */
    val altColor: MutableLiveData<Boolean> = MutableLiveData()

    private var titleIconColor: MutableLiveData<Int> = MutableLiveData(
        ResourceHelper.getInstance().getColor(R.color.titleblack)
    )

    private var pureColor: MutableLiveData<Int> = MutableLiveData(
        ResourceHelper.getInstance().getColor(R.color.pureblack)
    )

    private var redColor: MutableLiveData<Int> = MutableLiveData(ResourceHelper.getInstance().getColor(R.color.red))

    private var greenColor: MutableLiveData<Int> = MutableLiveData(ResourceHelper.getInstance().getColor(R.color.green))

    private var statusColor: MutableLiveData<Int> = MutableLiveData(
        ResourceHelper.getInstance().getColor(R.color.pureblack)
    )

    /**
     * Callers can read the object, and even post to it, but cannot replace it. Its starting colour
     * is the infovaluedesignclr that the dark and gray themes also post.
     */
    var backgroundColor=MutableLiveData<Int>(ResourceHelper.getInstance().getColor(R.color.infovaluedesignclr))
        private set

    /**
     * Starts as infotitledesignclr, but applyDarkTheme posts infotitledesignclr1. Until setTheme
     * runs, observers see the constructor colour even though theme already reads DESIGNDARK.
     */
    var infoTitleColor =MutableLiveData<Int>(ResourceHelper.getInstance().getColor(R.color.infotitledesignclr))
        private set
    var infoValueColor =MutableLiveData<Int>(ResourceHelper.getInstance().getColor(R.color.infovaluedesignclr))
        private set
    /**
     * The dark and gray themes post the framework constants Color.GRAY and Color.LTGRAY here
     * instead of a resource colour.
     */
    var infoLabelColor =MutableLiveData<Int>(ResourceHelper.getInstance().getColor(R.color.infotitledesignclr))
        private set
    var infoHintColor =MutableLiveData<Int>(ResourceHelper.getInstance().getColor(R.color.infovaluedesignclr))
        private set
    var buttonColor =MutableLiveData<Int>(ResourceHelper.getInstance().getColor(R.color.btndesignclr))
        private set

    /**
     * Unlike its neighbours it has no private setter. getCalibrationBackgroundColor() and
     * getSeparatorColor() both return this object.
     */
    val centerBarColor= MutableLiveData<Int>(ResourceHelper.getInstance().getColor(R.color.centerbardesignclr))
    /**
     * Four icon getters return this object, so every theme tints the detail, true-north, extra and
     * magnetic icons with one colour.
     */
    var iconColor=MutableLiveData<Int>(ResourceHelper.getInstance().getColor(R.color.infovaluedesignclr))
        private set
    var azimuthColor=MutableLiveData<Int>(ResourceHelper.getInstance().getColor(R.color.azimuthdesignclr))
        private set
    /**
     * Every apply method posts the same ic_locationlabel drawable, so its value is identical in
     * every theme.
     */
    private val locationLabelIcon=MutableLiveData<Int>(R.drawable.ic_locationlabel)

    /**
     * mapIcon, toolsIcon, personalIcon and jingweiduIcon start with no value, so their observers
     * get no callback before the first apply method has run and its posts have been delivered.
     */
    val mapIcon=MutableLiveData<Int>()
    val toolsIcon=MutableLiveData<Int>()
    val personalIcon=MutableLiveData<Int>()
    /**
     * Only applyDarkTheme and applyGrayTheme post here, both with ic_pointer_dark. The other
     * themes keep the previous value, which is ic_pointer_dark from construction.
     */
    private var pointerIcon=MutableLiveData<Int>(R.drawable.ic_pointer_dark)
    /**
     * Blue, green and white post their own drawables here. Dark, gray and gold post btn_acc_info,
     * which is also the starting value.
     */
    var accInfoIcon=MutableLiveData<Int>(R.drawable.btn_acc_info)
        private set
    var jingweiduIcon=MutableLiveData<Int>()
        private set

    // Stores the theme and pushes its colours and icons to the LiveData.
    fun setTheme(
        themeType: UiThemeType
    ) {
        theme = themeType
        // Example: setTheme(UiThemeType.GREEN) runs applyGreenTheme, which posts green5 to
        // buttonColor, iconColor and azimuthColor and themegreenbarbng to the other colour fields.
        // Observers of getTopTextColor() then receive green5.
        when (themeType) {
            UiThemeType.GRAY -> {
                applyGrayTheme()
            }
            UiThemeType.DESIGNDARK -> {
                applyDarkTheme()
            }
            UiThemeType.GOLD -> {
                applyGoldTheme()
            }
            UiThemeType.WHITE -> {
                applyWhiteTheme()
            }
            UiThemeType.GREEN -> {
                applyGreenTheme()
            }
            UiThemeType.BLUE -> {
                applyBlueTheme()
            }
        }
    }

    /**
     * LiveData accepts setValue only on the main thread, so this method and every other apply
     * method must run there. The postValue calls below are delivered after the method returns, so
     * reading .value right afterwards still gives the previous theme's colours.
     */
    fun applyBlueTheme() {
        titleColor.value=(ResourceHelper.getInstance().getColor(R.color.titleblack))
        titleIconColor.value=(
            ResourceHelper.getInstance().getColor(R.color.titleblack)
        )
        // Identical in every theme, so these three synchronous writes only repeat the starting
        // values.
        statusColor.value=(
            ResourceHelper.getInstance().getColor(R.color.pureblack)
        )

        // If themes are switched twice before the main thread delivers the queued values, LiveData
        // hands observers only the last value posted to each field.
        infoTitleColor.postValue(ResourceHelper.getInstance().getColor(R.color.themeblueiconcolor))
        infoValueColor.postValue(ResourceHelper.getInstance().getColor(R.color.themeblueiconcolor))
        backgroundColor.postValue(ResourceHelper.getInstance().getColor(R.color.themebluebng))
        infoLabelColor.postValue(ResourceHelper.getInstance().getColor(R.color.themeblueiconcolor))
        buttonColor.postValue(ResourceHelper.getInstance().getColor(R.color.themeblueiconcolor))
        // The blue bar uses themebluebarbng, while the background uses a separate themebluebng.
        centerBarColor.postValue(ResourceHelper.getInstance().getColor(R.color.themebluebarbng))
        iconColor.postValue(ResourceHelper.getInstance().getColor(R.color.themeblueiconcolor))
        azimuthColor.postValue(ResourceHelper.getInstance().getColor(R.color.themeblueiconcolor))

        locationLabelIcon.postValue(R.drawable.ic_locationlabel)
        mapIcon.postValue(R.drawable.ic_map_blue)
        toolsIcon.postValue(R.drawable.ic_tools_blue)
        personalIcon.postValue(R.drawable.ic_personal_blue)
        accInfoIcon.postValue(R.drawable.btn_acc_blue)
        infoHintColor.postValue(ResourceHelper.getInstance().getColor(R.color.themeblueiconcolor))
        // Blue never posts pointerIcon, so it keeps the drawable it already had.
        jingweiduIcon.postValue(R.drawable.ic_jingweidu_blue)
    }

    /**
     * Six colour fields get values different from their constructor defaults: infoTitle,
     * infoLabel, button, centerBar, icon and azimuth. The DESIGNDARK look is therefore complete
     * only after this method runs.
     */
    fun applyDarkTheme() {
        titleColor.value=(ResourceHelper.getInstance().getColor(R.color.titleblack))
        titleIconColor.value=(
            ResourceHelper.getInstance().getColor(R.color.titleblack)
        )
        statusColor.value=(
            ResourceHelper.getInstance().getColor(R.color.pureblack)
        )

        infoTitleColor.postValue( ResourceHelper.getInstance().getColor(R.color.infotitledesignclr1))
        infoValueColor.postValue (ResourceHelper.getInstance().getColor(R.color.infovaluedesignclr))
        backgroundColor.postValue(ResourceHelper.getInstance().getColor(R.color.infovaluedesignclr))
        // Color.GRAY is a framework constant, not a theme resource. The gray theme uses
        // Color.LTGRAY in the same place.
        infoLabelColor.postValue(Color.GRAY)
        buttonColor.postValue(ResourceHelper.getInstance().getColor(R.color.centerbardesignclr))
        centerBarColor.postValue(ResourceHelper.getInstance().getColor(R.color.infovaluedesignclr))
        iconColor.postValue(ResourceHelper.getInstance().getColor(R.color.centerbardesignclr))
        azimuthColor.postValue(ResourceHelper.getInstance().getColor(R.color.centerbardesignclr))


        locationLabelIcon.postValue(R.drawable.ic_locationlabel)
        mapIcon.postValue(R.drawable.ic_map_dark)
        toolsIcon.postValue(R.drawable.ic_tools_dark)
        personalIcon.postValue(R.drawable.ic_personal_dark)
        // Together with applyGrayTheme, this is the only writer of pointerIcon.
        pointerIcon.postValue(R.drawable.ic_pointer_dark)
        accInfoIcon.postValue(R.drawable.btn_acc_info)
        infoHintColor.postValue(ResourceHelper.getInstance().getColor(R.color.infovaluedesignclr))
        jingweiduIcon.postValue(R.drawable.ic_jingweidu_dark)

    }

    /**
     * Uses two colours only. banner_middle_background_new goes to button, icon and azimuth, and
     * banner_middle_button_text_background_new goes to every other colour field, including
     * backgroundColor and the info text colours.
     */
    fun applyGoldTheme() {
        titleColor.value=(
            ResourceHelper.getInstance().getColor(R.color.titleblack)
        )
        titleIconColor.value=(
            ResourceHelper.getInstance().getColor(R.color.titleblack)
        )
        statusColor.value=(
            ResourceHelper.getInstance().getColor(R.color.pureblack)
        )

        infoTitleColor.postValue(ResourceHelper.getInstance().getColor(R.color.banner_middle_button_text_background_new))
        infoValueColor.postValue(ResourceHelper.getInstance().getColor(R.color.banner_middle_button_text_background_new))
        backgroundColor.postValue(ResourceHelper.getInstance().getColor(R.color.banner_middle_button_text_background_new))
        infoLabelColor.postValue(ResourceHelper.getInstance().getColor(R.color.banner_middle_button_text_background_new))
        buttonColor.postValue(ResourceHelper.getInstance().getColor(R.color.banner_middle_background_new))
        centerBarColor.postValue(ResourceHelper.getInstance().getColor(R.color.banner_middle_button_text_background_new))
        iconColor.postValue(ResourceHelper.getInstance().getColor(R.color.banner_middle_background_new))
        azimuthColor.postValue(ResourceHelper.getInstance().getColor(R.color.banner_middle_background_new))


        locationLabelIcon.postValue(R.drawable.ic_locationlabel)
        mapIcon.postValue(R.drawable.ic_map_gold)
        toolsIcon.postValue(R.drawable.ic_tools_gold)
        personalIcon.postValue(R.drawable.ic_personal_gold)
        accInfoIcon.postValue(R.drawable.btn_acc_info)
        infoHintColor.postValue(ResourceHelper.getInstance().getColor(R.color.banner_middle_button_text_background_new))
        jingweiduIcon.postValue(R.drawable.ic_jingweidu_gold)
    }

    /**
     * Differs from applyDarkTheme only in three colours: info_text for infoTitleColor and
     * infoValueColor, and Color.LTGRAY for infoLabelColor. It shares the dark drawables, including
     * the pointer.
     */
    fun applyGrayTheme() {
        titleColor.value=(ResourceHelper.getInstance().getColor(R.color.titleblack))
        titleIconColor.value=(
            ResourceHelper.getInstance().getColor(R.color.titleblack)
        )
        statusColor.value=(
            ResourceHelper.getInstance().getColor(R.color.pureblack)
        )


        infoTitleColor.postValue(ResourceHelper.getInstance().getColor(R.color.info_text))
        infoValueColor.postValue(ResourceHelper.getInstance().getColor(R.color.info_text))
        backgroundColor.postValue(ResourceHelper.getInstance().getColor(R.color.infovaluedesignclr))
        infoLabelColor.postValue(Color.LTGRAY)
        buttonColor.postValue(ResourceHelper.getInstance().getColor(R.color.centerbardesignclr))
        centerBarColor.postValue(ResourceHelper.getInstance().getColor(R.color.infovaluedesignclr))
        iconColor.postValue(ResourceHelper.getInstance().getColor(R.color.centerbardesignclr))
        azimuthColor.postValue(ResourceHelper.getInstance().getColor(R.color.centerbardesignclr))

        locationLabelIcon.postValue(R.drawable.ic_locationlabel)
        mapIcon.postValue(R.drawable.ic_map_dark)
        toolsIcon.postValue(R.drawable.ic_tools_dark)
        personalIcon.postValue(R.drawable.ic_personal_dark)
        pointerIcon.postValue(R.drawable.ic_pointer_dark)
        accInfoIcon.postValue(R.drawable.btn_acc_info)
        infoHintColor.postValue(ResourceHelper.getInstance().getColor(R.color.infovaluedesignclr))
        jingweiduIcon.postValue(R.drawable.ic_jingweidu_dark)
    }

    /**
     * Follows the same two-colour pattern as gold and white. green5 goes to button, icon and
     * azimuth, and themegreenbarbng goes to text, background, bar and hint.
     */
    fun applyGreenTheme() {
        titleColor.value=(ResourceHelper.getInstance().getColor(R.color.titleblack))

        titleIconColor.value=(
            ResourceHelper.getInstance().getColor(R.color.titleblack)
        )
        statusColor.value=(
            ResourceHelper.getInstance().getColor(R.color.pureblack)
        )


        infoTitleColor.postValue(ResourceHelper.getInstance().getColor(R.color.themegreenbarbng))
        infoValueColor.postValue(ResourceHelper.getInstance().getColor(R.color.themegreenbarbng))
        backgroundColor.postValue(ResourceHelper.getInstance().getColor(R.color.themegreenbarbng))
        infoLabelColor.postValue(ResourceHelper.getInstance().getColor(R.color.themegreenbarbng))
        buttonColor.postValue(ResourceHelper.getInstance().getColor(R.color.green5))
        centerBarColor.postValue(ResourceHelper.getInstance().getColor(R.color.themegreenbarbng))
        iconColor.postValue(ResourceHelper.getInstance().getColor(R.color.green5))
        azimuthColor.postValue(ResourceHelper.getInstance().getColor(R.color.green5))

        locationLabelIcon.postValue(R.drawable.ic_locationlabel)
        mapIcon.postValue(R.drawable.ic_map_green)
        toolsIcon.postValue(R.drawable.ic_tools_green)
        personalIcon.postValue(R.drawable.ic_personal_green)
        accInfoIcon.postValue(R.drawable.btn_acc_green)
        infoHintColor.postValue(ResourceHelper.getInstance().getColor(R.color.themegreenbarbng))
        jingweiduIcon.postValue(R.drawable.ic_jingweidu_green)
    }

    /**
     * infoHintColor is posted before the icons here. The order has no effect because each
     * postValue targets a different LiveData.
     */
    fun applyWhiteTheme() {
        titleColor.value=(ResourceHelper.getInstance().getColor(R.color.titleblack))
        titleIconColor.value=(
            ResourceHelper.getInstance().getColor(R.color.titleblack)
        )
        statusColor.value=(
            ResourceHelper.getInstance().getColor(R.color.pureblack)
        )


        infoTitleColor.postValue(ResourceHelper.getInstance().getColor(R.color.themewhitebarbng))
        infoValueColor.postValue(ResourceHelper.getInstance().getColor(R.color.themewhitebarbng))
        backgroundColor.postValue(ResourceHelper.getInstance().getColor(R.color.themewhitebarbng))
        infoLabelColor.postValue(ResourceHelper.getInstance().getColor(R.color.themewhitebarbng))
        buttonColor.postValue(ResourceHelper.getInstance().getColor(R.color.themewhiteiconcolor))
        centerBarColor.postValue(ResourceHelper.getInstance().getColor(R.color.themewhitebarbng))
        iconColor.postValue(ResourceHelper.getInstance().getColor(R.color.themewhiteiconcolor))
        azimuthColor.postValue(ResourceHelper.getInstance().getColor(R.color.themewhiteiconcolor))
        infoHintColor.postValue(ResourceHelper.getInstance().getColor(R.color.themewhitebarbng))

        locationLabelIcon.postValue(R.drawable.ic_locationlabel)
        mapIcon.postValue(R.drawable.ic_map_white)
        toolsIcon.postValue(R.drawable.ic_tools_white)
        personalIcon.postValue(R.drawable.ic_personal_white)
        accInfoIcon.postValue(R.drawable.btn_acc_white)
        jingweiduIcon.postValue(R.drawable.ic_jingweidu_white)
    }

    // Names the layouts' bindings read the theme under.
    fun getTextColor() = infoValueColor
    /**
     * getTopTextColor and getLatitudeColor return the same azimuthColor object, so they always
     * change together.
     */
    fun getTopTextColor() = azimuthColor
    /**
     * getRightTextColor and getTrueNorthColor both return infoLabelColor. These getters hand out
     * the live objects themselves, so anything posted through one name reaches every view bound
     * under another.
     */
    fun getRightTextColor() = infoLabelColor
    fun getLatitudeColor() = azimuthColor
    fun getTimeColor() = infoTitleColor
    fun getTrueNorthColor() = infoLabelColor
    fun getMagneticColor() = infoHintColor
    fun getSettingButtonBackgroundColor() = buttonColor
    /**
     * The calibration background and the separator share centerBarColor, so no theme can colour
     * them differently.
     */
    fun getCalibrationBackgroundColor() = centerBarColor
    fun getSeparatorColor() = centerBarColor
    fun getDetailIconColor() = iconColor
    fun getTrueNorthIconColor() = iconColor
    fun getExtraIconColor() = iconColor
    fun getMagneticIconColor() = iconColor
    fun getAccuracyIcon() = accInfoIcon
    fun getLabelIcon() = locationLabelIcon
    fun getTitleIcon() = jingweiduIcon
    fun getTrueNorthIcon() = pointerIcon
    /**
     * getNavigationVisible and getBottomBarLive return the same baseColor object. This class never
     * assigns it a value.
     */
    fun getNavigationVisible() = baseColor
    fun getBottomBarLive() = baseColor
    fun getSplitLinesLive() = altColor

    companion object {
        private var instance: ThemeManager? = null

        /**
         * Creates the ThemeManager on the first call and returns that same object afterwards. The
         * first call runs every field initializer, so this is where the starting ResourceHelper
         * colour lookups happen.
         */
        fun getInstance(): ThemeManager {
            if (instance == null) {
                instance = ThemeManager()
            }
            return instance!!
        }
    }
}
