/*
 * Gives fragments a shared paused state, driven by lifecycle and visibility callbacks, that
 * decides whether the fragment is registered on the default EventBus. A five-second-delayed,
 * eight-second-period timer calls j.a() only while that state is unpaused. Helper methods decode
 * resource bitmaps onto views and keep weak references to the resulting drawables, keyed by theme.
 * The drawable cache exists only between onCreateView and onDestroyView, so the drawable helpers
 * must be called inside that window.
 */
package net.peltetix.level;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mapapi.map.TextureMapView;
import com.brinorix.news.NewsApplication;
import com.brinorix.news.a.a;
import com.brinorix.news.a.j;
import com.brinorix.news.tools.AULog;
import com.brinorix.news.tools.BitmapRrcRecycler;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseFragment extends BaseVisibilityFragment {
    public NewsApplication mApplication = NewsApplication.instance;
    public float density;
    /**
     * This is created in onCreateView and nulled in onDestroyView, so the decode helpers that
     * write to it work only while a view exists. Values are weak references, so a cached drawable
     * can be reclaimed once no view holds it.
     */
    private WeakHashMap<String, WeakReference<BitmapDrawable>> drawableCache;
    public boolean isPrepared = false;
    /**
     * The field is tri-state: null until the first setPaused call, then true or false. It is
     * volatile because the timer task reads it on the Timer's own thread.
     */
    private volatile Boolean isPaused = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        density = mApplication.getResources().getDisplayMetrics().density;
        setOnVisibilityChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is cleared before the reference is dropped. The next onCreateView builds a fresh
        // one.
        drawableCache.clear();
        drawableCache=null;
    }

    /**
     * Walks the view tree depth first and passes each ImageView to
     * BitmapRrcRecycler.recycleViewBitMap. A TextureMapView returns before its children are
     * visited, so map views and anything nested inside them are left untouched.
     */
    private void recyclerImageViews(ViewGroup c) {
        if(c instanceof TextureMapView){
            AULog.i("recyclerImageViews", "TextureMapView");
            return;
        }
        for (int i = 0; i < c.getChildCount(); i++) {
            View v = c.getChildAt(i);
            if(v instanceof ViewGroup){
                recyclerImageViews((ViewGroup)v);
            }else if(v instanceof ImageView){
                BitmapRrcRecycler.recycleViewBitMap((ImageView)v);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cache is created here, not in onCreate, so each new view hierarchy starts with an
        // empty map.
        drawableCache = new WeakHashMap<>();
        isPrepared = true;
        return super.onCreateView(inflater, container,savedInstanceState);
    }

    @Override
    public void onDestroy() {
        isPrepared = false;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected void setBackgroundRes(Context context,View mView,String theme,int resId){
        mView.setBackgroundResource(resId);
    }

    protected void setBackgroundDrawable(Context context, View mView, String theme, int resId) {
        Bitmap pic = null;
        try {
            // If decoding runs out of memory, pic stays null and the view keeps whatever
            // background it had.
            pic = BitmapFactory.decodeResource(context.getResources(),
                    resId);
        } catch (java.lang.OutOfMemoryError e) {
            AULog.e("getSDCardImageBitmapByUrl", "OutOfMemoryError");
            System.gc();
            System.runFinalization();
        } finally {
            // This finally block runs after the catch as well. The null and isRecycled checks mean
            // only a usable bitmap is applied and cached.
            if (pic != null && !pic.isRecycled()) {
                BitmapDrawable mb=new BitmapDrawable(context.getResources(),pic);
                mView.setBackground(mb);
                WeakReference<BitmapDrawable> weakBitmapDrawable=new WeakReference<>(mb);
                // Entries are keyed by theme, so a repeated theme replaces the earlier entry
                // rather than adding another.
                drawableCache.put(theme,weakBitmapDrawable);
            }
        }
    }

    protected void setImageRes(Context context,ImageView mView,String theme,int resId){
        mView.setImageResource(resId);
    }

    protected void setImageDrawable(Context context, ImageView mView, String theme, int resId) {
        Bitmap pic = null;
        try {
            // The bitmap is decoded at a sample size derived from the view's current width. A view
            // not yet laid out reports width 0 and gets the full-size image.
            pic = decodeBimapForRsrBng(context, mView, resId);
        } catch (java.lang.OutOfMemoryError e) {
            AULog.e("getSDCardImageBitmapByUrl", "OutOfMemoryError");
            System.gc();
            System.runFinalization();
        } finally {
            if (pic != null && !pic.isRecycled()) {
                BitmapDrawable mb=new BitmapDrawable(context.getResources(),pic);
                mView.setImageDrawable(mb);
                WeakReference<BitmapDrawable> weakBitmapDrawable=new WeakReference<>(mb);
                drawableCache.put(theme,weakBitmapDrawable);
            }
        }
    }

    /**
     * Reads the bounds first, then decodes. Example: view 300 wide, image 600x400: w = 300*400/600
     * = 200, scalradio = 600/300 = 2, and outWidth becomes 300.
     */
    private Bitmap decodeBimapForRsrBng(Context context, ImageView imgvi, int resId) {
        Bitmap ret = null;
        int scalradio;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, opt);
        if (imgvi.getWidth() != 0) {
            int w = imgvi.getWidth() * opt.outHeight / opt.outWidth;
            // This uses integer division. For a 900-wide image in a 300-wide view it gives 3,
            // which BitmapFactory rounds down to a power of two, so 2. A view wider than the image
            // gives 0, which the decoder treats as no subsampling.
            scalradio = opt.outWidth / imgvi.getWidth();
            // outWidth and outHeight are output fields that the next decode overwrites. The
            // decoded size is set by inSampleSize alone.
            opt.outWidth = imgvi.getWidth();
            opt.outHeight = w;
            opt.inSampleSize = scalradio;
            opt.inJustDecodeBounds = false;
            ret = BitmapFactory.decodeResource(context.getResources(), resId, opt);
        } else {
            opt.inSampleSize = 1;
            opt.inJustDecodeBounds = false;
            ret = BitmapFactory.decodeResource(context.getResources(), resId, opt);
        }
        return ret;
    }

    public Boolean isPaused(){
        return isPaused;
    }

    /**
     * Despite its name, the parameter means paused. A value equal to the current state returns
     * early, so EventBus registration changes only on a real transition. The first call always
     * applies because isPaused starts null.
     */
    public void setPaused(boolean visible){
        if(isPaused!=null){
            if(isPaused==visible){
                return;
            }
        }
        isPaused=visible;
        if(visible){
            unregisterEventBus();
        }else{
            registerEventBus();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(a event) {
    }

    private TimerTask getLocationTimeTask;
    private Timer getLocationTimer;
    /**
     * Calls can repeat safely: the task and timer are built only when missing. The task runs on
     * the Timer's thread and calls j.a() only when isPaused is exactly false, so nothing fires
     * before the first setPaused.
     */
    protected void startTimer(){
        if(getLocationTimeTask==null){
            getLocationTimeTask=new TimerTask() {
                @Override
                public void run() {
                    if(isPaused!=null && !isPaused){
                        j.a();
                    }
                }
            };
        }
        if (getLocationTimer==null){
            getLocationTimer=new Timer("getLocationTimer");
            getLocationTimer.schedule(getLocationTimeTask,5 * 1000,8 * 1000);
        }
    }

    /**
     * Both references are nulled after cancelling, so a later startTimer builds a new Timer. A
     * cancelled Timer cannot schedule again.
     */
    protected void stopTimer(){
        if(getLocationTimer!=null){
            getLocationTimer.cancel();
            if (getLocationTimeTask!=null){
                getLocationTimeTask.cancel();
            }
            getLocationTimer=null;
            getLocationTimeTask=null;
        }
    }

    public void registerEventBus(){
        // Registration is checked first because registering the same subscriber twice makes
        // EventBus throw.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus(){
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment resumes on start only when it is visible. onStop below always pauses it.
        if(isFragmentVisible()){
            setPaused(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        setPaused(true);
    }

    @Override
    public void onFragmentVisibilityChanged(boolean visible) {
        super.onFragmentVisibilityChanged(visible);
        if(isFragmentVisible()){
            setPaused(false);
        }else{
            setPaused(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The fragment is paused exactly when it is not visible to the user. setPaused ignores the
        // call if the state is already the same.
        setPaused(!isVisibleToUser);
    }
}
