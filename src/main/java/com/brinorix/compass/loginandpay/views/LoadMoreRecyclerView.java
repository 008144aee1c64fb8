/*
 * A RecyclerView that asks a listener for more items when a scroll stops with the last item
 * visible. It is only armed by setLoadMoreListener, which captures the layout manager, so a
 * LinearLayoutManager (or a subclass) must be set first. A loading flag blocks repeat requests
 * until finishLoadMore clears it.
 */
package com.brinorix.compass.loginandpay.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreRecyclerView extends RecyclerView {
    private boolean loadMoreEnabled = true;
    /**
     * Set to true when a load-more fires. It stays true until finishLoadMore, and no further
     * requests fire while it is set.
     */
    private boolean loading;
    /**
     * Updated on every scroll while enabled, then read when the scroll settles.
     */
    private int lastVisiblePosition;
    private LinearLayoutManager linearLayoutManager;
    private LoadMoreListener loadMoreListener;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disableItemAnimator();
    }

    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        disableItemAnimator();
    }

    public LoadMoreRecyclerView(Context context) {
        super(context);
        disableItemAnimator();
    }

    /**
     * Each call adds another scroll listener. If no linear layout manager is present, none is
     * added and load-more never fires.
     */
    private void initScrollListener() {
        if (getLayoutManager() != null && getLayoutManager() instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        }

        if (linearLayoutManager != null) {
            addOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (loadMoreEnabled) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            int visibleItemCount = linearLayoutManager.getChildCount();
                            int total = linearLayoutManager.getItemCount();
                            // Example: 20 items, 8 attached, last visible 19, so it fires. Five
                            // items that all fit give 5 < 5, which is false, so it never fires. An
                            // empty list gives 0 < 0, so the -1 from an empty layout never
                            // matches.
                            if (!loading && visibleItemCount < total && lastVisiblePosition == total - 1) {
                                // we can load more now
                                loading = true;
                                if (loadMoreListener != null) {
                                    loadMoreListener.onLoadMore();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (loadMoreEnabled) {
                        lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    }
                }
            });
        }
    }

    /**
     * Every constructor calls this.
     */
    private void disableItemAnimator() {
        // no item animations
        setItemAnimator(null);
    }

    public void finishLoadMore() {
        loading = false;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnabled = enable;
    }

    /**
     * The scroll callback reads the loadMoreListener field when it runs, so storing the listener
     * after wiring still takes effect.
     */
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        initScrollListener();
        this.loadMoreListener = loadMoreListener;
    }
}
