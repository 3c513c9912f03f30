/*
 * Feeds a list of InformationBean rows to a list view and keeps that view's pinned header in step
 * while it scrolls. Callers fill the list through addList and empty it through clearDateInList,
 * each of which refreshes the view. getView draws one of two layouts per row: a full-width picture
 * for one news type, or title, source and age text with an optional thumbnail. Section lookups map
 * between row positions and section indexes through mPositions.
 */
package com.xd.miyun360.zixun;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jalrevo.core.image.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.InformationBean;
import com.xd.miyun360.tool.Options;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.utils.StandardDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: The Adapter class for the news list.
 */
public class NewsAdapter extends BaseAdapter implements SectionIndexer, AbsListView.OnScrollListener {

	List<InformationBean> newsList = new ArrayList<InformationBean>();
	LayoutInflater inflater=null;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;
	Context context;
	/**
	 * Set by the owner; when true, onScroll shifts the header position by one and updates isfirst.
	 */
	public boolean isCityChannel=false;
	public boolean isfirst=true;
	/**
	 * Start position of each section, which must be ascending for the binary search in
	 * getSectionForPosition.
	 */
	private List<Integer> mPositions = new ArrayList<Integer>();
	private List<String> mSections = new ArrayList<String>();
	
	public NewsAdapter(Context context) {
		this.context = context;
		this.inflater=LayoutInflater.from(context);
		
		options = Options.getListOptions();
		
	}

	public int getCount() {
		return newsList != null ? newsList.size() : 0;
	}

	/**
	 * An empty list gives null; a position past the end of a non-empty list throws.
	 */
	public InformationBean getItem(int position) {
		return newsList == null || newsList.size() == 0 ? null : newsList
				.get(position);

	}
	public void addList(List<InformationBean> nodeList){
		if(nodeList != null){
			newsList.addAll(nodeList);
			notifyDataSetChanged();
		}
	}
	public void clearDateInList(){
		newsList.clear();
		notifyDataSetChanged();
	}
	public List<InformationBean> getData(){
		return newsList ;
	}
	/**
	 * Removes by value, so if several beans are equal the first equal one goes, not necessarily
	 * the one at position.
	 */
	public void clearItem(int position){
		if(newsList != null){
			newsList.remove(newsList.get(position)) ;
			notifyDataSetChanged();
		}
	}
	public long getItemId(int position) {
		return 0;
	}
	
	static class ViewHolder{
		TextView item_title, tv_readCount, tv_comment, tv_timediff;
		ImageView item_image,large_image;
		RelativeLayout item_layout ;
		LinearLayout item_image_layout ;   
		} 
	
	

	/**
	 * Requires the context passed to the constructor to be an Activity, since the screen width is
	 * read through its window manager.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.list_item_zixun, null);
			mHolder=new ViewHolder();
			mHolder.item_layout=(RelativeLayout) convertView.findViewById(R.id.item_layout);
			mHolder.item_title=(TextView) convertView.findViewById(R.id.item_title);
			mHolder.tv_readCount=(TextView) convertView.findViewById(R.id.tv_readCount);
			mHolder.tv_comment=(TextView) convertView.findViewById(R.id.tv_comment);
			mHolder.tv_timediff=(TextView) convertView.findViewById(R.id.tv_timediff);
			mHolder.item_image=(ImageView) convertView.findViewById(R.id.item_image);
			mHolder.large_image=(ImageView) convertView.findViewById(R.id.large_image);
			convertView.setTag(mHolder);
		}else{
			mHolder=(ViewHolder) convertView.getTag();
			}
		final InformationBean news = newsList.get(position);
		String imgs = news.getImgs();
		
		 DisplayMetrics metric=new DisplayMetrics();
         ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
         int width=metric.widthPixels;     // 屏幕宽度（像素）
         android.view.ViewGroup.LayoutParams lp;
         lp = mHolder.item_image.getLayoutParams();
         // The thumbnail is a square of about a third of the screen: on a 1080-pixel screen,
         // (1080-20)/3 is 353, minus 40 gives 313 pixels.
         lp.width=((width-20)/3)-40;
         lp.height=((width-20)/3)-40;
         mHolder.item_image.setLayoutParams(lp);
         
         
		// Rows of this news type hide the text block and thumbnail and show only the large
		// picture.
		if(news.getNews_type().equals("广告位")){
			
			if (imgs != null ) {
				// Images arrive as a comma-separated list; the first entry, appended to the base
				// URL, is the one displayed.
				String[] temp = imgs.split("\\,", 0);
				for(int i=0;i<temp.length;i++){
					String img = temp[0];
					mHolder.item_layout.setVisibility(View.GONE);
					mHolder.item_image.setVisibility(View.GONE);
					mHolder.large_image.setVisibility(View.VISIBLE);
					ImageUtil.getInstance(context).displayImage(
							UrlCommon.BASIC_URL_C + img,
							mHolder.large_image,
							null);
				}
				
			}
		}else{
			if(news.getNews_title()!=null){
			mHolder.item_title.setText(news.getNews_title());
			}
			mHolder.tv_readCount.setText(news.getNews_from());
			mHolder.tv_timediff.setText(StandardDate.getStandardDate(String.valueOf(news.getCreate_time())));
			// A row without pictures shows its text alone.
			mHolder.item_layout.setVisibility(View.VISIBLE);
			mHolder.item_image.setVisibility(View.GONE);
			mHolder.large_image.setVisibility(View.GONE);
			// With pictures, the row's first image shows as a thumbnail beside the text.
			if (imgs != null ) {
				
				String[] temp = imgs.split("\\,", 0);
				for(int i=0;i<temp.length;i++){
					String img = temp[0];
					mHolder.item_layout.setVisibility(View.VISIBLE);
					mHolder.item_image.setVisibility(View.VISIBLE);
					mHolder.large_image.setVisibility(View.GONE);
					ImageUtil.getInstance(context).displayImage(
							UrlCommon.BASIC_URL_C + img,
							mHolder.item_image,
							null);
				}
				
			}
		}
		return convertView;

	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {


	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// City channels pass firstVisibleItem - 1 so the header logic skips one leading row;
		// isfirst records whether the first row is still at the top.
		if (view instanceof HeadListView) {
			if(isCityChannel){
				if(view.getFirstVisiblePosition()==0){
					isfirst=true;
				}else{
					isfirst=false;
				}

				((HeadListView)view).configureHeaderView(firstVisibleItem - 1);
			}else{
				((HeadListView)view).configureHeaderView(firstVisibleItem);
			}
		}
	}


	@Override
	public Object[] getSections() { return mSections.toArray(); }

	@Override
	public int getPositionForSection(int section) {
		// An out-of-range section index gives -1.
		if (section < 0 || section >= mPositions.size()) {
			return -1;
		}
		return mPositions.get(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		if (position < 0 || position >= getCount()) {
			return -1;
		}
		// A miss returns -(insertion point)-1, and -index-2 turns that into the section starting
		// before position: with mPositions [0,5,9] and position 7, binarySearch gives -3, so the
		// result is section 1.
		int index = Arrays.binarySearch(mPositions.toArray(), position);
		return index >= 0 ? index : -index - 2;
	}

}
