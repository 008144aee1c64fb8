/*
 * A FrameLayout that builds a SwipeRefreshLayout around a LoadMoreRecyclerView and routes
 * pull-to-refresh and end-of-list events to a RefreshListener. It keeps a page counter: a refresh
 * resets it to 1 and each load-more adds one before the callback, so the callback can read getPage
 * for the page to fetch. Pulling stays disabled until setRefreshListener is called. After new data
 * arrives, call reloadData, or finishLoadMore and setRefreshing(false), so the next load-more can
 * fire and the spinner stops.
 */
package com.brinorix.compass.loginandpay.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MyRefreshLayout extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Starts at 1; the first load-more makes it 2.
     */
    private int page = 1;
    private LoadMoreRecyclerView loadMoreRecyclerView;
    private RefreshListener refreshListener;
    private SwipeRefreshLayout swipeRefreshLayout;
    private final Context context;

    public MyRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public MyRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        // Disabled so that a pull does nothing until a refresh listener exists.
        swipeRefreshLayout.setEnabled(false);

        loadMoreRecyclerView = new LoadMoreRecyclerView(context);
        // The layout manager is set here, before any setLoadMoreListener call, because
        // LoadMoreRecyclerView needs a LinearLayoutManager to attach its scroll tracking.
        loadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.addView(loadMoreRecyclerView);
        addView(swipeRefreshLayout);
    }

    /**
     * setAdapter must have been called first, since the adapter is dereferenced without a check.
     */
    public void reloadData() {
        loadMoreRecyclerView.getAdapter().notifyDataSetChanged();
        finishLoadMore();
        // This also jumps to the top and hides the spinner. After appending a page, call
        // finishLoadMore alone to keep the scroll position.
        resetScrollAndRefreshing();
    }

    public void finishLoadMore() {
        loadMoreRecyclerView.finishLoadMore();
    }

    public void resetScrollAndRefreshing() {
        loadMoreRecyclerView.scrollToPosition(0);
        swipeRefreshLayout.setRefreshing(false);
    }

    public int getPage() {
        return page;
    }

    @Override
    public void onRefresh() {
        // reload the content
        page = 1;
        // The page is reset before this call, so refresh() sees 1.
        if (refreshListener != null) {
            refreshListener.refresh();
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        loadMoreRecyclerView.setAdapter(adapter);
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreRecyclerView.setLoadMoreEnable(enable);
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        loadMoreRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is incremented before the callback and is not rolled back if the
                // load fails; use setPage to correct it. Example: 3 becomes 4.
                page++;
                if (MyRefreshLayout.this.refreshListener != null) {
                    MyRefreshLayout.this.refreshListener.onLoadMore();
                }
            }
        });
    }

    public void setRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    public interface RefreshListener {
        void refresh();
        void onLoadMore();
    }
}
