// Stand-in for af-pay: an Alipay payment result.
package cn.ieclipse.pay.alipay;

public class PayResult {
    private final String memo;

    public PayResult(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }
}
