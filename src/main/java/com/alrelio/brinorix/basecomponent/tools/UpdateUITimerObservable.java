/*
 * Drives periodic UI updates from two lazily created single-thread scheduled executors. The fast
 * one leaves 15 ms between runs; each run eases the displayed angle toward the latest orientation
 * event and feeds the sample to every registered renderer. The other runs named sets of plain
 * Runnables at their own period. Registration and removal go through postInMainThread, while the
 * timer tasks walk the same sets under the same locks. EventBus puts orientation events into a
 * volatile field and passes location events to registered callbacks; an executor is shut down when
 * its last task is cancelled and rebuilt on the next registration.
 */
package com.alrelio.brinorix.basecomponent.tools;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.AccelerateInterpolator;

import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.EventBusManager;
import com.alrelio.brinorix.baseutil.Logger;
import com.alrelio.brinorix.baseutil.NamedThreadFactory;
import com.alrelio.brinorix.baseutil.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import app.data.LocationInfo;
import app.data.OrientationRenderer;
import app.data.OrientationSample;
import app.data.ViewConfig;

import org.greenrobot.eventbus.Subscribe;

public class UpdateUITimerObservable {
    /**
     * Delay in milliseconds between renderer updates on the fast timer.
     */
    public static final long FASTPERIOD = 15L;

    /**
     * Period in milliseconds for the medium command set, whose key init() seeds.
     */
    private static final long MEDIUMPERIOD = 300L;
    /**
     * Period in milliseconds for commands added through registerSlowR.
     */
    private static final long SLOWPERIOD = 500L;

    /**
     * Largest step in degrees before getDirections switches to the higher interpolation input
     * (0.23 instead of 0.2).
     */
    private final float MAX_ROTATE_DEGREE = 1.0f;

    /**
     * Created on first getInstance() call and kept for the life of the process.
     */
    private static UpdateUITimerObservable instance;

    /**
     * Smoothed angle carried from one fast tick to the next; it starts at 0 and stays in [0, 360)
     * after each update.
     */
    private float mLastestDirection;
    private float mDisplayDirection;
    private float mTargetDirection;

    /**
     * Written by the EventBus background thread and read by the fast timer thread, hence volatile;
     * null until the first event arrives.
     */
    private volatile ViewConfig degreeAndMoreEvent;

    private final AccelerateInterpolator mInterpolator;

    /**
     * Maps a command name to the Runnables run together by one scheduled task; the task keeps a
     * reference to the same Set, so later adds are picked up without rescheduling.
     */
    private Map<String, Set> mapOfCmdsSet = new HashMap<>();
    private OrientationSample infoBean = new OrientationSample();
    private List<ApplyingLocationCallback> hasLocCallbacks = new ArrayList<>();

    private ScheduledExecutorService fastTimer;
    /**
     * One Future per command name; this map is also the lock guarding both command maps and every
     * run of a command set.
     */
    private HashMap<String, Future> secFutureMap = new HashMap<>();
    private ScheduledExecutorService secTimer;
    private final String mediumUpdateTTName="mediumUpdateTT";
    private final String slowUpdateTTName="slowUpdateTT";
    private final String fastUpdateTTTFIName="fastUpdateTTTFI";
    private Set<ResultCallback> mLocationCallbacks = new HashSet<>();
    /**
     * Future of the renderer task, keyed by name; all keys share the single tfiInterfaces set.
     */
    private Map<String, Future> tfiFutureMap = new HashMap<>();
    /**
     * Renderers fed on each fast tick; this set is also the lock held while they are updated, so
     * add and remove never overlap an iteration.
     */
    private Set<OrientationRenderer> tfiInterfaces = new HashSet<>();

    public UpdateUITimerObservable(){
        mInterpolator = new AccelerateInterpolator();
    }

    /**
     * destroy FastTimer
     */
    private void clearFastTimer(){
        // Shut-down executors cannot be reused, so the field is nulled and getFastTimer builds a
        // new one on the next registration.
        if(!Objects.isNull(fastTimer)){
            fastTimer.shutdown();
            fastTimer=null;
        }
    }

    /**
     * destroy SecTimer
     */
    private void clearSecTimer(){
        if(!Objects.isNull(secTimer)){
            secTimer.shutdown();
            secTimer=null;
        }
    }

