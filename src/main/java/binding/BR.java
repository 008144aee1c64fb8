package binding;

/** Variable ids of the account bindings; LiveData changes arrive with _all (0). */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 3;
    public static final int withDrawViewModel = 4;
}
