package androidx.databinding.library.baseAdapters;

/** Binding variable ids shared by the modules (the mappers' tables hold the same numbers). */
public class BR {
    public static final int _all = 0;
    public static final int RecyclerViewBean = 1;
}
