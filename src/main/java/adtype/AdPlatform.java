/*
 * The ad platforms the ad code can choose between, plus DEFAULT.
 */
package adtype;

public enum AdPlatform { DEFAULT, CSJ, GROMORE, GDT, SHBEIZI }
