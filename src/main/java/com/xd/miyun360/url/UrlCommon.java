/*
 * Holds the server addresses the app calls, as static string fields grouped by feature area:
 * login, forum, news, friends, shop, orders, travel, housing, merchant services, rewards and
 * movies. Most values append a path to BASIC_URL_C, so one system property moves all of them to
 * another host, while a few outside services are given as full absolute addresses. Every field is
 * computed once, at class initialization, in declaration order. BASIC_URL_C must therefore stay
 * declared above every field that concatenates it. Callers read the fields directly, and the class
 * has no methods.
 */
package com.xd.miyun360.url;

/**
 * The class is used only through its static fields and keeps no instance state.
 */
public class UrlCommon {

	/**
	 * Reads the "server.url" system property once when the class first loads and falls back to the
	 * built-in default when it is absent. Set the property before any code touches this class.
	 * Setting it later, or reassigning this field, leaves every derived field below on the old
	 * host, because their strings were already built.
	 */
	public static String BASIC_URL_C = System.getProperty("server.url", "http://203.0.113.10");

	/**
	 * Absolute address of an outside weather service, built without BASIC_URL_C, so the server.url
	 * property does not redirect it.
	 */
	public static String GET_WEATHERINFO = "http://apis.baidu.com/heweather/weather/free";
	/**
	 * Ends with a slash so that an image file name can be appended directly to form a full image
	 * address.
	 */
	public static String IMG_WEATHERINFO = "http://m.weather.com.cn/img/";

	/**
	 * Absolute like the weather addresses above, so it is also unaffected by server.url.
	 */
	public static String GET_PM = "http://api.lib360.net/open/pm2.5.json";

	// 登陆
	public static String GET_LOGIN = BASIC_URL_C + "/api/common/login";
	/**
	 * Resolves to the same path as GET_UserInformation further down, so both fields hold identical
	 * strings.
	 */
	public static String GET_LOGIN_INFO = BASIC_URL_C + "/api/appMy/info";
	public static String GET_BIND_PHONE = BASIC_URL_C + "/api/common/bindPhone";
	/**
	 * Ends with "?id=", so the caller appends the post id directly. An id of 42 gives the base
	 * host followed by "/forum/detail?id=42".
	 */
	public static String SHARE = BASIC_URL_C + "/forum/detail?id=";
	// 第三方登陆信息
	public static String BIND_THRID_LOGIN = BASIC_URL_C
			+ "/api/common/thirdBind";
	public static String GET_THRID_LOGIN = BASIC_URL_C + "/api/common/third";
	// 用户位置信息
	public static String UPDATE_USER_LOCATION = BASIC_URL_C
			+ "/api/uploadPosition";

	// 用户注册
	public static String GET_REG = BASIC_URL_C + "/api/common/reg";
	/**
	 * Logout shares the "/api/common" prefix with login and registration, so moving that route on
	 * the server affects all three fields.
	 */
	public static String GET_LOGOUT = BASIC_URL_C + "/api/common/logOut";

	// 企业注册
	public static String GET_REGRen = "http://job.app.example/user/user_appreg.php";

	// 修改用户头像
	public static String UPLOAD_USER_IMG = BASIC_URL_C
			+ "/api/common/uploadUserImg";

	// 首页信息
	public static String GET_HOME = BASIC_URL_C + "/api/appIndex";
	/**
	 * Differs from GET_HOME only by its suffix on the appIndex route, as does GET_HOME_NODE. A
	 * change to that route needs all three updated together.
	 */
	public static String GET_HOME_MORE = BASIC_URL_C + "/api/appIndexNext";
	public static String GET_HOME_NODE = BASIC_URL_C + "/api/appIndexNode";
	public static String HOME_SEARCH = BASIC_URL_C + "/api/index/search";

