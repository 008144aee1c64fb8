/*
 * Base RecyclerView adapter in which each view type is a data-binding layout id: subclasses supply
 * the layout for each position and the item object, and each holder binds that item into its
 * inflated layout.
 */
package com.alrelio.brinorix.baseutil.adaptor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 我的基础适配器
 * */
public abstract class MyBaseAdapter  extends RecyclerView.Adapter<MyViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is passed as the layout resource, so getViewType must return the id of a
        // data-binding layout, e.g. R.layout.some_row; any other int cannot be inflated.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    /**
     * 获得视图类型
     * @param position 位置
     * */
    protected abstract int getViewType(int position);

    /**
     * 获得子项
     * @param position 位置
     * */
    protected abstract Object getItem(int position);
}
