// Stand-in for AndroidAutoSize: the sub-unit adapted besides dp/sp.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT
}