	// 社区信息
	// 获取全部专栏
	public static String GET_ALLTOPIC = BASIC_URL_C + "/api/luntan/topicNode";
	// 根据专栏id获取贴子
	public static String GET_LISTTOPIC = BASIC_URL_C + "/api/luntan/topic/list";
	// 点赞
	public static String GET_ZAN = BASIC_URL_C + "/api/luntan/topic/addLike";
	// 取消点赞
	public static String GET_CANCEL_ZAN = BASIC_URL_C
			+ "/api/luntan/topic/cancelLike";
	// 根据帖子id获取回复
	public static String GET_FORUMCOMMENT = BASIC_URL_C
			+ "/api/luntan/topic/replyList";
	// 删除帖子
	public static String GET_USERDELETETIE = BASIC_URL_C
			+ "/api/luntan/tie/userDeleteTie";
	// 保存草稿顺便发帖
	public static String POST_PUBLISHTIE = BASIC_URL_C
			+ "/api/luntan/topic/add";
	/**
	 * Draft saving has its own path under "/api/luntan", separate from the topic add path in
	 * POST_PUBLISHTIE.
	 */
	public static String SAVE_DRAFT = BASIC_URL_C + "/api/luntan/saveDraft";
	// 获取帖子详情
	public static String GET_TIEZIDETAILS = BASIC_URL_C
			+ "/api/luntan/topic/detail";
	// 获取某个用户的所有帖子
	public static String GET_MIYOU_PAGE = BASIC_URL_C
			+ "/api/luntan/topic/user";
	// 发送回复回复
	public static String SEND_REPLY_REPLY = BASIC_URL_C
			+ "/api/luntan/topic/reply/reply";
	// 发送回复
	public static String SEND_REPLY = BASIC_URL_C
			+ "/api/luntan/topic/reply";
	// /个人中心
	// 评论
	public static String GET_MinePinglun = BASIC_URL_C
			+ "/api/luntan/tie/userReplyTie";
	// 我的发表
	public static String GET_MineFabu = BASIC_URL_C + "/api/appMy/pushList";
	// 我的回复
	public static String GET_MineHuiFu = BASIC_URL_C + "/api/appMy/replyList";
	// 草稿
	public static String GET_CAOGAO = BASIC_URL_C + "/api/appMy/draft";
	// 草稿删除
	public static String GET_DEL_CAOGAO = BASIC_URL_C + "/api/appMy/delDraft";
	// 草稿清空删除
	public static String GET_DEL_ALL_CAOGAO = BASIC_URL_C
			+ "/api/appMy/delAllDraft";

	// 资讯
	public static String GET_CATEGORY = BASIC_URL_C + "/api/news/nodes";
	/**
	 * The news fields from here down share the "/api/news" prefix and differ only in their last
	 * segment.
	 */
	public static String GET_NEWS = BASIC_URL_C + "/api/news/list";
	public static String GET_NEWS_CONTENT = BASIC_URL_C + "/api/news/detail";
	public static String GET_NEWS_WEB_CONTENT = BASIC_URL_C
			+ "/api/news/webDetail";
	/**
	 * Collecting and cancelling are two separate paths, so each toggle direction sends a request
	 * to a different address.
	 */
	public static String GET_NEW_ADDCOLLECT = BASIC_URL_C
			+ "/api/news/addCollect";
	public static String GET_NEW_CANCELCOLLECT = BASIC_URL_C
			+ "/api/news/cancelCollect";
	public static String GET_NEWS_COMMENT = BASIC_URL_C
			+ "/api/news/replyList";
	/**
	 * Posting a news comment uses "reply", while reading comments uses "replyList" in
	 * GET_NEWS_COMMENT.
	 */
	public static String POST_ADD_COMMENT = BASIC_URL_C + "/api/news/reply";

	// 邀请
	public static String GET_RequestAddfriends = BASIC_URL_C
			+ "/api/user/addFriend";
	// 好友邀请记录
	public static String GET_RequestAddfriendsList = BASIC_URL_C
			+ "/api/eam/friendHistory";

	// 同意添加好友
	public static String GET_AgreeAddfriends = BASIC_URL_C
			+ "/api/eam/acceptFriend";

	// 忽略
	public static String GET_IgnoreAddfriends = BASIC_URL_C
			+ "/api/eam/refuseFriend";

	// 忽略全部
	public static String GET_IgnoreAllFriends = BASIC_URL_C
			+ "/api/eam/clearFriendNotice";

