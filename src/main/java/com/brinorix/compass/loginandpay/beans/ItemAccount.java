/*
 * Read-only record of one account change: a timestamp, a description, and for both cash and coins
 * the amount before, the amount after and the change itself. Each of these numbers is stored on
 * its own, so nothing checks that before plus change equals after.
 */
package com.brinorix.compass.loginandpay.beans;

import java.util.Date;

public class ItemAccount {
    private Date accountChangeTime;
    private String changeContent;
    private int cashChange;
    private int cashBefore;
    private int cashAfter;
    private int coinsChange;
    private int coinsBefore;
    private int coinsAfter;

    public Date getAccountChangeTime() {
        return accountChangeTime;
    }

    public String getChangeContent() {
        return changeContent;
    }

    public int getCashChange() {
        return cashChange;
    }

    public int getCashBefore() {
        return cashBefore;
    }

    public int getCashAfter() {
        return cashAfter;
    }

    public int getCoinsChange() {
        return coinsChange;
    }

    public int getCoinsBefore() {
        return coinsBefore;
    }

    public int getCoinsAfter() {
        return coinsAfter;
    }
}
