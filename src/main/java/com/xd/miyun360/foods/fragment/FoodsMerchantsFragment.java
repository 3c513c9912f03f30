/*
 * Shows a paged, filterable list of merchants under a header that holds a search entry, a
 * three-column filter bar and a banner strip. On startup, onActivityCreated calls initView, which
 * requests the category data; when that succeeds it builds the filter popups and fires the first
 * merchant request, while the banner request runs on its own. Filter picks, radio-button changes,
 * pull-to-refresh and scrolling to the end all write the shared fields district, nodeName,
 * orderBy, isAll, isIdentify, isOneCart and Current_page, which GetAllGoods turns into request
 * parameters. Every trigger except load-next resets the page to 1 and clears the adapter before it
 * requests.
 */
package com.xd.miyun360.foods.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.core.application.BaseFragment;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.activity.WebViewHtmlActivity;
import com.xd.miyun360.activity.WebViewtActivity;
import com.xd.miyun360.adapter.FoodsAdapter;
import com.xd.miyun360.bean.BannerBean;
import com.xd.miyun360.bean.Bunner;
import com.xd.miyun360.bean.Category;
import com.xd.miyun360.bean.FoodHotBean;
import com.xd.miyun360.bean.GoodsArea;
import com.xd.miyun360.bean.GoodsCategory;
import com.xd.miyun360.bean.GoodsCategoryAllBean;
import com.xd.miyun360.bean.HomeAllBean;
import com.xd.miyun360.foods.home.FoodsDetailsActivity;
import com.xd.miyun360.foods.home.FoodsSearchActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.techan.common.widget.AdView;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.view.AutoLoadListView;
import com.xd.miyun360.view.ExpandTabView;
import com.jalrevo.core.view.LoadingFooter;
import com.xd.miyun360.view.OneChildPop;
import com.xd.miyun360.view.TwoChildPop;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

/**
 * Handles its own search click, pull-to-refresh and both popup selection callbacks; the popup's
 * tag decides which filter field a selection updates.
 */
public class FoodsMerchantsFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        TwoChildPop.OnSelectListener,OneChildPop.OnSelectListener {
    private ExpandTabView expandTabView;
    private RelativeLayout view_top;
    private AutoLoadListView listv_home_merchant;
    private FoodsAdapter pradapter;
    private TextView search_foods;
    private SwipeRefreshLayout swipe_refresh;
    private LinearLayout index_bun;


    /**
     * list_view and list_title are parallel lists: index i holds column i's popup and its title,
     * and they are handed together to expandTabView.
     */
    private List<View> list_view;
    private List<String> list_title;
    private List<Category> list_categories;


    /**
     * Filled in GetData with the type tree, the fixed area list and the sort options, then passed
     * to initCategory.
     */
    private GoodsCategory goodsCategorys = new GoodsCategory();    // 商品类别  全部分类  全部地区

    /**
     * district holds the area's display name, not an id; nodeName holds the chosen second-level
     * category's id; orderBy holds a sort id from "0" to "3".
     */
    private String district,orderBy,nodeName;
    /**
     * One-based page number; after each successful load it is replaced by the pageNumber the
     * server returns.
     */
    private int Current_page = 1;
    private int isOneCart = 0; // 是否一元购;全部商品时是0,一元购时为1
    private int isIdentify = 0;// 是否是认证商家;全部商品时是0,认证商家时为1;