	// 好友列表
	public static String GET_UserFriends = BASIC_URL_C + "/api/appMy/friends";
	// 获取用户的基本信息
	public static String GET_UserInformation = BASIC_URL_C
			+ "/api/appMy/info";
	// 修改用户个人信息
	public static String GET_ModifyUsreFormation = BASIC_URL_C
			+ "/api/common/saveUserInfo";
	// 获取用户的所有地址
	public static String GET_UserAllAddress = BASIC_URL_C
			+ "/api/user/getUserAllAddress";
	// 获取用户的默认地址
	public static String GET_UserDefaultAddress = BASIC_URL_C
			+ "/api/user/getUserDefaultAddress";
	// 删除某个地址
	public static String GET_SetDefaultAddress = BASIC_URL_C
			+ "/api/user/deleteUserAddress";
	// 添加用户的一个地址
	public static String GET_AddUserAddress = BASIC_URL_C
			+ "/api/user/addUserAddress";
	// 用户名查找用户
	public static String GET_FindUserName = BASIC_URL_C
			+ "/api/user/getUserInfoByUserNickName";
	// 成为粉丝
	public static String GET_BecomeUserFans = BASIC_URL_C
			+ "/api/user/toUserFans";
	// 粉丝列表
	public static String GET_UserFans = BASIC_URL_C + "/api/user/getUserFans";
	// 关注某人
	public static String GET_FocusPeople = BASIC_URL_C
			+ "/api/user/toAddUserFollow";
	// 关注列表
	public static String GET_UserFocusPeople = BASIC_URL_C
			+ "/api/user/getUserFollow";
	// 获取用户收藏
	public static String GET_UserCollect = BASIC_URL_C
			+ "/api/appMy/collectList";

	// 收藏商品
	public static String GET_AddCollect = BASIC_URL_C + "/api/my/collectProduct";
	// 取消收藏商品
	public static String GET_CANCLEFAVORITE = BASIC_URL_C
			+ "/api/user/cancleFavorite";

	// 余额
	public static String GET_BALANCE = BASIC_URL_C + "/api/common/myMoney";

	// 特产
	public static String GET_TECHAN_MINE = BASIC_URL_C + "/api/my/detail";
	/**
	 * Unlike GET_TECHAN_MINE under "/api/my", this one sits under "/api/lp", the prefix shared by
	 * the shop's cart, order and discussion paths.
	 */
	public static String GET_TECHAN_SHOUYE = BASIC_URL_C + "/api/lp/index";
	// 查询收获地址
	public static String GET_TECHAN_ADDRESS = BASIC_URL_C
			+ "/api/my/addressList";
	// 删除收获地址
	public static String GET_DELETE_TECHAN_ADDRESS = BASIC_URL_C
			+ "/api/my/delAddress";
	// 添加收获地址
	public static String GET_ADD_TECHAN_ADDRESS = BASIC_URL_C
			+ "/api/my/addAddress";
	// 商品加入购物车
	public static String GET_ADD_TECHAN_CAR = BASIC_URL_C + "/api/lp/addCart";

	/**
	 * Three collect-related paths sit under "/api/my": collect, cancelCollect and delCollect, each
	 * its own address.
	 */
	public static String GET_TECHAN_Collect = BASIC_URL_C + "/api/my/collect";

	public static String CANCEL_TECHAN_COLLECT = BASIC_URL_C
			+ "/api/my/cancelCollect";

	public static String GET_TECHAN_DELCOLLECT = BASIC_URL_C
			+ "/api/my/delCollect";

	/**
	 * The order fields from here down all use the "/api/my" prefix, apart from placing an order,
	 * which uses "/api/lp".
	 */
	public static String GET_TECHAN_ORDERS = BASIC_URL_C + "/api/my/orders";

	public static String GET_TECHAN_ORDERS_DEL = BASIC_URL_C
			+ "/api/my/delOrders";

	public static String GET_TECHAN_ORDERS_OK = BASIC_URL_C
			+ "/api/my/confirmGoods";
	// 订单详情
	public static String GET_TECHAN_ORDERS_DETAIL = BASIC_URL_C
			+ "/api/my/ordersDetail";
	// 特产评论图片上传
	public static String TECHAN_UPLOAD_IMG_URL = BASIC_URL_C
			+ "/api/lp/discuss/upload";
	// 评论
	public static String TECHAN_ORDER_EVALUATION = BASIC_URL_C
			+ "/api/lp/discuss/add";
	// 商品下单
	public static String TECHAN_ORDER_URL = BASIC_URL_C + "/api/lp/placeOrder";
	// 未评价订单
	public static String TECHAN_ORDER_DISCUSS = BASIC_URL_C
			+ "/api/lp/noDiscuss";

