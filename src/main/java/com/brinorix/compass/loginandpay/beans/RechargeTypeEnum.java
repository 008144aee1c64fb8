/*
 * The three values ItemCombo's rechargeTypeEnum can take.
 */
package com.brinorix.compass.loginandpay.beans;

public enum RechargeTypeEnum {
    NONE,
    SINGLERECHARGE,
    CONTINUOUSRECHARGE
}