    /**
     * A duplicate cmd makes add return false, so nothing is scheduled or logged. Only the first
     * cmd for a name creates the Future; later ones join the set the running task already
     * iterates.
     */
    private void createCommonCmdImpl(String cmdName,long period, Runnable cmd){
        synchronized (secFutureMap) {
            Set<Runnable> cmds = mapOfCmdsSet.get(cmdName);
            if (Objects.isNull(cmds)) {
                cmds = new HashSet<Runnable>();
                mapOfCmdsSet.put(cmdName, cmds);
            }
            // Seeded names from init() already have an empty set, so the Future check below, not
            // the set's existence, decides whether a task starts.
            if (cmds.add(cmd)) {
                if (Objects.isNull(secFutureMap.get(cmdName))) {//first time
                    secFutureMap.put(cmdName, generateCommonCmdFuture(period, cmds));
                }
                Logger.getInstance().notice("testsetpaused", "register a common cmd :::" + cmdName + ":::current cmdSize:::" + cmds.size() + ":::" + cmds);
            }
        }
    }

    private void createFastTFICmdImpl(String key, long period, OrientationRenderer tfiInterface){
        synchronized (tfiInterfaces) {
            if (tfiInterfaces.add(tfiInterface)) {
                if (Objects.isNull(tfiFutureMap.get(key))) {//first time
                    tfiFutureMap.put(key, generateTFITast(period, tfiInterfaces));
                }
                Logger.getInstance().notice("testsetpaused", "register a tfiInterface:::tfiFutureMap keySet:::"+tfiFutureMap.keySet()+":::lefted size:::" + tfiInterfaces.size() + ":::tfiInterfaces:::" + tfiInterfaces.toString());
            }
        }
    }

    private Future generateCommonCmdFuture(long period, Set<Runnable> cmds){
        // Holding the secFutureMap lock while running keeps registrations from changing the set
        // mid-iteration, but it also blocks them until every command finishes.
        Runnable cmd = () ->{
            synchronized (secFutureMap) {
                runCmdsSet(cmds);
            }
        };
        return scheduleCmdAtFixedRate(period, getSecTimer(), cmd);
    }

    private Future generateTFITast(long period, Set<OrientationRenderer> renderers){
        Runnable cmd =() ->{
            try {
                // The same shared infoBean is passed to every renderer, and each renderer loads it
                // before applying.
                synchronized (renderers) {
                    //Build Base Info to notify
                    OrientationSample sample = getDirections();
                    for (OrientationRenderer renderer : renderers) {
                        renderer.loadSample(sample);
                        renderer.apply();
                    }
                }
            }catch (Exception e){}
        };
        return scheduleCmdAtFixedRate(period, getFastTimer(), cmd);
    }

    /**
     * Example: true north off, radius 30, last 10. Display is 30 and target 330; 330-10 > 180, so
     * target becomes -30 and diff is -40, which is clamped to -1. With the accelerate curve t*t,
     * input 0.23 gives 0.0529. The rotation is 0.0529 * -40 = -2.116, so last becomes 7.884. The
     * rotation uses the unclamped gap; the clamped diff only picks the curve input.
     */
    private OrientationSample getDirections(){
        try {
            if (CompassSettings.getInstance().getTrueNorth()) {
                mDisplayDirection = degreeAndMoreEvent.getAlpha();
            } else {
                mDisplayDirection = degreeAndMoreEvent.getRadius();
            }
            mTargetDirection = 360 - mDisplayDirection;
            // working copy, shifted by whole turns so it lies within 180 degrees of the last direction
            float target = mTargetDirection;

            // When the smoothed angle already equals the target, infoBean is returned unchanged
            // from the previous tick.
            if (mLastestDirection != target) {
                while (Math.abs(target - mLastestDirection) > 180.0f) {
                    if (target > mLastestDirection) {
                        target -= 360.0f;
                    } else if (target < mLastestDirection) {
                        target += 360.0f;
                    }
                }
                float diff = target - mLastestDirection;
                if (Math.abs(diff) > MAX_ROTATE_DEGREE) {
                    diff = diff > 0.0f ? MAX_ROTATE_DEGREE : (-1.0f * MAX_ROTATE_DEGREE);
                }
                float slowStart = mInterpolator.getInterpolation(Math.abs(diff) >= MAX_ROTATE_DEGREE ? 0.23f : 0.2f);
                float mRotation = slowStart * (target - mLastestDirection);

                mLastestDirection = normalizeDegree(mLastestDirection + mRotation);

                infoBean.setSample(mTargetDirection,  mDisplayDirection, mLastestDirection, degreeAndMoreEvent);
            }
        }catch (Exception e){}
        return infoBean;
    }

