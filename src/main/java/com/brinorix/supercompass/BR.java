package com.brinorix.supercompass;

/** Variable ids of the app's bindings; LiveData changes arrive with _all (0). */
public class BR {
    public static final int _all = 0;
}
