/*
 * Generic list adapter base that keeps a caller-supplied list and a layout id. For each row it
 * obtains a ViewHolder through ViewHolder.get and hands the holder, the item and the position to
 * convert for binding. Subclasses override either convert form. The three-argument form casts the
 * holder and delegates to the (position, BaseViewHolder) form, which does nothing by default. None
 * of the list-changing methods call notifyDataSetChanged, so callers must call it after using
 * them.
 */
package com.solteto.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected final int layoutId;
	/**
	 * The list is held by reference, not copied, so remove, addData and removeAllItems change the
	 * caller's own list object.
	 */
	protected List<T> items;
	protected Context context;
	protected LayoutInflater inflater;

	public BaseListAdapter(Context context, List<T> items, int layoutId) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
		this.layoutId = layoutId;
	}
	
	public void remove(int pos){
		items.remove(pos);
	}
	/**
	 * Refills the list currently held in place with clear then addAll, so the held list object
	 * stays the same one.
	 */
	public void addData(List<T> datas){
		items.clear();
		items.addAll(datas);
	}
	/**
	 * Swaps in a different list reference, unlike addData, which refills the current one; later
	 * remove and addData calls act on this new list.
	 */
	public void updateData(List<T> items){
		this.items = items;
	}

	/**
	 * 
	 * 单独重构一个convert方法，用户只需重写该方法复用BaseAdapter。 这样Adapter类就不用单独再创建了。
	 * 数据操作能在一个子类里全部看到。
	 * 
	 */
	public void convert(ViewHolder holder, T item, int position) {
		// Adapters written against the (position, BaseViewHolder) form override that one instead.
		convert(position, (BaseViewHolder) holder);
	}

	public void convert(int position, BaseViewHolder holder) {
	}

	/**
	 * Empties the list held now; the caller must notify the view to redraw.
	 */
	public void removeAllItems() {
		items.clear();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public T getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an item's id shifts after remove.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = obtainHolder(position, convertView, parent);
		convert(holder, getItem(position), position);
		return holder.getConvertView();
	}

	private ViewHolder obtainHolder(int position, View convertView, ViewGroup parent) {
		return ViewHolder.get(context, convertView, parent, layoutId, position);
	}
}
