/*
 * Backs a list view from a List, inflating one layout per row and reusing recycled rows; getView
 * hands every shown position to the subclass's initialData, which fills that row from the item.
 */
package com.vellalor.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器：每项加载 layoutId 布局，由子类在 initialData 中填数据。
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    private Context context;
    private int layoutId;
    /**
     * Must be non-null, since getCount and getItem read it directly.
     */
    private List<T> list;

    public MyBaseAdapter(Context context, int layoutId, List<T> list) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
    }

    /**
     * Only swaps the reference; the owner must call notifyDataSetChanged for the list view to
     * redraw with the new items.
     */
    public void setList(List<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        // Runs for fresh and recycled rows alike, so initialData must set every view it touches,
        // or a reused row keeps the previous item's text.
        initialData(position, convertView, parent);
        return convertView;
    }

    protected abstract void initialData(int position, View converView, ViewGroup viewgroup);
}
