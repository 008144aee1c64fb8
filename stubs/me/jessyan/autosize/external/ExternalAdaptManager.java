// Stand-in for AndroidAutoSize: the stand-in adapts only where AutoSizeCompat is called, so there is nothing to cancel.
package me.jessyan.autosize.external;

public class ExternalAdaptManager {
    public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> activity) {
        return this;
    }
}
