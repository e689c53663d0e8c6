/*
 * Generic list adapter base that serves rows from a caller-supplied List<T>: count, item and id
 * come straight from that list, and row views come from the subclass's getItemView. The add,
 * addAll and remove helpers change the same list, and only remove calls notifyDataSetChanged
 * itself.
 */
package com.nordelio.zhentian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public List<T> datasource;

    /**
     * 自定义构造函数：把所有的参数都在这里传入，自定义一个构造函数
     */
    public MyBaseAdapter(Context context, List<T> dataSource) {
        // Stores the caller's list by reference, not a copy; it must be non-null and mutable,
        // since getCount and the helpers below use it directly.
        this.datasource = dataSource;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return datasource.size();
    }

    @Override
    public T getItem(int i) {
        return datasource.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    public Context getContext() {
        return context;
    }

    /**
     * 要包的资源
     */
    public List<T> getData() {
        return datasource;
    }

    /**
     * 自定义一个方法，获取了T(也就是被继承的那个泛型T的数据源)
     */
    public void add(T o){
        datasource.add(o);
    }

    /**
     * With clear true the list is replaced; with false the new items are appended. Neither add nor
     * addAll calls notifyDataSetChanged, so the caller must do it.
     */
    public void addAll(List<T> list,boolean clear){
        if(clear){
            datasource.clear();
        }
        datasource.addAll(list);
    }

    public void remove(T o){
        datasource.remove(o);
        notifyDataSetChanged();
    }

}
