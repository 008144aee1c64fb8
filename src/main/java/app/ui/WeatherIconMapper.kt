/*
 * Maps a weather description string to a drawable resource id. populateMappings fills two maps:
 * iconKeywords, from a comma-joined list of descriptions to a WeatherType label, and iconResIds,
 * from that label to a drawable. getIconForWeather looks a description up through both maps and
 * falls back to R.drawable.ic_qing on any miss. The shared object from getInstance starts with
 * empty maps, so populateMappings must run on it before lookups can return anything but the
 * fallback.
 */
package app.ui

import com.alrelio.brinorix.baseutil.R

class WeatherIconMapper {
    /**
     * Each label is both the value stored in iconKeywords and the key into iconResIds.
     */
    enum class WeatherType(val label: String) {
        QING("晴"),
        DUOYUN("多云"),
        YIN("阴"),
        FENG("风"),
        JUFENG("飓风"),
        MAI("霾"),
        YU("雨"),
        LEIZHENYU("雷阵雨"),
        BAOYU("暴雨"),
        ZHENYUBINGBAO("阵雨冰雹"),
        YUJIAXUE("雨夹雪"),
        DONGYU("冻雨"),
        XUE("雪"),
        BAOXUE("暴雪"),
        FUCHEN("浮尘"),
        YANGSHA("扬沙"),
        SHACHENBAO("沙尘暴"),
        LONGJUANFENG("龙卷风"),
        WU("雾"),
        NONGWU("浓雾")
    }

    // Keys are comma-separated weather descriptions that share one weather type label
    private val iconKeywords = mutableMapOf<String, String>()
    /**
     * Keyed by WeatherType label; populateMappings gives each of the 20 labels a drawable.
     */
    private val iconResIds = mutableMapOf<String, Int>()

    /**
     * Splits each key on commas and compares every piece to the whole input with ==, with no
     * trimming or partial matching. For example, 小雨 matches the key starting 雨,小雨, which gives
     * YU's label and then R.drawable.ic_yu. By contrast, 小雨转中雨 matches no piece and returns
     * ic_qing. 强风/劲风 stays a single piece, since only commas split.
     */
    fun getIconForWeather(weather: String): Int {
        // mutableMapOf keeps insertion order, so if a description were listed under two keys, the
        // key put first in populateMappings would win.
        iconKeywords.keys.forEach {
            if (it.split(",").any { it_ -> it_ == weather }) {
                return iconResIds[iconKeywords[it]] ?: R.drawable.ic_qing
            }
        }
        return R.drawable.ic_qing
    }

    /**
     * Uses plain assignment with fixed values, so calling it again rewrites the same entries.
     */
    fun populateMappings() {
        iconKeywords["晴,热"]= WeatherType.QING.label
        iconKeywords["少云,晴间多云,多云"]= WeatherType.DUOYUN.label
        iconKeywords["阴,平静,冷"]= WeatherType.YIN.label
        iconKeywords["有风,微风,和风,清风,强风/劲风,疾风,大风"]= WeatherType.FENG.label
        iconKeywords["烈风,风暴,狂爆风,飓风,热带风暴"]= WeatherType.JUFENG.label
        iconKeywords["霾,中度霾,重度霾,严重霾"]= WeatherType.MAI.label
        iconKeywords["雨,小雨,中雨,大雨,小雨-中雨,中雨-大雨,毛毛雨/细雨"]= WeatherType.YU.label
        iconKeywords["阵雨,雷阵雨,强阵雨,强雷阵雨,极端降雨"]= WeatherType.LEIZHENYU.label
        iconKeywords["暴雨,大暴雨,特大暴雨,大雨-暴雨,暴雨-大暴雨,大暴雨-特大暴雨"]= WeatherType.BAOYU.label
        iconKeywords["雷阵雨并伴有冰雹"]= WeatherType.ZHENYUBINGBAO.label
        iconKeywords["雨雪天气,雨夹雪,阵雨夹雪"]= WeatherType.YUJIAXUE.label
        iconKeywords["冻雨"]= WeatherType.DONGYU.label
        iconKeywords["雪,阵雪,小雪,中雪,大雪,小雪-中雪,中雪-大雪"]= WeatherType.XUE.label
        iconKeywords["暴雪,大雪-暴雪"]= WeatherType.BAOXUE.label
        iconKeywords["浮尘"]= WeatherType.FUCHEN.label
        iconKeywords["扬沙"]= WeatherType.YANGSHA.label
        iconKeywords["沙尘暴,强沙尘暴"]= WeatherType.SHACHENBAO.label
        iconKeywords["龙卷风"]= WeatherType.LONGJUANFENG.label
        iconKeywords["雾,轻雾,大雾"]= WeatherType.WU.label
        iconKeywords["浓雾,强浓雾,特强浓雾"]= WeatherType.NONGWU.label

        iconResIds[WeatherType.BAOXUE.label] = R.drawable.ic_baoxue
        iconResIds[WeatherType.FENG.label] = R.drawable.ic_feng
        iconResIds[WeatherType.BAOYU.label] = R.drawable.ic_baoyu
        iconResIds[WeatherType.DONGYU.label] = R.drawable.ic_dongyu
        iconResIds[WeatherType.DUOYUN.label] = R.drawable.ic_duoyun
        iconResIds[WeatherType.JUFENG.label] = R.drawable.ic_jufeng
        iconResIds[WeatherType.FUCHEN.label] = R.drawable.ic_fuchen
        iconResIds[WeatherType.ZHENYUBINGBAO.label] = R.drawable.ic_zhenyubingbao
        iconResIds[WeatherType.LONGJUANFENG.label] = R.drawable.ic_longjuanfeng
        iconResIds[WeatherType.SHACHENBAO.label] = R.drawable.ic_shachenbao
        iconResIds[WeatherType.QING.label] = R.drawable.ic_qing
        iconResIds[WeatherType.WU.label] = R.drawable.ic_wu
        iconResIds[WeatherType.MAI.label] = R.drawable.ic_mai
        iconResIds[WeatherType.XUE.label] = R.drawable.ic_xue
        iconResIds[WeatherType.YANGSHA.label] = R.drawable.ic_yangsha
        iconResIds[WeatherType.NONGWU.label] = R.drawable.ic_nongwu
        iconResIds[WeatherType.YIN.label] = R.drawable.ic_yin
        iconResIds[WeatherType.YUJIAXUE.label] = R.drawable.ic_yujiaxue
        iconResIds[WeatherType.YU.label] = R.drawable.ic_yu
        iconResIds[WeatherType.LEIZHENYU.label] = R.drawable.ic_leizhenyu
    }

    companion object {
        private val instance = WeatherIconMapper()

        fun getInstance() = instance
    }
}