	// 拼车
	public static String PINCHE_LIST = BASIC_URL_C + "/api/luntan/topic/list";
	/**
	 * PINCHE_LIST above reuses the general topic list path held by GET_LISTTOPIC. Only releasing a
	 * carpool post has a dedicated path.
	 */
	public static String PINCHE_RELEASE = BASIC_URL_C
			+ "/api/luntan/topic/pinche";

	// 摄影采风
	public static String GOSPACE = BASIC_URL_C + "/api/luntan/goSpace";
	/**
	 * Together with the two focus fields below, it shares the "/api/luntan" prefix with the forum
	 * addresses.
	 */
	public static String PHOTOGRAPHY_SY = BASIC_URL_C + "/api/luntan/sy";
	public static String PHOTOGRAPHY_FOCUS = BASIC_URL_C + "/api/luntan/focus";
	public static String PHOTOGRAPHY_CANCELFOCUS = BASIC_URL_C
			+ "/api/luntan/cancelFocus";
	// 旅游
	public static String TOURISM_getId = BASIC_URL_C + "/api/getId";
	/**
	 * Travel has two list paths, "commonList" and "list", held in separate fields.
	 */
	public static String TOURISM_commonList = BASIC_URL_C
			+ "/api/travel/commonList";
	public static String TOURISM_LIST = BASIC_URL_C + "/api/travel/list";
	public static String TOURISM_DETAIL = BASIC_URL_C + "/api/travel/detail";
	// 提交图片
	public static String TOURISM_UPLOAD_IMG_URL = BASIC_URL_C
			+ "/api/travel/uploadImg";
	// 评论
	public static String TOURISM_ORDER_EVALUATION = BASIC_URL_C
			+ "/api/travel/reply";
	// 评论列表
	public static String TOURISM_EVALUATION_LIST = BASIC_URL_C
			+ "/api/travel/replyList";
	// 收藏
	public static String TOURISM_COLLECT = BASIC_URL_C + "/api/travel/collect";
	// 取消收藏
	public static String TOURISM_CANCEL_COLLECT = BASIC_URL_C
			+ "/api/travel/cancelCollect";

	// 地址相关接口
	public static String GET_ADDRESS = BASIC_URL_C
			+ "/api/user/getUserAllAddress";
	// 获取默认地址
	public static String GET_DefAddress_URL = BASIC_URL_C
			+ "/api/user/getUserDefaultAddress";
	// 删除地址
	public static String GET_DELETE_USER_ADDRESS = BASIC_URL_C
			+ "/api/user/deleteUserAddress";
	// 添加地址
	public static String GET_ADD_USER_ADDRESS = BASIC_URL_C
			+ "/api/user/addUserAddress";
	// 保存编辑地址
	public static String UPDATEAddress_URL = BASIC_URL_C
			+ "/api/user/updateAddress";

	// 图片上传
	public static String UPLOAD_IMG_URL = BASIC_URL_C
			+ "/api/luntan/topic/uploadImg";

	// 支付宝支付
	public static String Alipay_URL = BASIC_URL_C + "/api/lp/pay";

	// 充值金币
	public static String AlipayJinBi_URL = BASIC_URL_C + "/api/shop/pay";
	// 生活服务支付
	public static String Alipay_Service_URL = BASIC_URL_C
			+ "/api/doorservice/service/pay";

	/**
	 * A fourth payment path, "/api/recharge/pay", distinct from the lp, shop and doorservice
	 * payment paths above.
	 */
	public static String Alipay_recharge = BASIC_URL_C + "/api/recharge/pay";

	// 购物车
	public static String GET_USERCART = BASIC_URL_C + "/api/my/cart";
	/**
	 * Deleting goes to "delCart" and adding goes to "subCart", both under "/api/lp". Adding from a
	 * product page uses ADD_CART instead.
	 */
	public static String DELETE_CARTGOODS = BASIC_URL_C + "/api/lp/delCart";
	public static String ADD_CARTGOODS = BASIC_URL_C + "/api/lp/subCart";

	// 分类
	public static String TECHAN_CATEGORY = BASIC_URL_C + "/api/lp/category/main";
	/**
	 * The category fields walk from main to child categories and then to "categoryGoods". Each is
	 * a separate request.
	 */
	public static String TECHAN_SUBCATEGORYGOODS = BASIC_URL_C
			+ "/api/lp/category/child";
	public static String TECHAN_GETALLGOODS = BASIC_URL_C
			+ "/api/lp/categoryGoods";

