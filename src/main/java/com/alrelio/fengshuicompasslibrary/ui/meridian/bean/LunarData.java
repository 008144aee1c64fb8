/*
 * Plain data holder for one record: an id, names, time strings, health and meridian tip texts, a
 * picture path, a shichen number, a free flag and a nested MeridianFlow. It has only getters and
 * setters and no logic. When read with Gson as an element of LunarDataList, fields are matched by
 * their Java names, since none carry annotations. Absent keys keep the defaults: 0 for id, false
 * for free and null for the rest.
 */
package com.alrelio.fengshuicompasslibrary.ui.meridian.bean;

public class LunarData {

    private int id;

    private String name;

    private String shortName;

    private String time;

    private String oldTime;

    private String appWidgetHealth;

    private String healthTip;

    private String healthTipInfo;

    private MeridianFlow meridianFlow;

    /**
     * Boxed so it can be null when no value was set or parsed; getShichen then returns null, and
     * unboxing that into an int throws NullPointerException.
     */
    private Integer shichen;

    private String picPath;

    private String meridianTip;

    private String meridianTipName;

    private String healthTipName;

    private boolean free;

    public String getAppWidgetHealth() {
        return appWidgetHealth;
    }

    public String getHealthTip() {
        return healthTip;
    }

    public String getHealthTipInfo() {
        return healthTipInfo;
    }

    public String getHealthTipName() {
        return healthTipName;
    }

    public int getId() {
        return id;
    }

    public MeridianFlow getMeridianFlow() {
        return meridianFlow;
    }

    public String getMeridianTip() {
        return meridianTip;
    }

    public String getMeridianTipName() {
        return meridianTipName;
    }

    public String getName() {
        return name;
    }

    public String getOldTime() {
        return oldTime;
    }

    public String getPicPath() {
        return picPath;
    }

    public Integer getShichen() {
        return shichen;
    }

    public String getShortName() {
        return shortName;
    }

    public String getTime() {
        return time;
    }

    public boolean isFree() {
        return free;
    }

    public void setAppWidgetHealth(String appWidgetHealth) {
        this.appWidgetHealth = appWidgetHealth;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setHealthTip(String healthTip) {
        this.healthTip = healthTip;
    }

    public void setHealthTipInfo(String healthTipInfo) {
        this.healthTipInfo = healthTipInfo;
    }

    public void setHealthTipName(String healthTipName) {
        this.healthTipName = healthTipName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMeridianFlow(MeridianFlow meridianFlow) {
        this.meridianFlow = meridianFlow;
    }

    public void setMeridianTip(String meridianTip) {
        this.meridianTip = meridianTip;
    }

    public void setMeridianTipName(String meridianTipName) {
        this.meridianTipName = meridianTipName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldTime(String oldTime) {
        this.oldTime = oldTime;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    /**
     * Takes a primitive int, so this setter cannot put null back once a value is set.
     */
    public void setShichen(int shichen) {
        this.shichen = shichen;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setTime(String time) {
        this.time = time;
    }


    /**
     * Nested value of four private strings: child, origin, parent and self.
     */
    public static class MeridianFlow{
        private String child;

        private String origin;

        private String parent;

        private String self;


    }
}
