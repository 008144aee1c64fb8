package app.dialog;

/**
 * Result of a permission request made through PermissionDialogHelper. After the user confirms the
 * explanation dialog, launcher (set by the helper) shows the request.
 */
public abstract class PermissionCallback {
    public Runnable launcher;

    public abstract void onGranted();

    public abstract void onDenied();

    /** Runs right before onGranted or onDenied. */
    public void beforeResult() {
    }

    public void onAlreadyGranted() {
    }

    /** The explanation dialog went away without a choice: neither onGranted nor onDenied follows. */
    public void onSkipped() {
    }

    public void onConfirmed() {
        if (launcher != null) {
            launcher.run();
        } else {
            launchDefault();
        }
    }

    /** Without a FragmentActivity to ask from, the request can't be shown: it counts as denied. */
    public void launchDefault() {
        onDenied();
    }
}
