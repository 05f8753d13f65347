package com.solteto.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.school.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows photos in a grid in one of two modes. In delete mode, each cell shows its photo plus an
 * overlay when its position is marked true in the checked map. In add mode, overlays are hidden
 * and cell 0 is an add button, so the photo at index 0 isn't shown.
 */
public class PhotoGridAdapter extends BaseAdapter {

	private Context context;
	private int columns;
	private int spacing;
	private List<Photo> photos;
	/**
	 * MODE_DEFAULT and MODE_ADD share the value 1, so the default mode renders exactly like add
	 * mode.
	 */
	public static int MODE_DEFAULT = 0x0001;
	public static int MODE_ADD = 0x0001;
	public static int MODE_DELETE = 0x0002;
	/**
	 * Starts at 1, which is add mode.
	 */
	private int mode = 0x0001;
	private boolean showRemoveIcon = false;
	
	/**
	 * Keys are adapter positions and a missing key counts as unchecked; nothing here shifts keys
	 * when photos are removed.
	 */
	private Map<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();
	
	static class ViewHolder {
		ImageView imageView;
		TextView removeView;
		RelativeLayout checkedLayout;
	}
	
	public PhotoGridAdapter(Context con,List<Photo> photos) {
		super();
		this.context = con;
		this.photos = photos;
	}
	
	public List<Photo> getData(){
		return photos;
	}
	
	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int arg0) {
		return photos.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_my_photo, null);
			holder = new ViewHolder();
			holder.checkedLayout = ((RelativeLayout)convertView.findViewById(R.id.checked_rl));
			holder.imageView = ((ImageView)convertView.findViewById(R.id.contact_avatar_iv));
			holder.removeView = ((TextView)convertView.findViewById(R.id.contact_remove_tv));
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// With a mode other than 1 or 2, neither branch runs, and a recycled cell keeps its
		// previous image and overlay.
		if(mode == MODE_DELETE){
			ImageLoader.getInstance().displayImage(photos.get(position).getPic(), holder.imageView, CommonConfig.avatarFallbackOptions);
			// A missing entry or false hides the overlay; with map {2=true}, only cell 2 shows it.
			if(checkedMap.get(position) != null && checkedMap.get(position).booleanValue() == true)
				holder.checkedLayout.setVisibility(View.VISIBLE);
			else
				holder.checkedLayout.setVisibility(View.GONE);
		}
		
		if(mode == MODE_ADD){
			holder.checkedLayout.setVisibility(View.GONE);
			// In this mode cell 0 is the add button, whatever photo sits at index 0.
			if(position == 0){
				ImageLoader.getInstance().displayImage("", holder.imageView, CommonConfig.avatarFallbackOptions);
				holder.imageView.setBackgroundResource(R.drawable.btn_add_photo_normal);
			} else 
				ImageLoader.getInstance().displayImage(photos.get(position).getPic(), holder.imageView, CommonConfig.avatarFallbackOptions);
		}
		
		return convertView;
	}
	
	
	public boolean isShowRemoveIcon() {
		return showRemoveIcon;
	}

	public void setShowRemoveIcon(boolean showRemoveIcon) {
		this.showRemoveIcon = showRemoveIcon;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public Map<Integer, Boolean> getCheckedMap() {
		return checkedMap;
	}

	/**
	 * Replaces the map wholesale; getView reads the new one on the next redraw.
	 */
	public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
		this.checkedMap = checkedMap;
	}



}