    /**
     * While isAll is 1, GetAllGoods sends neither isOneCart nor isIdentify, so those flags may
     * keep stale values without effect.
     */
    private int isAll = 1;   //全部 判断



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the view is kept in the inherited containView field and
        // returned as the fragment's root.
        containView = inflater.inflate(R.layout.fragment_foods_merchants, null);
        return containView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("商家");
        initView(containView);
    }

    private void initView(View containView) {
        listv_home_merchant = (AutoLoadListView) findViewById(R.id.listv_home_merchant);
        pradapter = new FoodsAdapter(getActivity());
        view_top = (RelativeLayout) findViewById(R.id.view_top);
        view_top.setVisibility(View.VISIBLE);

        View headview = getActivity().getLayoutInflater().inflate(R.layout.index_bun, null);
        RadioGroup group = (RadioGroup) headview.findViewById(R.id.rgroup_type);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The checked id is read back from the group; the switch then maps each of the
                // three buttons onto the flag fields.
                int radioButtonId = radioGroup.getCheckedRadioButtonId();
                switch (radioButtonId) {
                    case R.id.rbtn_left://全部
                        // Only isAll changes here; the other two flags keep their last values,
                        // which is harmless because they are not sent while isAll is 1.
                        isAll = 1;
                        break;
                    case R.id.rbtn_right://认证商家
                        isAll = 0;
                        isIdentify = 1;
                        isOneCart = 0;
                        break;
                    case R.id.rbtn_center://一元购
                        isAll = 0;
                        isIdentify = 0;
                        isOneCart = 1;
                        break;
                    default:
                        break;
                }
                // A new mode restarts the list: page 1, empty adapter, then a request without the
                // loading dialog.
                Current_page = 1;
                pradapter.clearDataInList();
                GetAllGoods(false);
            }

        });

        swipe_refresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        swipe_refresh.setOnRefreshListener(this);

        listv_home_merchant.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // The page is advanced before the request, and the response's pageNumber then
                // overwrites it.
                Current_page++;
                GetAllGoods(false);
            }
        });

        listv_home_merchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                // The header view occupies list position 0, so adapter items are offset by one:
                // tapping position 1 opens item 0.
                intent.putExtra("merchantId", pradapter.getItem(position - 1).getId());
                intent.setClass(mActivity, FoodsDetailsActivity.class);
                startActivity(intent);
            }

        });

        //搜索设置
        search_foods = (TextView) headview.findViewById(R.id.search_foods);
        search_foods.setOnClickListener(this);

        expandTabView = (ExpandTabView)headview.findViewById(R.id.expandtab_view);
        index_bun = (LinearLayout) headview.findViewById(R.id.index_bun);

        // The header is added as non-selectable so taps on it do not reach the item listener; it
        // is added before setAdapter, which older platform versions require.
        listv_home_merchant.addHeaderView(headview, null, false);
        list_view = new ArrayList<>(3);
        list_title = new ArrayList<>(3);

        listv_home_merchant.setAdapter(pradapter);
        // Only the category request starts here; the merchant list is first loaded from that
        // request's success callback.
        GetData(true);

        getAd();
    }

    /**
     * 加载分类的list
     * @param result  商品类别
     */
    private void initCategory(GoodsCategory result) {
        // Column order matters: index 0 is area, 1 is the two-level type tree, 2 is sorting, and
        // getValue relies on the matching popup tags.
        list_categories = new ArrayList<Category>(3);
        // 1.初始化全部地区的Category
        Category category0 = new Category();
        category0.setC_id("type");
        category0.setC_name("全部地区");
        category0.setChild_categories(parseAreaToList(result.getArea()));  // 添加子Category
        list_categories.add(category0);
        // 2.初始化全部类别的Category
        Category category1 = new Category();
        category1.setC_id("area");
        category1.setC_name("全部");
        category1.setChild_categories(parseTypeToList(result.getType()));//添加子Category
        list_categories.add(category1);
        // 3.初始化排序的Category
        Category category2 = new Category();
        category2.setC_id("days");
        category2.setC_name("默认排序");
        // Sort options are used as they are, without conversion.
        category2.setChild_categories(result.getUpdatedate());  //添加子Category
        list_categories.add(category2);

        // Starting orderBy at "0" makes GetAllGoods leave out the orderBy parameter until another
        // sort option is picked.
        orderBy = "0";
        OneChildPop oneChildPop_first = new OneChildPop(getActivity(), list_categories.get(0).getChild_categories());//第一列
        TwoChildPop twoChildPop_second = new TwoChildPop(getActivity(), list_categories.get(1).getChild_categories());//第二列
        OneChildPop oneChildPop_third = new OneChildPop(getActivity(), list_categories.get(2).getChild_categories());//第三列

        oneChildPop_first.setOnSelectListener(this);
        twoChildPop_second.setOnSelectListener(this);
        oneChildPop_third.setOnSelectListener(this);

        list_title.add(list_categories.get(0).getC_name());
        list_title.add(list_categories.get(1).getC_name());
        list_title.add(list_categories.get(2).getC_name());

        // 给每个弹出视图设置TAG，用于区分是哪一列
        oneChildPop_first.setTag(0);
        twoChildPop_second.setTag(1);
        oneChildPop_third.setTag(2);

        list_view.add(oneChildPop_first);
        list_view.add(twoChildPop_second);
        list_view.add(oneChildPop_third);

        expandTabView.setValue(list_title, list_view);
    }

    /**
     * 根据 getType 递归获取类别的集合
     * @param list  getType
     * @return 类别的Category集合
     */
    private List<Category> parseTypeToList( List<GoodsCategoryAllBean> list){
        // Copies each node's id and name into a Category and recurses into non-empty child lists,
        // so a nested type tree keeps its depth; nodes with no children or a null child list get
        // no child list set.
        List<Category> list_first = new ArrayList<Category>();
        for (GoodsCategoryAllBean goodsType : list) {
            Category category = new Category();
            category.setC_id(goodsType.getId());
            category.setC_name(goodsType.getNodeName());
            if (goodsType.getList()!=null && goodsType.getList().size()!=0) {
                category.setChild_categories(parseTypeToList(goodsType.getList()));
            }
            list_first.add(category);
        }
        return list_first;
    }

    /**
     * 根据 getArea 获取地区的集合
     * @param list  getArea
     * @return 地区的Category集合
     */
    private List<Category> parseAreaToList( List<GoodsArea> list){
        List<Category> list_first = new ArrayList<Category>();
        // A flat copy: each area becomes one Category with its region id and name and no children.
        for (GoodsArea goodsType : list) {
            Category category = new Category();
            category.setC_id(goodsType.getRegion_id());
            category.setC_name(goodsType.getRegion_name());
            list_first.add(category);
        }
        return list_first;
    }


    /**
     * 这里是第一个和第三个设置
     * @param view  执行条目View
     * @param result   在分类中的 list_category 对象
     */
    @Override
    public void getValue(View view, Category result) {
        // Only the one-level popups call this, tagged 0 (area) or 2 (sort).
        int positon = (Integer) view.getTag();
        expandTabView.onPressBack();
        expandTabView.setChecked(positon);
        expandTabView.setTitle(result.getC_name(), positon);
        // Column 0 stores the area's name, and any other column stores the option's id; for
        // example picking the third sort option stores orderBy "2".
        if(positon == 0){
            district =result.getC_name();
        }else{
            orderBy = result.getC_id();
        }
        Current_page = 1;
        pradapter.clearDataInList();
        GetAllGoods(true);
    }


    /**
     * 这里是全部类别的二级菜单设置本值
     * @param view
     * @param result_first  在分类中的 list_category 对象
     * @param result_second  在一级中获取的二级类别
     */
    @Override
    public void getValue(View view, Category result_first, Category result_second) {
        // Only the two-level type popup, tagged 1, calls this overload.
        int positon = (Integer) view.getTag();
        expandTabView.onPressBack();
        expandTabView.setChecked(positon);
        // The tab shows both levels, e.g. a parent and child category appear as "parent/child".
        expandTabView.setTitle(result_first.getC_name()+"/"+result_second.getC_name(), positon);
        // Only the child's id is kept; the parent choice is used just for the title.
        nodeName =result_second.getC_id();
        Current_page = 1;
        pradapter.clearDataInList();
        GetAllGoods(true);
    }


    /**
     * A back press closes an open popup and is consumed; with no popup open it is passed on.
     */
    public boolean onBackPressed() {
        if (expandTabView != null && expandTabView.isPopShowing()) {
            expandTabView.onPressBack();
        } else {
            return false;
        }
        return true;
    }




    /**
     * 获取商家数据
     *  @param needLoadingDialog 是否显示加载框
     */
    private void GetAllGoods(boolean needLoadingDialog) {
        // Builds the query from the shared filter fields at the moment of the call, so those
        // fields must be set before each request.
        AjaxParams params = new AjaxParams();
        params.put("pageNumber",Current_page+"");
        // The area is left out only when it equals the all-area label; any other value, null
        // included, is put into the params.
        if (!"全部地区".equals(district)) {
            params.put("district", district);
        }
        params.put("nodeName",nodeName);
        // Sort id "0" is the default order and is not sent.
        if (orderBy != null && !orderBy.equals("0")) {
            params.put("orderBy", orderBy);
        }
        // The two flags go out together and only in a filtered mode: the certified-merchant button
        // sends isIdentify 1 and isOneCart 0, and the one-yuan button sends the reverse.
        if (isAll == 0) {
            params.put("isOneCart", isOneCart+"");
            params.put("isIdentify", isIdentify+"");
        }
        params.put("longitude", AppApplication.lon);
        params.put("latitude",AppApplication.lat);
        new HttpTask(this, UrlCommon.GET_FOODS_LIST,params) {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The refresh spinner is stopped on any success response, before the result field
                // is checked.
                swipe_refresh.setRefreshing(false);

                HomeAllBean data = JSONObject.parseObject(t, HomeAllBean.class);
                // Only a result of "ok" changes the list; any other result leaves the adapter and
                // footer as they were.
                if (data.getResult().equals("ok")) {
                    JSONObject obJson = JSONObject.parseObject(data.getResponse());
                    List<FoodHotBean> list = JSONObject.parseArray(obJson.getString("resultSet"), FoodHotBean.class);
                    // The server's page number is trusted over the local counter, so the next
                    // load-next increments from it.
                    Current_page = obJson.getIntValue("pageNumber");
                    // The page is handed to the adapter before the null check, and the footer
                    // state is chosen afterwards.
                    pradapter.AddDataInList(list);
                    if (list == null) {
                        listv_home_merchant.setState(LoadingFooter.State.TheEnd);
                    } else {
                        // Ten items is taken as a full page: 7 items mark the end and stop
                        // auto-loading, while exactly 10 leave the footer idle so scrolling asks
                        // for the next page.
                        if (list.size() < 10) {
                            listv_home_merchant.setState(LoadingFooter.State.TheEnd);
                        } else {
                            listv_home_merchant.setState(LoadingFooter.State.Idle);
                        }
                    }
                }
            }

            @Override
            public void onError(String strMsg) {
                super.onError(strMsg);
                // A failed request marks the list ended, so auto-loading stops until a refresh or
                // filter change.
                listv_home_merchant.setState(LoadingFooter.State.TheEnd);
                swipe_refresh.setRefreshing(false);
            }
        }.withLoadingDialog(needLoadingDialog).startRequest();

    }


    private void GetData(boolean needLoadingDialog) {
        // Loads the category tree once; the area and sort lists are built locally and do not come
        // from this response.
        new HttpTask(this, UrlCommon.GET_FOODS_CATEGORY,new AjaxParams()) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                HomeAllBean data = JSONObject.parseObject(t, HomeAllBean.class);
                if (data.getResult().equals("ok")) {
                    List<GoodsCategoryAllBean> re = new ArrayList<GoodsCategoryAllBean>();
                    JSONObject obJson = JSONObject.parseObject(data.getResponse());
                    JSONObject obJson1 = JSONObject.parseObject(obJson.getString("resultSet"));
                    // The type tree comes from the "classify" field nested inside resultSet; when
                    // it is absent, an empty list is stored.
                    List<GoodsCategoryAllBean> list_service = JSONObject.parseArray(obJson1.getString("classify"), GoodsCategoryAllBean.class);
                    if (list_service != null) {
                        re.addAll(list_service);
                    }
                    if (re != null) {
                        goodsCategorys.setType(re);
                    }
                    // The first entry is the all-area label, the same string that GetAllGoods
                    // compares against to leave out the district parameter.
                    List<GoodsArea> list_area = new ArrayList<>();
                    GoodsArea area0 = new GoodsArea();
                    area0.setRegion_name("全部地区");
                    area0.setAgency_id("1");
                    list_area.add(area0);
                    GoodsArea area = new GoodsArea();
                    area.setRegion_name("密云城区");
                    area.setAgency_id("2");
                    list_area.add(area);

                    GoodsArea area1 = new GoodsArea();
                    area1.setRegion_name("溪翁庄镇");
                    area1.setAgency_id("2");
                    list_area.add(area1);

                    GoodsArea area2 = new GoodsArea();
                    area2.setRegion_name("西田各庄镇");
                    area2.setAgency_id("3");
                    list_area.add(area2);

                    GoodsArea area3 = new GoodsArea();
                    area3.setRegion_name("十里堡镇");
                    area3.setAgency_id("4");
                    list_area.add(area3);

                    GoodsArea area4 = new GoodsArea();
                    area4.setRegion_name("河南寨镇");
                    area4.setAgency_id("5");
                    list_area.add(area4);

                    GoodsArea area5 = new GoodsArea();
                    area5.setRegion_name("巨各庄镇");
                    area5.setAgency_id("6");
                    list_area.add(area5);

                    GoodsArea area6 = new GoodsArea();
                    area6.setRegion_name("穆家峪镇");
                    area6.setAgency_id("7");
                    list_area.add(area6);

                    GoodsArea area7 = new GoodsArea();
                    area7.setRegion_name("太师屯镇");
                    area7.setAgency_id("8");
                    list_area.add(area7);

                    GoodsArea area8 = new GoodsArea();
                    area8.setRegion_name("高岭镇");
                    area8.setAgency_id("9");
                    list_area.add(area8);

                    GoodsArea area9 = new GoodsArea();
                    area9.setRegion_name("不老屯镇");
                    area9.setAgency_id("10");
                    list_area.add(area9);

                    GoodsArea area10 = new GoodsArea();
                    area10.setAgency_id("11");
                    area10.setRegion_name("冯家峪镇");
                    list_area.add(area10);

                    GoodsArea area11 = new GoodsArea();
                    area11.setRegion_name("古北口镇");
                    area11.setAgency_id("12");
                    list_area.add(area11);

                    GoodsArea area12 = new GoodsArea();
                    area12.setRegion_name("大城子镇");
                    area12.setAgency_id("13");
                    list_area.add(area12);

                    GoodsArea area13 = new GoodsArea();
                    area13.setRegion_name("东邵渠镇");
                    area13.setAgency_id("14");
                    list_area.add(area13);

                    GoodsArea area14 = new GoodsArea();
                    area14.setRegion_name("北庄镇");
                    area14.setAgency_id("15");
                    list_area.add(area14);

                    GoodsArea area15 = new GoodsArea();
                    area15.setRegion_name("新城子镇");
                    area15.setAgency_id("16");
                    list_area.add(area15);

                    GoodsArea area16 = new GoodsArea();
                    area16.setRegion_name("石城镇");
                    area16.setAgency_id("17");
                    list_area.add(area16);
                    goodsCategorys.setArea(list_area);




                    // The ids "0" to "3" become orderBy values; "0" is the default and is never
                    // sent.
                    List<Category> orderby_list = new ArrayList<Category>();
                    Category ca_default = new Category();
                    ca_default.setC_id("0");
                    ca_default.setC_name("默认排序");
                    orderby_list.add(ca_default);
                    Category ca_price = new Category();
                    ca_price.setC_id("1");
                    ca_price.setC_name("人均消费");
                    orderby_list.add(ca_price);
                    Category ca_pubdate = new Category();
                    ca_pubdate.setC_id("2");
                    ca_pubdate.setC_name("发布时间");
                    orderby_list.add(ca_pubdate);
                    Category ca_comment = new Category();
                    ca_comment.setC_id("3");
                    ca_comment.setC_name("点评数");
                    orderby_list.add(ca_comment);
                    goodsCategorys.setUpdatedate(orderby_list);
                    // initCategory sets orderBy to "0" before this first merchant request reads
                    // it.
                    initCategory(goodsCategorys);
                    GetAllGoods(true);
                }

            }

        }.startRequest();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps every filter and only restarts at page 1 with an empty adapter.
        Current_page = 1;
        pradapter.clearDataInList();
        GetAllGoods(false);
    }

    public void getAd() {
        AjaxParams params = new AjaxParams();
        // Requests banners with the type parameter fixed at "2".
        params.put("type", "2");
        new HttpTask(this, UrlCommon.HOME_AD,params) {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                JSONObject obJson = JSONObject.parseObject(t);
                if (obJson.getString("result").equals("ok")) {
                    // Banners come from response.resultSet; when that array is missing, no banner
                    // view is added.
                    final List<BannerBean> bannerBeans = JSONArray.parseArray(JSONObject.parseObject(obJson.getString("response")).getString("resultSet"), BannerBean.class);

                    if (bannerBeans != null) {
                        AdView mAdView = new AdView(getActivity());
                        List<Bunner> adList = new ArrayList<Bunner>();
                        // Each banner is copied into a Bunner with its index as id, so AdView
                        // positions match bannerBeans indices.
                        for (int i = 0; i < bannerBeans.size(); i++) {
                            Bunner temp = new Bunner();
                            temp.setId(i + "");
                            temp.setCreateBy("");
                            temp.setAdContent("");
                            temp.setCreateTime("");
                            temp.setAdTitle(bannerBeans.get(i).getBannerTitle());
                            temp.setUrl(bannerBeans.get(i).getUrl());
                            temp.setImgs(bannerBeans.get(i).getImgs());
                            adList.add(temp);
                        }
                        AdView mAdView1 = new AdView(getActivity());
                        mAdView1.setData(adList);
                        mAdView1.setImageClickCallBack(new AdView.ImageClickListener() {

                            @Override
                            public void onClick(int position) {
                                Intent intent = new Intent();
                                // A banner with no URL opens its HTML content in one activity; one
                                // with a URL opens that address in the other; both receive the
                                // title.
                                if (TextUtils.isEmpty(bannerBeans.get(position).getUrl())) {

                                    intent.setClass(getActivity(), WebViewHtmlActivity.class);
                                    intent.putExtra("detail", bannerBeans.get(position).getContent());

                                } else {
                                    intent.setClass(getActivity(), WebViewtActivity.class);
                                    intent.putExtra("url", bannerBeans.get(position).getUrl());
                                }

                                intent.putExtra("title", bannerBeans.get(position).getBannerTitle());
                                startActivity(intent);

                            }
                        });
                        // Each successful response adds another banner view to the header
                        // container and makes it visible.
                        index_bun.addView(mAdView1);
                        index_bun.setVisibility(View.VISIBLE);
                    }
                }
            }

        }.startRequest();
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Only the search entry is wired to this listener; any other id starts nothing.
        switch (view.getId()) {
            case R.id.search_foods://搜索
                intent.setClass(getActivity(), FoodsSearchActivity.class);
                startActivity(intent);
                break;
        }
    }
}
