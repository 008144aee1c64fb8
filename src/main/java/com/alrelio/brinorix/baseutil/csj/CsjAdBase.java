package com.alrelio.brinorix.baseutil.csj;

/**
 * 穿山甲广告
 */

public abstract class CsjAdBase {
}
