package binding;

/** Variable ids of the feng-shui bindings; LiveData changes arrive with liveData (0). */
public class DataBindingVariables {
    public static final int liveData = 0;
    public static final int allToolsViewModel = 3;
    public static final int compassViewModel = 4;
}