	// 促销商品
	public static String TECHAN_CUXIAO = BASIC_URL_C + "/api/lp/goods";

	// 商品详情
	public static String TECHAN_GOODS_DETAIL = BASIC_URL_C + "/api/lp/detail";

	// 加入购物车、收藏商品、立刻购买
	public static String ADD_CART = BASIC_URL_C + "/api/lp/addCart";
	// 商品评论列表
	public static String GET_GOODSCOMMENT = BASIC_URL_C + "/api/lp/discuss/list";
	/**
	 * Posting a product comment uses "/api/techan/...", while GET_GOODSCOMMENT reads the list from
	 * "/api/lp/discuss/list". Reads and writes go to different route trees.
	 */
	public static String ADD_GOODSCOMMENT = BASIC_URL_C
			+ "/api/techan/goodsComment/addGoodsComment";

	// 第三方登陆
	public static String THIRD_PHONE = BASIC_URL_C + "/api/common/thirdPhone";

	// 发送验证码
	public static String SEND_BIND_MSG = BASIC_URL_C
			+ "/api/common/sendBindMsg";

	/**
	 * Three message-sending paths exist: SEND_BIND_MSG, SEND_PWD_MSG and SEND_MSG. Each is a
	 * separate address.
	 */
	public static String SEND_PWD_MSG = BASIC_URL_C + "/api/common/sendPwdMsg";
	public static String SEND_MSG = BASIC_URL_C + "/api/common/sendMsg";
	// 修改密码
	public static String CHANGE_PWD = BASIC_URL_C + "/api/common/savePwd";
	/**
	 * The leading underscore is the only thing distinguishing this name from CHANGE_PWD. The two
	 * fields point at different paths, "savePwd" and "updatePassword".
	 */
	public static String _CHANGE_PWD = BASIC_URL_C
			+ "/api/common/updatePassword";
	// 验证验证码
	public static String CHECK_CODE = BASIC_URL_C + "/api/common/checkCode";

	// 更换手机号
	public static String CONFIRM = BASIC_URL_C + "/api/circum/changePhone";

	// 头像地址
	public static String USER_HEADPIC = BASIC_URL_C + "/resources/img/userhead/";

	// 招聘
	public static String GET_JOB_LIST = BASIC_URL_C + "/api/job/list";

	// 别墅分期
	// 列表
	public static String ESTATTE_LIST = BASIC_URL_C + "/api/house/index";
	// 详情
	public static String ESTATTE_DETAILS = BASIC_URL_C + "/api/house/detail";
	// 提交申请
	public static String ESTATTE_ADD = BASIC_URL_C + "/api/house/add";
	// 搜索
	public static String ESTATTE_SEARCH = BASIC_URL_C + "/api/house/search";
	// 筛选
	public static String ESTATTE_CONDITION = BASIC_URL_C
			+ "/api/house/condition";
	// 分类搜索
	public static String ESTATTE_LIST_TWO = BASIC_URL_C + "/api/house/list";
	// 增加想拥有的人数
	public static String ESTATTE_WANT = BASIC_URL_C + "/api/house/want";
	// 给房地产发送消息
	public static String ESTATTE_SEND_MSG = BASIC_URL_C
			+ "/api/house/sendMessage";

	// 生活服务分类
	public static String GET_FOODS_CATEGORY = BASIC_URL_C
			+ "/api/merchantNode/classify";
	/**
	 * The merchant fields from here down share the "/api/merchant" prefix, while the category list
	 * above uses "/api/merchantNode".
	 */
	public static String GET_FOODS_HOME_RECOMMEND = BASIC_URL_C
			+ "/api/merchant/commond";
	public static String GET_FOODS_HOME_CATEGORY = BASIC_URL_C
			+ "/api/merchant/index";
	public static String GET_FOODS_DETAILS = BASIC_URL_C
			+ "/api/merchant/detail";
	/**
	 * The list and search paths are separate fields, so listing and searching send requests to
	 * different addresses.
	 */
	public static String GET_FOODS_LIST = BASIC_URL_C + "/api/merchant/list";
	// 商家评论列表
	public static String GET_FOODS_REPLY = BASIC_URL_C
			+ "/api/merchant/replyList";
	public static String GET_FOODS_SEARCH = BASIC_URL_C
			+ "/api/merchant/search";
	// 添加收藏
	public static String ADD_FOODS_COLLECT = BASIC_URL_C
			+ "/api/merchant/collect";

