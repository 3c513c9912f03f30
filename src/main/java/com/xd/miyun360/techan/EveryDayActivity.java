package com.xd.miyun360.techan;

import com.xd.miyun360.activity.WebViewtActivity;

/**
 * 每日一食 and the specialties banners: the page at the "url" extra under the "title" extra.
 */
public class EveryDayActivity extends WebViewtActivity {
}
