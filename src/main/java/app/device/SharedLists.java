/*
 * Two raw static lists shared by all code in the process.
 */
package app.device;

import java.util.ArrayList;

public abstract class SharedLists {
    public static ArrayList pendingItems = new ArrayList<>();
    public static ArrayList cachedItems = new ArrayList<>();
}
