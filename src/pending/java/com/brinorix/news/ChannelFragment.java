/*
 * Hosts one news channel page in a WebView and reports page start and end events for the selected
 * channel to ResumedActivityTracker. The channel index comes from the "position" argument that
 * newInstance sets and onCreate reads. setPosition ends tracking for the old channel before
 * starting it for the new one, and onStop ends it. initWebView configures and loads the WebView
 * and onDestroyView tears it down. Back presses forwarded by the host activity step back through
 * the WebView history before finishing the activity.
 */
package com.brinorix.news;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alrelio.brinorix.baseutil.DelayedTaskRunner;
import com.alrelio.brinorix.baseutil.ResumedActivityTracker;

public class ChannelFragment extends Fragment {
    private final String name = getClass().getSimpleName();
    private static final String ARG_POSITION = "position";

    /**
     * Index into Channel.values(); it stays 0 until onCreate reads the argument.
     */
    private int position;
    private WebView mWebView;
    public ChannelFragment() {
    }

    public static ChannelFragment newInstance(int position) {
        ChannelFragment f = new ChannelFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Ends the page for the current index, then starts it for the new one. For example, switching
     * from 0 to 2 ends the title of values()[0] and starts values()[2]. Any exception, such as
     * from an index outside Channel.values(), is swallowed.
     */
    public void setPosition(int position) {
        try {

            ResumedActivityTracker.getInstance().onPageEnd(getActivity(),Channel.values()[this.position].getTitle());
        } catch (Exception e) {

        }
        this.position = position;
        try {

            ResumedActivityTracker.getInstance().onPageStart(getActivity(),Channel.values()[this.position].getTitle());
        } catch (Exception e) {

        }
    }

    @Override
    public void onStop() {
        try {

            // Pairs with the onPageStart made in onCreate or setPosition.
            ResumedActivityTracker.getInstance().onPageEnd(getActivity(),Channel.values()[this.position].getTitle());
        } catch (Exception e) {

        }
        super.onStop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance. If no arguments bundle exists, getArguments()
        // returns null and this line throws.
        position = getArguments().getInt(ARG_POSITION);
        try {

            ResumedActivityTracker.getInstance().onPageStart(getActivity(),Channel.values()[this.position].getTitle());
        } catch (Exception e) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the layout params on its root are ignored. It
        // must contain wb_news, which initWebView looks up.
        return inflater.inflate(R.layout.ll_fragmemt,null,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSelectedCpuWebPage();
    }

    /**
     * Does nothing until the fragment's view exists. Every navigation is kept inside this WebView.
     * When the initial url finishes loading, its history is cleared, so canGoBack is false on that
     * page and a back press finishes the activity.
     */
    private void initWebView(final String url) {
        if (getView()==null) {
            return;
        }
        mWebView = getView().findViewById(R.id.wb_news);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url2) {
                // Compares against the url given to initWebView, so only the starting page resets
                // the history; pages reached later keep theirs.
                if (url.equals(url2)) {
                    /* 清除历史会话 */
                    mWebView.clearHistory();
                }
            }
        });
        mWebView.loadUrl(url);
    }

    /**
     * Posts initWebView through DelayedTaskRunner to the UI thread, because WebView must be used
     * on the main thread.
     */
    private void handleWebViewLayout(final String url) {
        try {

            DelayedTaskRunner.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initWebView(url);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Declaration order matters: a position indexes values(), so reordering the entries changes
     * which channel each saved position opens.
     */
    public enum Channel {
        CHANNEL_REDIAN(1021,"热点","https://cpu.baidu.com/1021/YOUR_CPU_APP_ID?scid=15255"),
        CHANNEL_BENDI(1080,"本地","https://cpu.baidu.com/1080/YOUR_CPU_APP_ID?scid=15254"),
        CHANNEL_SHIPIN(1033,"视频","https://cpu.baidu.com/1033/YOUR_CPU_APP_ID?scid=15252"),
        CHANNEL_ENTERTAINMENT(1001,"娱乐","https://cpu.baidu.com/1001/YOUR_CPU_APP_ID?scid=12243"),
        CHANNEL_FINANCE(1006,"财经","https://cpu.baidu.com/1006/YOUR_CPU_APP_ID?scid=12357"),
        CHANNEL_SPORTS(1002,"体育","https://cpu.baidu.com/1002/YOUR_CPU_APP_ID?scid=12351"),
        CHANNEL_PICTURE(1040,"游戏","https://cpu.baidu.com/1040/YOUR_CPU_APP_ID?scid=12356"),
        CHANNEL_AUTOMOTIVE(1007,"汽车","https://cpu.baidu.com/1007/YOUR_CPU_APP_ID?scid=12353"),
        CHANNEL_MOBILE(1005,"手机","https://cpu.baidu.com/1005/YOUR_CPU_APP_ID?scid=12350"),
        CHANNEL_HUWAI(1081,"户外","https://cpu.baidu.com/1081/YOUR_CPU_APP_ID?query=户外,野营,远足,探险,考古,马拉松,郊游,旅游&scid=12345");
        private int channelId;
        private String title;
        private String url;
        Channel(int channelId,String title, String url) {
            this.channelId = channelId;
            this.title = title;
            this.url = url;
        }
        public String getTitle() {
            return title;
        }
    }

    private void showSelectedCpuWebPage() {
    }
    /**
     * The WebView is detached from its parent before it is stopped and cleared. Any Throwable from
     * destroy is caught so this teardown cannot end onDestroyView with an exception.
     */
    private void destroyWebview() {
        if (mWebView!=null) {
            ViewParent viewParent = mWebView.getParent();
            if (viewParent!=null) {
                ((ViewGroup)viewParent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            }
        }
    }
    public void show() {
        showSelectedCpuWebPage();
    }
    /**
     * The host activity calls this for key presses, and only the back key is handled. The activity
     * is finished when the view is gone or detached, when the WebView was never set up, or when it
     * has no history. Otherwise the WebView goes back one page.
     */
    public void myOnKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Check if the key event was the Back button and if there's history
            try {
                if (getView()==null || getView().getParent()==null || mWebView == null || !mWebView.canGoBack()) {
                    getActivity().finish();
                } else {
                    mWebView.goBack();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            destroyWebview();
        } catch (Exception e) {

        }
    }
}
