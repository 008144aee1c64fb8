/*
 * Holds one data-binding layout per list row and pushes the row's object into it under the
 * RecyclerViewBean variable, then flushes the bindings and attaches a lifecycle owner derived from
 * the row's context.
 */
package com.alrelio.brinorix.baseutil.adaptor;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.brinorix.baseutil.ActivityResolver;

/**
 * 我的视图持有者
 * */
public class MyViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;//使用dataBinding绑定视图

    /**
     * 初始化视图持有者
     * @param binding 视图绑定器
     * */
    public MyViewHolder(@NonNull ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * 绑定数据到视图中
     * @param o 数据对象
     * */
    public void bind(Object o){
        // The layout must declare a variable named RecyclerViewBean; otherwise setVariable returns
        // false and the row shows no data.
        this.binding.setVariable(BR.RecyclerViewBean, o);//设置绑定数据
        this.binding.executePendingBindings();//立即执行绑定
        this.binding.setLifecycleOwner(new ActivityResolver().toFragmentActivity(itemView.getContext()));//设置livedata的生命周期
    }

    /**
     * 获得视图绑定器
     * */
    public ViewDataBinding getBinding(){
        return this.binding;
    }

}
