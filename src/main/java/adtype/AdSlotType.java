/*
 * The two kinds of ad slot: interstitial and splash.
 */
package adtype;

public enum AdSlotType { INTERSTITIAL, SPLASH }
