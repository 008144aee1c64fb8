/*
 * Describes one purchasable combo card. It holds an id, a recharge type, a month count, four
 * prices (expected and real, for the whole term and for the first month), an enable flag and a
 * selection flag. It also holds display texts, a bngsvg string and a nested Colors group of four
 * colour strings. Every field has a getter and setter, and no method checks how fields relate, so
 * realPrice may, for instance, exceed expectedPrice.
 */
package com.brinorix.compass.loginandpay.beans;

public class ItemCombo {

    /**
     * Package-private, so classes in this package can also read and write uid directly, besides
     * using the accessors.
     */
    String uid;

    /**
     * Null until setRechargeTypeEnum is called; toString then prints null.
     */
    private RechargeTypeEnum rechargeTypeEnum;

    /**
     * Public field that isSelected() and setSelected() also use, so direct writes and setter calls
     * change the same state.
     */
    public boolean isSelected;

    /**
     * The numbers default to zero and enable defaults to false, so a freshly built combo reads as
     * disabled with zero prices until its setters run.
     */
    private int monthCount = 0;
    private long expectedPrice = 0;
    private long realPrice = 0;
    private long expectedFirstMonthPrice = 0;
    private long realFirstMonthPrice = 0;
    private boolean enable = false;
    private String cardnick;
    private String cardname;
    /**
     * bngsvg starts empty while cardnick and cardname start null, so toString shows bngsvg='' but
     * cardnick='null'.
     */
    private String bngsvg = "";
    /**
     * Starts as its own Colors instance, so getColors returns non-null unless setColors(null) is
     * called.
     */
    private Colors colors = new Colors();

    public String getCardnick() {
        return cardnick;
    }

    public void setCardnick(String cardnick) {
        this.cardnick = cardnick;
    }

    public Colors getColors() {
        return colors;
    }

    public void setColors(Colors colors) {
        this.colors = colors;
    }

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public String getBngsvg() {
        return bngsvg;
    }

    public void setBngsvg(String bngsvg) {
        this.bngsvg = bngsvg;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public RechargeTypeEnum getRechargeTypeEnum() {
        return rechargeTypeEnum;
    }

    public void setRechargeTypeEnum(RechargeTypeEnum rechargeTypeEnum) {
        this.rechargeTypeEnum = rechargeTypeEnum;
    }

    public int getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(int monthCount) {
        this.monthCount = monthCount;
    }

    public long getRealFirstMonthPrice() {
        return realFirstMonthPrice;
    }

    public void setRealFirstMonthPrice(long realFirstMonthPrice) {
        this.realFirstMonthPrice = realFirstMonthPrice;
    }

    public long getExpectedFirstMonthPrice() {
        return expectedFirstMonthPrice;
    }

    public void setExpectedFirstMonthPrice(long expectedFirstMonthPrice) {
        this.expectedFirstMonthPrice = expectedFirstMonthPrice;
    }

    public long getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(long realPrice) {
        this.realPrice = realPrice;
    }

    public long getExpectedPrice() {
        return expectedPrice;
    }

    public void setExpectedPrice(long expectedPrice) {
        this.expectedPrice = expectedPrice;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Output looks like ItemCombo{uid='u1', rechargeTypeEnum=NONE, monthCount=0, ...,
     * isEnable=false, ..., colors=Colors{cardnickcolor='', ...}}. The enable field is printed
     * under the label isEnable, and isSelected is left out.
     */
    @Override
    public String toString() {
        return "ItemCombo{" +
                "uid='" + uid + '\'' +
                ", rechargeTypeEnum=" + rechargeTypeEnum +
                ", monthCount=" + monthCount +
                ", expectedPrice=" + expectedPrice +
                ", realPrice=" + realPrice +
                ", expectedFirstMonthPrice=" + expectedFirstMonthPrice +
                ", realFirstMonthPrice=" + realFirstMonthPrice +
                ", isEnable=" + enable +
                ", cardnick='" + cardnick + '\'' +
                ", cardname='" + cardname + '\'' +
                ", bngsvg='" + bngsvg + '\'' +
                ", colors=" + colors +
                '}';
    }

    /**
     * Four display colour strings, each starting empty and stored exactly as given, with no format
     * check.
     */
    public static class Colors {
        private String cardnickcolor = "";

        public String getCardnamecolor() {
            return cardnamecolor;
        }

        public String getCardnickcolor() {
            return cardnickcolor;
        }

        public String getDayscolor() {
            return dayscolor;
        }

        public String getPricecolor() {
            return pricecolor;
        }

        public void setCardnamecolor(String cardnamecolor) {
            this.cardnamecolor = cardnamecolor;
        }

        public void setCardnickcolor(String cardnickcolor) {
            this.cardnickcolor = cardnickcolor;
        }

        public void setDayscolor(String dayscolor) {
            this.dayscolor = dayscolor;
        }

        public void setPricecolor(String pricecolor) {
            this.pricecolor = pricecolor;
        }

        private String cardnamecolor = "";
        private String dayscolor = "";
        private String pricecolor = "";

        /**
         * Prints the colours in the order nick, name, days, price.
         */
        @Override
        public String toString() {
            return "Colors{" +
                    "cardnickcolor='" + cardnickcolor + '\'' +
                    ", cardnamecolor='" + cardnamecolor + '\'' +
                    ", dayscolor='" + dayscolor + '\'' +
                    ", pricecolor='" + pricecolor + '\'' +
                    '}';
        }
    }
}
