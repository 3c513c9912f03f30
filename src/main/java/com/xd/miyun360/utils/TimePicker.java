/*
 * A LinearLayout with one scroll wheel that offers the seven days after the current date as order
 * times. onFinishInflate creates mhandler and then starts a worker thread, which reads the time
 * from a web server's Date header (or from the device clock on failure), stores it in the shared
 * calendar field and posts to mhandler. mhandler then fills data_day and the wheel. While the
 * wheel scrolls, its text is copied into FillSomeOrdersActivity.techan_order_time; when it stops,
 * handler forwards selected(true) to the OnSelectingListener.
 */
package com.xd.miyun360.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.xd.miyun360.R;
import com.xd.miyun360.techan.activity.FillSomeOrdersActivity;

import java.io.IOException;
import java.net.URL;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePicker extends LinearLayout {
	private Context context;
	private static final int REFRESH_VIEW = 0x001;
	private ScrollerNumberPicker day;
	private String city_code_string;
	private String city_string;

	/**
	 * 记录上一次滚动的位置
	 */
	private int tempProvinceIndex = -1;

	/**
	 * 可选的日期列表
	 */
	private List<String> data_day = new ArrayList<String>();

	private OnSelectingListener onSelectingListener;
	/**
	 * Each picker has its own handler and calendar, so its own request fills it.
	 */
	private Handler mhandler;
	private Calendar calendar;

	public TimePicker(Context context) {
		super(context);
		this.context = context;
	}

	public TimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/*
	 * 构造日期数据
	 */
	private void getaddressinfo() {
		for (int i = 0; i < 10; i++) {
			data_day.add("0" + i);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater.from(getContext()).inflate(R.layout.timepicker, this);

		day = (ScrollerNumberPicker) findViewById(R.id.province);

		// Emptied before the request, so the handler's seven entries make up the whole list.
		data_day.clear();

		// The request runs on a worker thread because network access is not allowed on the main
		// thread. The thread starts after mhandler is assigned below, as it posts its result there.
		mhandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				String val = msg.getData().getString("value");
				Log.i("mylog", "请求结果为-->" + val);
				// 根据服务器时间生成之后7天的日期
				String myWeek = null;
				int y = calendar.get(Calendar.YEAR);
				int m = calendar.get(Calendar.MONTH) + 1;
				int d,w;
				// Each pass i labels the date i+1 days after calendar, so the first entry is
				// tomorrow.
				for (int i = 0; i < 7; i++) {
					// 在副本上推算日期，使月份和年份能正确进位
					Calendar target = (Calendar) calendar.clone();
					target.add(Calendar.DATE, 1 + i);
					y = target.get(Calendar.YEAR);
					m = target.get(Calendar.MONTH) + 1;
					d = target.get(Calendar.DATE);
					// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so w here is 2..14; the
					// branches fold it to 1..7 and the step below shifts it to 0..6 with 0 as
					// Sunday. E.g. a Saturday calendar (7) with i=0 gives 8, then 1, then 0, which
					// is 星期日.
					w =calendar.get(Calendar.DAY_OF_WEEK)+1+i;//星期的推到
					calendar.get(Calendar.DAY_OF_WEEK);
	                
					if (w<8)
					{
						 w =calendar.get(Calendar.DAY_OF_WEEK)+1+i;//星期的推到
					}else {
						 w =calendar.get(Calendar.DAY_OF_WEEK)+1+i-7;//星期的推到
						
					}
				if (w==0) {
					w=6;
				}else {
					w=w-1;
				}
					switch (w) {
					case 0:
						myWeek = "星期日";
						break;
					case 1:
						myWeek = "星期一";
						break;
					case 2:
						myWeek = "星期二";
						break;
					case 3:
						myWeek = "星期三";
						break;
					case 4:
						myWeek = "星期四";
						break;
					case 5:
						myWeek = "星期五";
						break;
					case 6:
						myWeek = "星期六";
						break;
					}

					// Each label is year-month-day without zero padding, followed directly by the
					// weekday name.
					String day_time = y + "-" + m + "-" + d + myWeek;
					data_day.add(day_time);
				}

				day.setData(data_day);
				// Preselects the first entry, which is tomorrow.
				day.setDefault(0);
			}
		};
		Thread thread = new Thread(timeRunnable);
	    thread.start();
		day.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
			@Override
			public void endSelect(int id, String text) {
				System.out.println("id-->" + id + "text----->" + text);
				if (text == null || text.equals(""))
					return;
				if (tempProvinceIndex != id) {
					// The picker reports its size as a string; if the stopped index lies past that
					// size, the wheel is moved back to its last entry.
					String selectDay = day.getListSize();
					int lastDay = Integer.valueOf(selectDay);
					if (id > lastDay) {
						day.setDefault(lastDay - 1);
					}
				}
				tempProvinceIndex = id;

				// The listener is reached through handler rather than called here, so
				// selected(true) runs from the handler's message queue.
				Message message = new Message();
				message.what = REFRESH_VIEW;
				handler.sendMessage(message);

			}

			@Override
			public void selecting(int id, String text) {
				// Runs repeatedly during scrolling and writes to that activity's static text view,
				// which must be set before this picker is used.
				FillSomeOrdersActivity.techan_order_time.setText(text);
			}
		});
	}
	Runnable timeRunnable = new Runnable() {

	    @Override
	    public void run() {
	      try {

	        // Only the HTTP Date response header is read, so the page body is never downloaded.
	        // Without the network the device's own time is used.
	                 long ld;
	                 try {
	        // The server address comes from the server.url system property, with the time service
	        // address as the default.
	        URL url = new URL(System.getProperty("server.url", "http://www.ntsc.ac.cn"));//取得资源对象
	                 HttpURLConnection uc = (HttpURLConnection) url.openConnection();//生成连接对象
	                 uc.connect(); //发出连接
	                 ld = uc.getDate(); //取得网站日期时间
	                 uc.disconnect();
	                 } catch (IOException e) {
	                     e.printStackTrace();
	                     // Any connection failure falls back to the device clock, so the wheel is
	                     // still filled.
	                     ld = System.currentTimeMillis();
	                 }
	                 SimpleDateFormat sdformat = new SimpleDateFormat("EMM月dd日");
	                 sdformat.format(ld);
	                 Date utcDate = new Date(ld);
	                 calendar = Calendar.getInstance(); 
	                 calendar.setTime(utcDate);
	                  System.out.print(Calendar.HOUR_OF_DAY + "时"
	                   + Calendar.MINUTE + "分" + Calendar.SECOND
	                   + "秒");
	      
	  
	            Message msg = mhandler.obtainMessage(0, calendar); 
	            mhandler.sendMessage(msg);
	      } catch (Exception e) { 
	        e.printStackTrace(); 
	      } 

	    }

	  };

	/**
	 * 滚轮滑动停止事件监听
	 * 
	 * @param onSelectingListener
	 */
	public void setOnSelectingListener(
			OnSelectingListener onSelectingListener) {
		this.onSelectingListener = onSelectingListener;
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() { // 由于要更新界面, 因此需要在Handler中处理.
		@Override
		public void handleMessage(Message msg) { // 正常的实现Handler接口
			super.handleMessage(msg);
			switch (msg.what) {
			case REFRESH_VIEW:
				if (onSelectingListener != null) {
					onSelectingListener.selected(true);
				}
				break;
			default:
				break;
			}
		}
	};

	public interface OnSelectingListener {

		public void selected(boolean selected);
	}

	public String getCity_code_string() {
		return city_code_string;
	}

	public String getCity_string() {
		// Reads the wheel's current text on each call and caches it in city_string.
		city_string = day.getSelectedText();
		return city_string;
	}

}
