/*
 * Lazily created shared holder of four string fields, three of them readable through getters.
 */
package com.alrelio.brinorix.baseutil;

import java.util.Objects;

import app.dialog.StringUtils;

public class ValueHolder {

    private static ValueHolder instance;

    public static ValueHolder getInstance() {
        if(Objects.isNull(instance)){
            instance = new ValueHolder();
        }
        return instance;
    }

    private String primary = "";
    private String secondary = "null";
    private String tertiary = "";
    private String quaternary = "";

    public String getQuaternary() {
        return quaternary;
    }

    public String getPrimary() {
        return primary;
    }

    public String getTertiary() {
        return tertiary;
    }

    public void setQuaternary(String quaternary) {
        // Each setter skips input that StringUtils.isEmpty reports empty and input equal to the
        // current value ignoring case. So with quaternary "abc", setting "ABC" keeps "abc". Once a
        // field is non-empty, its setter can't clear it.
        if(!StringUtils.isEmpty(quaternary)  && !quaternary.equalsIgnoreCase(this.quaternary)){
            this.quaternary = quaternary;
        }
    }

    public void setPrimary(String proxyServer) {
        if(!StringUtils.isEmpty(proxyServer)  && !proxyServer.equalsIgnoreCase(primary)){
            primary = proxyServer;
        }
    }

    public void setTertiary(String tertiary) {
        if(!StringUtils.isEmpty(tertiary)  && !tertiary.equalsIgnoreCase(this.tertiary)){
            this.tertiary = tertiary;
        }
    }
}
