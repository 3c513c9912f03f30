/*
 * Lets the user pick an appointment slot from three ScrollerNumberPicker wheels: a day within the
 * next seven, an hour from 8 to 18, and a minute of 0 or 30. When inflated, it fills the hour and
 * minute wheels at once and starts a background thread. That thread reads the current date from an
 * HTTP server's Date header, or the device clock if that fails, then hands it to mhandler on the
 * UI thread, which fills the day wheel. When a wheel settles, it posts REFRESH_VIEW to handler,
 * which notifies the OnSelectingListener. getCity_code_string turns the three selected indices
 * into a Unix time in seconds, and getCity_string joins the visible labels.
 */
package com.xd.miyun360.housekeeping.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.xd.miyun360.R;
import com.xd.miyun360.utils.ScrollerNumberPicker;

import java.io.IOException;
import java.net.URL;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePicker extends LinearLayout
{

    private Context context;

    /**
     * The last index each wheel reported through endSelect, -1 before its first report; a changed
     * index triggers the checks on the other two wheels.
     */
    private           int tempProvinceIndex = -1;
    private           int temCityIndex      = -1;
    private           int tempCounyIndex    = -1;
    private           ScrollerNumberPicker day;
    private           ScrollerNumberPicker hours;
    private           ScrollerNumberPicker minute;
    /**
     * Holds the last value built by getCity_code_string; it stays null until that method matches
     * one of its seven day cases.
     */
    private           String               city_code_string;
    private           String               city_string;
    private           List<String>         data_day    = new ArrayList<String>();
    private           List<String>         data_hours  = new ArrayList<String>();
    private           List<String>         data_minute = new ArrayList<String>();
    private           OnSelectingListener  onSelectingListener;
    /**
     * Parts of the fetched date (y year, nm 0-based month, nd day of month) and, for each
     * day-wheel entry, its 1-based month m, day d and the weekday numbers w and w1 used to build
     * its label.
     */
    private           int                  y;
    private           int                  m;
    private           int                  nm;
    private           int                  d;
    private           int                  w;
    private           int                  nd;
    private           int                  d1;
    /**
     * ld is the fetched time in epoch milliseconds; year is midnight of that day in the device
     * time zone, also in milliseconds, and is the base of getCity_code_string.
     */
    private           long                 ld;
    private           long                 year;
    private           Calendar             calendar;
    private           Handler              mhandler;
    /**
     * The message code that every wheel's endSelect posts to handler.
     */
    private final static    int                  REFRESH_VIEW = 0x001;
    private           int                  w1           = 0;



    public TimePicker( Context context ) {
        super( context );
        this.context = context;
    }

    public TimePicker( Context context, AttributeSet attrs ) {
        super( context, attrs );
        this.context = context;
    }


    /**
     * Fills the three lists with zero-padded two-digit labels: "00" to "09" for days, "00" to "23"
     * for hours and "00" to "59" for minutes.
     */
    private void getaddressinfo() {

        for( int i = 0; i < 10; i++ ) {
            data_day.add( "0" + i );
        }
        for( int i = 0; i < 24; i++ ) {
            String text = "";
            if( i < 10 ) {
                text = "0" + i;
            }
            else {
                text = "" + i;
            }
            data_hours.add( text );
        }
        for( int i = 0; i < 60; i++ ) {
            String text = "";
            if( i < 10 ) {
                text = "0" + i;
            }
            else {
                text = "" + i;
            }
            data_minute.add( text );
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The wheels come from timepicker2, attached to this layout; the ids province, city and
        // couny hold the day, hours and minute wheels.
        LayoutInflater.from( getContext() ).inflate( R.layout.timepicker2, this );
        day = ( ScrollerNumberPicker ) findViewById( R.id.province );
        hours = ( ScrollerNumberPicker ) findViewById( R.id.city );
        minute = ( ScrollerNumberPicker ) findViewById( R.id.couny );
        // Emptying the lists first means the wheels hold only the entries added below.
        data_day.clear();
        data_hours.clear();
        data_minute.clear();
        // The date fetch runs on a background thread, started once mhandler below exists; the day
        // wheel stays empty until mhandler receives its result.
        mhandler = new Handler()
        {

            @Override
            public void handleMessage( Message msg ) {
                super.handleMessage( msg );

                msg.getData().getString( "value" );

                // calendar is this picker's field, set by the fetch thread just before posting this
                // message.
                y = calendar.get( calendar.YEAR );
                nm = calendar.get( Calendar.MONTH );
                nd = calendar.get( calendar.DATE );
                // cal takes the fetched year, month and day but keeps the current time of day;
                // only the date counts, since each entry is formatted as yyyy-MM-dd.
                SimpleDateFormat df = new SimpleDateFormat( "yyyy-MM-dd" );
                Calendar cal = Calendar.getInstance();
                cal.set( Calendar.YEAR, y );
                cal.set( Calendar.MONTH, nm );
                cal.set( Calendar.DATE, nd );

                String myWeek = null;
                // 列出之后七天
                for( int i = 0; i < 7; i++ ) {
                    // Stepping forward one day before reading makes the first of the seven entries
                    // tomorrow; Calendar.add rolls over month ends, so from the 31st of a month
                    // the first entry is day 1 of the next month.
                    cal.add( Calendar.DATE, 1 );
                    d1 = cal.get( cal.DATE );
                    Date date = cal.getTime();
                    String time1 = df.format( date );
                    m = Integer.valueOf( time1.substring( 5, 7 ) );
                    d = Integer.valueOf( time1.substring( 8, 10 ) );
                    // w is today's DAY_OF_WEEK (1 = Sunday) plus 1 + i, less 7 once it reaches 8,
                    // giving entry i's weekday as 1 to 7; subtracting 1 maps it to 0 = Sunday. On
                    // a Friday (6), i = 0 gives 7, then 6, 星期六; i = 1 gives 8, then 1, then 0,
                    // 星期日.
                    w = calendar.get( Calendar.DAY_OF_WEEK ) + 1 + i;
                    w1 = calendar.get( Calendar.DAY_OF_WEEK );
                    if( w < 8 ) {
                        w = calendar.get( Calendar.DAY_OF_WEEK ) + 1 + i;
                    }
                    else {
                        w = calendar.get( Calendar.DAY_OF_WEEK ) + 1 + i - 7;
                    }
                    if( w == 0 ) {
                        w = 6;
                    }
                    else {
                        w = w - 1;
                    }
                    switch( w ) {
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
                    // The entry for tomorrow, whose 0-based index is today's 1-based value (Saturday's
                    // 7 wrapping to Sunday's 0), is shown as 明天 without a date; all other entries
                    // get weekday, month and day.
                    if( w1 % 7 == w ) {
                        myWeek = "明天";
                        String text = myWeek;
                        data_day.add( text );
                    }
                    else {
                        String text = myWeek + m + "月" + d + "日";
                        data_day.add( text );
                    }
                }

                // Selecting index 0 puts tomorrow's entry in front.
                day.setData( data_day );
                day.setDefault( 0 );

            }
        };
        // The thread starts only after mhandler is assigned, because run posts its result to
        // mhandler.
        Thread thread = new Thread( r );
        thread.start();
        // The hour labels run from 8点 to 18点, so the hour is the index + 8; the minute labels are
        // 0分 and 30分, so the minute is the index × 30. getCity_code_string depends on both
        // mappings.
        for( int i = 8; i < 19; i++ ) {
            data_hours.add( i + "点" );
        }
        hours.setData( data_hours );
        hours.setDefault( 0 );
        for( int i = 0; i < 60; i = i + 30 ) {
            data_minute.add( i + "分" );
        }
        minute.setData( data_minute );
        minute.setDefault( 0 );


        day.setOnSelectListener( new ScrollerNumberPicker.OnSelectListener()
        {

            @Override
            public void endSelect( int id, String text ) {
                System.out.println( "id-->" + id + "text----->" + text );
                if( text.equals( "" ) || text == null ) {
                    return;
                }
                // On a new index both other wheels must have a selection; if either is empty, the
                // method returns without recording the index or notifying the listener.
                if( tempProvinceIndex != id ) {
                    System.out.println( "endselect" );
                    String selectDay = hours.getSelectedText();
                    if( selectDay == null || selectDay.equals( "" ) ) {
                        return;
                    }
                    String selectMonth = minute.getSelectedText();
                    if( selectMonth == null || selectMonth.equals( "" ) ) {
                        return;
                    }
                    // An index past the list size moves the wheel back to its last entry.
                    int lastDay = Integer.valueOf( day.getListSize() );
                    if( id > lastDay ) {
                        day.setDefault( lastDay - 1 );
                    }
                }
                // The index is recorded, and the change reaches the listener through handler on
                // the thread that created the picker.
                tempProvinceIndex = id;
                Message message = new Message();
                message.what = REFRESH_VIEW;
                handler.sendMessage( message );
            }

            @Override
            public void selecting( int id, String text ) {
            }
        } );
        hours.setOnSelectListener( new ScrollerNumberPicker.OnSelectListener()
        {

            @Override
            public void endSelect( int id, String text ) {
                if( text.equals( "" ) || text == null ) {
                    return;
                }
                // The same checks as on the day wheel, with day and minute as the other two
                // wheels.
                if( temCityIndex != id ) {
                    String selectDay = day.getSelectedText();
                    if( selectDay == null || selectDay.equals( "" ) ) {
                        return;
                    }
                    String selectMonth = minute.getSelectedText();
                    if( selectMonth == null || selectMonth.equals( "" ) ) {
                        return;
                    }
                    int lastDay = Integer.valueOf( hours.getListSize() );
                    if( id > lastDay ) {
                        hours.setDefault( lastDay - 1 );
                    }
                }
                temCityIndex = id;
                Message message = new Message();
                message.what = REFRESH_VIEW;
                handler.sendMessage( message );
            }

            @Override
            public void selecting( int id, String text ) {

            }
        } );
        minute.setOnSelectListener( new ScrollerNumberPicker.OnSelectListener()
        {

            @Override
            public void endSelect( int id, String text ) {
                if( text.equals( "" ) || text == null ) {
                    return;
                }
                // The same checks again, with day and hours as the other two wheels.
                if( tempCounyIndex != id ) {
                    String selectDay = day.getSelectedText();
                    if( selectDay == null || selectDay.equals( "" ) ) {
                        return;
                    }
                    String selectMonth = hours.getSelectedText();
                    if( selectMonth == null || selectMonth.equals( "" ) ) {
                        return;
                    }
                    int lastDay = Integer.valueOf( minute.getListSize() );
                    if( id > lastDay ) {
                        minute.setDefault( lastDay - 1 );
                    }
                }
                tempCounyIndex = id;
                Message message = new Message();
                message.what = REFRESH_VIEW;
                handler.sendMessage( message );
            }

            @Override
            public void selecting( int id, String text ) {
            }
        } );

    }
    Runnable r = new Runnable()
    {

        @Override
        public void run() {
            try {
                // The time comes from the HTTP Date header of this server rather than the device
                // clock; without the network the device's own time is used.
                try {
                // The address is the server.url system property if set, otherwise the default in
                // the code; getDate gives the response's Date header in epoch milliseconds.
                URL url = new URL(System.getProperty("server.url", "http://www.ntsc.ac.cn"));//取得资源对象
                HttpURLConnection uc = (HttpURLConnection) url.openConnection();//生成连接对象
                uc.connect(); //发出连接
                ld = uc.getDate(); //取得网站日期时间
                uc.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                    ld = System.currentTimeMillis();
                }
                // Formatting and then parsing as yyyy-MM-dd drops the time of day: a fetched time
                // of 14:15 gives year at 00:00 of the same day in the default time zone.
                SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");
                String UserTime = sdformat.format(new Long(ld));
                Date d = sdformat.parse(UserTime);
                year=d.getTime();
                Date date = new Date( ld) ; //转换为标准时间对象
                calendar=Calendar.getInstance();
                calendar.setTime(date);
                // The calendar object is sent in the message, while the handler reads the calendar
                // field.
                Message msg = mhandler.obtainMessage( 0, calendar );
                mhandler.sendMessage( msg );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler()
    {

        @Override
        public void handleMessage( Message msg ) {

            super.handleMessage( msg );
            switch( msg.what ) {
                case REFRESH_VIEW:
                    // With no listener set, the notice is dropped; the flag passed is the literal
                    // true.
                    if( onSelectingListener != null ) {
                        onSelectingListener.selected( true );
                    }
                    break;
            }
        }
    };

    public void setOnSelectingListener( OnSelectingListener onSelectingListener ) {
        this.onSelectingListener = onSelectingListener;
    }


    public interface OnSelectingListener
    {
        public void selected( boolean selected );
    }


    /**
     * Builds a Unix time in seconds: midnight of the fetched day plus (day index + 1) days, (hour
     * index + 8) hours and minute index × 30 minutes. For example, day 0, hour index 2 and minute
     * index 1 give year + 86,400,000 + 36,000,000 + 1,800,000 ms, then / 1000. The products are
     * int; the largest, 604,800,000 for day 6, fits in an int before it is added to the long year.
     */
    public String getCity_code_string() {
        switch (day.getSelected()){
            case 0:
                city_code_string=String.valueOf((year+ 24*60*60*1000 +(hours.getSelected()+8)*60*60*1000+minute.getSelected()*30*60*1000)/1000);
                break;
            case 1:
                city_code_string=String.valueOf((year+ 24*60*60*1000*2 +(hours.getSelected()+8)*60*60*1000+minute.getSelected()*30*60*1000)/1000);
                break;
            case 2:
                city_code_string=String.valueOf((year+ 24*60*60*1000*3 +(hours.getSelected()+8)*60*60*1000+minute.getSelected()*30*60*1000)/1000);
                break;
            case 3:
                city_code_string=String.valueOf((year+ 24*60*60*1000*4 +(hours.getSelected()+8)*60*60*1000+minute.getSelected()*30*60*1000)/1000);
                break;
            case 4:
                city_code_string=String.valueOf((year+ 24*60*60*1000*5 +(hours.getSelected()+8)*60*60*1000+minute.getSelected()*30*60*1000)/1000);
                break;
            case 5:
                city_code_string=String.valueOf((year+ 24*60*60*1000*6 +(hours.getSelected()+8)*60*60*1000+minute.getSelected()*30*60*1000)/1000);
                break;
            case 6:
                city_code_string=String.valueOf((year+ 24*60*60*1000*7 +(hours.getSelected()+8)*60*60*1000+minute.getSelected()*30*60*1000)/1000);
                break;
            // For an index outside 0 to 6, the method returns the value built last time, or null
            // if none was built.
            default:
                break;
        }
        return city_code_string;
    }

    public String getCity_string() {
        // Joins the three visible labels; for example, 明天, 10点 and 30分 give 明天10点30分.
        city_string = day.getSelectedText()+hours.getSelectedText()+minute.getSelectedText();
        return city_string;
    }
}
