/*
 * One withdrawal choice: a float amount, a string key and a selection flag, all set through plain
 * setters with defaults 0, null and false. Nothing links the key to the amount or keeps only one
 * option selected.
 */
package com.brinorix.compass.loginandpay.beans;

public class ItemWithdrawCombo {
    private float withdrawAmount;

    private String withdrawKey;

    private boolean isSelected;

    public float getWithdrawAmount() {
        return withdrawAmount;
    }

    public String getWithdrawKey() {
        return withdrawKey;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setWithdrawAmount(float withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public void setWithdrawKey(String withdrawKey) {
        this.withdrawKey = withdrawKey;
    }
}
