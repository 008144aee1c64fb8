/*
 * The ad kinds the ad code tells apart, one value each.
 */
package adtype;

public enum AdType { SPLASH, INTERSTITIAL, INTERSTITIALUNIVERSAL }
