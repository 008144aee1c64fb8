// Stand-in for RxPermissions: asks the system through a headless fragment and emits one Permission for the whole set
// (granted when every name is).
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits only the granted flag, while the combined Permission from RxPermissions also carries
     * the joined names and whether a rationale should be shown.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.create(emitter -> {
            List<String> ask = new ArrayList<>();
            for (String p : permissions) {
                if (!isGranted(p)) {
                    ask.add(p);
                }
            }
            if (ask.isEmpty()) {
                emitter.onNext(new Permission(true));
                emitter.onComplete();
                return;
            }
            Asker asker = new Asker();
            asker.emitter = emitter;
            asker.names = ask;
            activity.getSupportFragmentManager().beginTransaction().add(asker, "RxPermissions").commitNow();
            asker.launcher.launch(ask.toArray(new String[0]));
        });
    }

    public static class Asker extends Fragment {
        ObservableEmitter<Permission> emitter;
        List<String> names;
        final ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        private void onResult(Map<String, Boolean> result) {
            if (emitter != null) {
                boolean granted = true;
                for (String n : names) {
                    granted &= Boolean.TRUE.equals(result.get(n));
                }
                emitter.onNext(new Permission(granted));
                emitter.onComplete();
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
