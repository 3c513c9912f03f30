/*
 * Builds the server endpoint addresses the app calls. Each one is a path appended to BASIC_URL,
 * which is UrlCommon.BASIC_URL_C plus the door-service prefix, and BASIC_PIC_URL is the bare base.
 * The fields are static and computed once at class initialization in textual order, so BASIC_URL
 * has to stay declared above every field that uses it. They are not final, so other code can
 * reassign them, but reassigning BASIC_URL later leaves the strings already built from it
 * unchanged.
 */
package com.xd.miyun360.url;

public class UrlCommen {
	public static String BASIC_URL = UrlCommon.BASIC_URL_C
			+ "/api/doorservice/service";
	public static String BASIC_PIC_URL = UrlCommon.BASIC_URL_C ;

	/**
	 * GET_LOGIN and get_order append an empty path, so both equal BASIC_URL itself.
	 */
	public static String GET_LOGIN = BASIC_URL + "";

	public static String GET_OPENADDRESS = BASIC_URL + "/cities";
	public static String GET_SERVICEITEM = BASIC_URL
			+ "/optionContnet/getServiceOptionContent";
	public static String GET_FOOD = BASIC_URL + "/goods/getGoods";
	public static String POST_ORDER = BASIC_URL + "/orders/addOrder";
	public static String get_order = BASIC_URL + "";
	public static String get_aunt_info = BASIC_URL + "/aunt/getAuntInfo";
	public static String get_aunt_evaluates = BASIC_URL
			+ "/pinglun/getPinglunByAuntid";
	public static String post_aunt_evaluate = BASIC_URL + "/pinglun/addPinglun";

	public static String post_first_page = BASIC_URL + "/detail";
	public static String YHQ = BASIC_URL + "/yhq";
	public static String post_first_jiekou = BASIC_URL + "/index";
	public static String post_more_jiekou = BASIC_URL + "/getMore";
	public static String post_user = BASIC_URL + "/user/addUser";
	public static String post_code = BASIC_URL + "/user/getRegCode";
	public static String post_chongzhi = BASIC_URL + "/pay/chongzhi";
	/**
	 * Same address as GET_SERVICEITEM; likewise post_ayixiangqing matches get_aunt_info,
	 * post_ayipingjia matches get_aunt_evaluates, and FINDYOUHUIQUANBYUSERID__URL matches
	 * post_youhui.
	 */
	public static String post_service_all = BASIC_URL
			+ "/optionContnet/getServiceOptionContent";
	public static String post_youhui = BASIC_URL
			+ "/youhuiquan/findYouhuiquanByUserId";
	public static String post_ADDORDER = BASIC_URL + "/placeOrder";
	public static String post_ayijingdu = BASIC_URL + "/aunt/getAunt";
	public static String post_ayixiangqing = BASIC_URL + "/aunt/getAuntInfo";
	public static String post_ayipingjia = BASIC_URL
			+ "/pinglun/getPinglunByAuntid";
	public static String post_noworder = BASIC_URL + "/myOrders";
	public static String post_historyorder = BASIC_URL + "/ordersHistory";
	public static String post_exitorder = BASIC_URL + "/cancelOrders";
	public static String post_yue = BASIC_URL + "/my";
	public static String post_myyouhui = BASIC_URL + "/yhqList";
	public static String post_duihuan = BASIC_URL + "/duihuan";
	public static String Alipay_URL = BASIC_URL + "/pay";
	public static String Fankui_URL = BASIC_URL + "/fankui/add";
	public static String GETADDRESSS_URL = BASIC_URL + "/addressList";
	public static String ADDADDRESSS_URL = BASIC_URL + "/addAddress";
	public static String DELETEADDRESSS_URL = BASIC_URL + "/delAddress";
	public static String BANBEN_URL = BASIC_URL + "/banben";
	public static String FINDYOUHUIQUANBYUSERID__URL = BASIC_URL + "/youhuiquan/findYouhuiquanByUserId";
    public static String GET_CHongZHILIST=BASIC_URL + "/chongzhi/getCHongzhiList";
}