    /**
     * @return fastTimer
     */
    private ScheduledExecutorService getFastTimer(){
        if(Objects.isNull(fastTimer)){
            fastTimer = Executors.newSingleThreadScheduledExecutor(
                    new NamedThreadFactory("FastTimerOfUpdateUITimerA"));
        }
        return fastTimer;
    }

    /**
     * Lazy creation is not synchronized; the first call is expected on a single thread.
     */
    public static UpdateUITimerObservable getInstance() {
        if (instance == null) {
            instance = new UpdateUITimerObservable();
            Logger.getInstance().warn("traceRe/UnregisterUITimer","UpdateUITimerObservable getInstance");
        }
        return instance;
    }

    /**
     * @return SecTimer
     */
    private ScheduledExecutorService getSecTimer(){
        if(Objects.isNull(secTimer)){
            secTimer =Executors.newSingleThreadScheduledExecutor(
                    new NamedThreadFactory("SrcTimerOfUpdateUITimerB"));
        }
        return secTimer;
    }

    /**
     * Throws unless the current thread is named "main"; isMainThread checks the looper's thread
     * instead of the name.
     */
    private void ifInMainTreadOnly(){
        boolean isMain=Thread.currentThread().getName().equals("main");
        if(!isMain){
            throw new RuntimeException("Only main thread can call this method");
        }
    }

    /**
     * When the last cmd for a name leaves, the set and its Future are both removed, and the sec
     * executor is shut down once no Futures remain. A later registration recreates the set.
     */
    private void releaseCommonCmdImp(String cmdName,long period, Runnable cmd){
        synchronized (secFutureMap) {
            Set<Runnable> cmds = mapOfCmdsSet.get(cmdName);
            if (!Objects.isNull(cmds)) {
                if (cmds.remove(cmd)) {
                    if (cmds.isEmpty()) {
                        mapOfCmdsSet.remove(cmdName);
                        Future fut=secFutureMap.remove(cmdName);
                        if(!Objects.isNull(fut)){
                            fut.cancel(true);
                        }
                        if(secFutureMap.isEmpty()){
                            clearSecTimer();
                        }
                    }
                    Logger.getInstance().notice("testsetpaused", "unregister a common cmd:::" + cmdName + ":::Lefted cmds size:::" + cmds.size() + ":::" + cmds);
                }
            }
        }
    }

    /**
     * Removing the last renderer cancels the fast task and shuts down the fast executor; an
     * unknown renderer changes nothing and logs nothing.
     */
    private void releaseTFICmdImp(String key,long period, OrientationRenderer tfiInterface){
        synchronized (tfiInterfaces) {
            if (tfiInterfaces.remove(tfiInterface)) {
                if (tfiInterfaces.isEmpty()) {
                    Future fut = tfiFutureMap.remove(key);
                    if (!Objects.isNull(fut)) {
                        fut.cancel(true);
                    }
                    if (tfiFutureMap.isEmpty()) {
                        clearFastTimer();
                    }
                }
                Logger.getInstance().notice("testsetpaused", "unregister a tfiInterface ::: tfiFutureMap keySet:::"+tfiFutureMap.keySet()+":::lefted size:::" + tfiInterfaces.size() + ":::lefted tfiInterfaces:::" + tfiInterfaces.toString());
            }
        }
    }

    /**
     * Each cmd gets its own try, so one throwing Runnable does not stop the rest of the set on
     * that tick.
     */
    private void runCmdsSet(Set<Runnable> cmds){
        try {
            for (Runnable cmd : cmds) {
                try {
                    cmd.run();
                }catch (Exception e){}
            }
        }catch (Exception e){}
    }

    private Future scheduleCmdAtFixedRate(long period,ScheduledExecutorService timer,Runnable cmd){
        // fixed delay: two runs of the same task never overlap
        return timer.scheduleWithFixedDelay(cmd, 0, period, TimeUnit.MILLISECONDS);
    }
    

    /**
     * Seeds the slow and medium command sets, drops stale location callbacks and attaches to
     * EventBus; registerEventBus skips registering if already attached.
     */
    public void init(){
        mapOfCmdsSet.put(slowUpdateTTName, new HashSet<Runnable>());

        mapOfCmdsSet.put(mediumUpdateTTName, new HashSet<Runnable>());

        mLocationCallbacks.clear();
        registerEventBus();
        Logger.getInstance().warn("traceRe/UnregisterUITimer","UpdateUITimerObservable init()");
    }


