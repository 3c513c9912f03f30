/*
 * ViewPager that shares horizontal drags with the zoomable image in mCurrentView. When that image
 * says the pager may not scroll, a gesture reaches the pager only if the image sits at its left or
 * right edge and the finger moves outward from it; otherwise the events stay with the image.
 * mCurrentView must be set before the first touch.
 */
package com.xd.miyun360.zixun;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageShowViewPager extends ViewPager
{
    public ImageShowViewPager(Context context)
    {
        super(context);
    }
    public ImageShowViewPager(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
    }
    
    /************************* Custom Attributes ************************/
    public TouchImageView mCurrentView; // 当前的View视图
    
    
    /***************************  Touch Events ***************************/
    PointF last ;
    
    /**
     * Returns the displacement of pointer 0 from where the gesture went down, not from the
     * previous move: down at x=100, then a move to x=60, gives v[0]=-40, a leftward drag. Other
     * actions, such as ACTION_DOWN, give null.
     */
    private float[] handleMotionEvent(MotionEvent event)
    {
    	// Masking with ACTION_MASK drops the pointer-index bits and leaves only the action code.
    	switch(event.getAction() & MotionEvent.ACTION_MASK)
    	{
    		case MotionEvent.ACTION_DOWN:
    				last = new PointF(event.getX(0), event.getY(0)) ;
    			break ;
    		case MotionEvent.ACTION_MOVE:
    			case MotionEvent.ACTION_UP:
    				PointF curr = new PointF(event.getX(0), event.getY(0)) ; // 触摸的点
                    float[] vector = {curr.x - last.x, curr.y - last.y};
                    return vector ;
    	}
    	return null ;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
    	// The pager always sees the release, so it ends any drag it began even when the checks
    	// below return false.
    	if((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) // 手指抬起，则交由源码处理
    	{
    		super.onTouchEvent(event) ;
    	}
    	float[] v = handleMotionEvent(event) ;
    	if(mCurrentView.pagerCanScroll()) // 当前图片允许翻页，则交由源码处理
    	{
    		return super.onTouchEvent(event);
    	}
    	else 
    	{
            // Image at its right edge and finger moving left: the pager may turn to the next page.
            if(v != null && mCurrentView.onRightSide && v[0] < 0) { // 如果滑动为向左。
                return super.onTouchEvent(event);
            } else if(v != null && mCurrentView.onLeftSide && v[0] > 0) { // 同上
                return super.onTouchEvent(event);
            } else if(v == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
                return super.onTouchEvent(event);
            }
    		return false;
    	}
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
    	if((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) // 手指抬起，则交由源码处理
    	{
    		super.onInterceptTouchEvent(event) ;
    	}
    	float[] v = handleMotionEvent(event) ;
    	if(mCurrentView.pagerCanScroll()) // 当前图片允许翻页，则交由源码处理
    	{
    		return super.onInterceptTouchEvent(event);
    	}
    	else 
    	{
            if(v != null && mCurrentView.onRightSide && v[0] < 0) { // 如果滑动为向左。
                return super.onInterceptTouchEvent(event);
            } else if(v != null && mCurrentView.onLeftSide && v[0] > 0) { // 同上
                return super.onInterceptTouchEvent(event);
            } else if(v == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
                return super.onInterceptTouchEvent(event);
            }
    		// Not intercepting leaves the events with the child image.
    		return false;
    	}
    }
    
}
