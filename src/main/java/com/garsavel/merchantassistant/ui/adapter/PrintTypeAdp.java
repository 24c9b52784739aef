/*
 * ListView adapter that lists printer type names and shows a marker image on the one row at
 * lastPosition. The list is null until setDataList is called; until then getCount returns 0 and no
 * rows are drawn. setDate moves the marker and redraws, and row views are reused through the
 * ViewHolder stored in each view's tag.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import java.util.List;

public class PrintTypeAdp extends BaseAdapter
{

	private List<String> list;
	private final Context context;
	/**
	 * Index of the marked row; a value outside the list shows no marker.
	 */
	private int lastPosition;

	public PrintTypeAdp(Context context, int lastPosition)
	{
		this.context = context;
		this.lastPosition = lastPosition;
	}

	public static class ViewHolder
	{
		private final TextView tvItem;
		private final ImageView image;

		public ViewHolder(View convertView)
		{
			tvItem = (TextView) convertView.findViewById(R.id.tv_item);
			image = (ImageView) convertView.findViewById(R.id.image);
		}
	}

	@Override
	public int getCount()
	{
		if (list != null) {
			return list.size();
		}
		return 0;
	}

	@Override
	public String getItem(int position)
	{
		if (list == null) {
			return null;
		}
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder;
		// A new view is inflated, and its holder saved in the tag, only when no recycled view is
		// passed in. A reused view gets its holder back from the tag without new lookups.
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.item_printer_type, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The size check skips setting text for a position past the end of the current list.
		if (list != null && list.size() > position) {
			viewHolder.tvItem.setText(list.get(position));
		}
		// Both branches set visibility, so a reused view never keeps the marker from another row.
		if (position == lastPosition) {
			viewHolder.image.setVisibility(View.VISIBLE);
		}
		else {
			viewHolder.image.setVisibility(View.GONE);
		}

		return convertView;
	}

	public void setDataList(List<String> list)
	{
		this.list = list;
		notifyDataSetChanged();
	}

	public void setDate(int position)
	{
		lastPosition = position;
		notifyDataSetChanged();
	}
}
