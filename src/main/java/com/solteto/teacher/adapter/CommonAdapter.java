/*
 * Generic list adapter base. Subclasses supply a layout id and implement convert. getView gets a
 * CommonViewHolder for the row, lets convert fill it with the item at that position, and returns
 * the holder's root view. Items live in the caller's list, which remove and addData change in
 * place; neither of them calls notifyDataSetChanged.
 */
package com.solteto.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
	
	protected Context context;
	protected List<T> data;
	protected LayoutInflater inflater;
	
	protected final int layoutId;
	
	public CommonAdapter(Context context,List<T> datas,int layoutId){
		this.context=context;
		inflater=LayoutInflater.from(this.context);
		this.data=datas;
		this.layoutId=layoutId;
	}
	
	public void remove(int position)
	{
		data.remove(position);
	}
	
	public void addData(List<T> cares)
	{
		data.addAll(cares);
	}
	
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they shift after remove.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonViewHolder viewHolder=obtainHolder( position,  convertView,  parent);
		convert(viewHolder,getItem(position),position);
		return viewHolder.getConvertView();
	}
	
	
	private CommonViewHolder obtainHolder(int position, View convertView,
			ViewGroup parent)
	{
		return CommonViewHolder.get(context, convertView, parent, layoutId, position);
	}
	
	public abstract void convert(CommonViewHolder holder, T data,int postion);
}