    /**
     * Check if the caller thread is on the Android UI thread.
     */
    public boolean isMainThread() {
            return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Re-notifies every listener with the current location permission, under the list lock.
     */
    public void iterateHasLocCallbacks(){
        synchronized (hasLocCallbacks) {
            for(ApplyingLocationCallback callback:hasLocCallbacks){
                callback.ifAppliedLocation(CompassSettings.getInstance().getLocationPermission());
            }
        }
    }

    // Keeps the latest orientation event; called on a background thread
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(ViewConfig event) {
        degreeAndMoreEvent=event;
    }

    // Passes a location event to the registered callbacks; called on a background thread
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventLocation(LocationInfo event) {
        synchronized (mLocationCallbacks) {
            for(ResultCallback callback:mLocationCallbacks){
                callback.onResult(event);
            }
        }
    }

    /**
     * Adding 720 keeps the sum non-negative for inputs down to -720, so Java's sign-keeping %
     * lands in [0, 360); for example, -2 gives 718 % 360 = 358.
     */
    public float normalizeDegree(float degree) {
        return (degree + 720) % 360;
    }

    /**
     * From a background thread the Runnable is queued on the main looper and runs later, not
     * before this method returns.
     */
    public void postInMainThread(Runnable rn) {
        if(isMainThread()){
            rn.run();
        }else {
            new Handler(Looper.getMainLooper()).post(rn);
        }
    }

    /**
     * register this to EventBus
     */
    public void registerEventBus(){
        if(!EventBusManager.getInstance().getEventBus().isRegistered(this)){
            EventBusManager.getInstance().getEventBus().register(this);
        }
    }

    /**
     * The renderer is added on the main thread; the first one starts the fast task with no initial
     * delay.
     */
    public void registerFastTFI(OrientationRenderer orientationRenderer){
        postInMainThread(()-> {
            createFastTFICmdImpl(fastUpdateTTTFIName, FASTPERIOD, orientationRenderer);

        });
    }

    /**
     * A callback already in the set is not added a second time.
     */
    public void registerLocCB(ResultCallback callback){
        synchronized (mLocationCallbacks) {
            if (!mLocationCallbacks.contains(callback)) {
                mLocationCallbacks.add(callback);
            }
        }
    }
    
    public void registerSlowR(Runnable rn){
        postInMainThread(()-> {
            createCommonCmdImpl(slowUpdateTTName, SLOWPERIOD, rn);

        });
    }

    /**
     * ArrayList.add always returns true, so the listener is notified immediately with the current
     * permission, and registering it twice keeps two entries.
     */
    public void registerhasLocCallback(ApplyingLocationCallback listener){
        synchronized (hasLocCallbacks){
            if (hasLocCallbacks.add(listener)) {
                listener.ifAppliedLocation(CompassSettings.getInstance().getLocationPermission());
            }
        }
    }

    public void release(){
        // Stops both timers, clears the bookkeeping and detaches from EventBus. Calling init() seeds
        // the command sets again.
        clearFastTimer();
        clearSecTimer();
        // Shutting down the executors above stops their periodic tasks by default, so the stored
        // Futures are dropped without cancel().
        tfiFutureMap.clear();
        tfiInterfaces.clear();
        mapOfCmdsSet.clear();
        secFutureMap.clear();
        mLocationCallbacks.clear();
        unregisterEventBus();
        Logger.getInstance().warn("traceRe/UnregisterUITimer","UpdateUITimerObservable release()");
    }

    /**
     * unregister this from EventBus
     */
    public void unregisterEventBus(){
        if(EventBusManager.getInstance().getEventBus().isRegistered(this)){
            EventBusManager.getInstance().getEventBus().unregister(this);
        }
    }

    /**
     * Queued like registration, so a register and unregister posted from the same background
     * thread run in order on the main looper.
     */
    public void unregisterFastTFI(OrientationRenderer tfiInterface){
        postInMainThread(()-> {
            releaseTFICmdImp(fastUpdateTTTFIName, FASTPERIOD, tfiInterface);
        });
    }

    public void unregisterHasLocCallback(ApplyingLocationCallback listener){
        synchronized (hasLocCallbacks){
            hasLocCallbacks.remove(listener);
        }
    }

    public void unregisterLocCB(ResultCallback callback){
        synchronized (mLocationCallbacks) {
            mLocationCallbacks.remove(callback);
        }
    }

    /**
     * Removes rn from the slow set on the main thread; the slow task stops once the set is empty.
     */
    public void unregisterSlowR(Runnable rn){
        postInMainThread(()-> {
            releaseCommonCmdImp(slowUpdateTTName, SLOWPERIOD, rn);
        });
    }
}