	// 取消收藏
	public static String CANCEL_FOODS_COLLECT = BASIC_URL_C
			+ "/api/merchant/cancelCollect";

	/**
	 * Sits beside CANCEL_FOODS_COLLECT as a second removal path, "delCollect", mirroring the pair
	 * under "/api/my".
	 */
	public static String FOODS_DELCOLLECT = BASIC_URL_C
			+ "/api/merchant/delCollect";
	// 服务评论
	public static String REPLY_FOODS = BASIC_URL_C + "/api/merchant/reply2";
	// 提交图片
	public static String REPLY_UPLOAD_FOODS = BASIC_URL_C
			+ "/api/merchant/uploadImg";
	// 我的生活服务收藏
	public static String MYCOLLECT_FOODS = BASIC_URL_C
			+ "/api/merchant/myCollect";
	// 我的生活服务评论
	public static String MYREPLY_FOODS = BASIC_URL_C + "/api/merchant/myReply";

	// 积分商城
	public static String INTEGRSL_MALL_LIST = BASIC_URL_C + "/api/shop/list";
	// 我的惠子
	public static String MY_JINBI = BASIC_URL_C + "/api/shop/myJinbi";
	// 如何获取惠子
	public static String MY_JINBI_RULE = BASIC_URL_C + "/api/shop/rule";
	// 免费获取惠子
	public static String GET_JINBI = BASIC_URL_C + "/api/shop/getJinBi";
	// 我的朋友
	public static String CIRCUM_FRIENDS = BASIC_URL_C + "/api/circum/friends";
	// 积分商城详情
	public static String INTEGRSL_MALL_DETAIL = BASIC_URL_C + "/api/shop/detail";
	// 积分商城兑换
	public static String INTEGRSL_MALL_EXCHANGE = BASIC_URL_C + "/api/shop/dh";

	// 首页on弹出弹窗_查看是否有充值活动
	public static String RECHARGE_MIYUN = BASIC_URL_C + "/api/recharge/activity";

	// 收藏 --喜欢
	public static String GET_COLLECTION_MIYUN = BASIC_URL_C
			+ "/api/appMy/perCollectList";

	/**
	 * The four movie fields share the "/api/movie" prefix. Replies are read from "replyList" and
	 * posted to "reply".
	 */
	public static String INDEX_MOVIE = BASIC_URL_C + "/api/movie/index";
	public static String INDEX_MOVIE_DETAIL = BASIC_URL_C + "/api/movie/detail";
	public static String INDEX_MOVIE_REPLYLIST = BASIC_URL_C
			+ "/api/movie/replyList";
	public static String INDEX_MOVIE_REPLY = BASIC_URL_C + "/api/movie/reply";

	// 获取消息中系统消息数据
	public static String GET_SYSTEM_MESSAGE = BASIC_URL_C
			+ "/api/appMy/sysNotice";

	// 添加好友请求提示
	public static String ADD_FRIEND_NOTICE = BASIC_URL_C
			+ "/api/eam/addFriendNotice";

	// 获取用户的好友
	public static String GET_USERFRIENDS = BASIC_URL_C + "/api/eam/friendList";

	// 获取关注页面
	public static String GET_FOCUS = BASIC_URL_C + "/api/appMy/focus";

	// 获取粉丝页面
	public static String GET_FANS = BASIC_URL_C + "/api/appMy/fans";

	// 签到
	public static String USER_ASSIGN = BASIC_URL_C + "/api/common/sign";

	// 搜索
	public static String HOME_SEARCH_DETAILS = BASIC_URL_C
			+ "/api/index/sarchDetail";

	// 首页广告
	public static String HOME_AD = BASIC_URL_C + "/api/appIndex/banner";
	// 广告详情
	public static String HOME_AD_DETAILS = BASIC_URL_C
			+ "/api/appIndex/bannerDetail?bannerId=";

	/**
	 * Ends with "&userId=" after a fixed cityId value, so the caller appends the user id directly.
	 * It points at a static HTML page under "/resources" rather than an "/api" path.
	 */
	public static String HouseKeeping = BASIC_URL_C
			+ "/resources/html/index.html?cityId=29&userId=";
}
