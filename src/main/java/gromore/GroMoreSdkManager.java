package gromore;

import android.content.Context;

import com.alrelio.brinorix.baseutil.csj.CsjManagerHolder;
import com.bytedance.sdk.openadsdk.TTAdManager;

/** GroMore is the mediation layer of the CSJ SDK: it starts through the same holder and publishes the same state. */
public class GroMoreSdkManager {
    public static void init(Context context) {
        CsjManagerHolder.init(context);
    }

    public static void start() {
        CsjManagerHolder.start();
    }

    public static TTAdManager get() {
        return CsjManagerHolder.get();
    }
}
