/*
 * Adds a map view delegate to the delegate fragment. onCreate stores the saved state on the
 * delegate, subclasses call createMapView with their view and map view id, and destroyMapView
 * tears the map down.
 */
package com.brinorix.supercompass.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import map.GaodeMapDelegate;

public abstract class BaseMapDelegateFragment extends BaseDelegateFragment {
    protected final GaodeMapDelegate gaodeMapDelegated = new GaodeMapDelegate();

    protected void createMapView(View view, @IdRes int mapId, @Nullable Bundle savedInstanceState) {
        gaodeMapDelegated.initMapView(view, mapId, savedInstanceState);
    }

    protected void destroyMapView() {
        gaodeMapDelegated.destroyMapView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gaodeMapDelegated.savedInstanceState = savedInstanceState;
    }
}
