// Stand-in for Tencent GDT: complaint callback.
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
