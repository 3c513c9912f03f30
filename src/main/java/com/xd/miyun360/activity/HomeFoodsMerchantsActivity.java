/*
 * Shows a paged, filterable list of food merchants below a banner and a three-tab filter bar, both
 * placed in the list header. Startup fires two independent requests, one for banners and one for
 * categories. The category reply builds the filter tabs and then asks for the first merchant page.
 * Filter picks, the radio group, pull-to-refresh and reaching the list end all call GetAllGoods,
 * which reads the shared filter fields and Current_page. Each filter change or refresh sets
 * Current_page to 1 and empties the adapter before requesting, so rows for the old filter are
 * dropped first.
 */
package com.xd.miyun360.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.R;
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
import com.xd.miyun360.techan.common.BaseActivity;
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
 * Listens for its own search click, the pull-to-refresh gesture and both popup kinds; the popup
 * callbacks tell the tabs apart by the integer tag set on each popup view in initCategory.
 */
public class HomeFoodsMerchantsActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,TwoChildPop.OnSelectListener,OneChildPop.OnSelectListener  {

    private SwipeRefreshLayout swipe_refresh;
    private AutoLoadListView listv_home_merchant;
    private FoodsAdapter pradapter;
    private List<View> list_view;
    private List<String> list_title;
    private List<Category> list_categories;
    private ExpandTabView expandTabView;
    private LinearLayout index_bun;
    private TextView search_foods;

    private GoodsCategory goodsCategorys = new GoodsCategory();
    /**
     * Next page to request. It is reset to 1 on every filter change or refresh; after each good
     * reply it becomes the page number the server reports plus one, so a reply for page 3 makes
     * the next load ask for page 4.
     */
    private int Current_page=1;
    private int isOneCart =0; //是否一卡通
    private int isIdentify =0; //是否认证
    /**
     * When this is 1, isOneCart and isIdentify are left out of the request, so their old values
     * have no effect; when it is 0, both are sent.
     */
    private  int isAll =1;//是否全部
    /**
     * Filled from the second-level id picked in the two-level popup.
     */
    private String nodeName; //分类(默认为空)
    /**
     * Set to the default sort label in initCategory, then to the id of a chosen sort option.
     */
    private String orderBy;//排序(默认为空)
    /**
     * Holds the picked region's display name, not its id.
     */
    private String district;//地区(默认为空)


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_foods_merchants);
        setTitle("商家");
        initView();
    }

    private void initView() {
        listv_home_merchant = (AutoLoadListView)findViewById(R.id.listv_home_merchant);
        View headview = getLayoutInflater().inflate(R.layout.index_bun,null);
        pradapter = new FoodsAdapter(this);
        listv_home_merchant.setAdapter(pradapter);
        RadioGroup group =(RadioGroup)headview.findViewById(R.id.rgroup_type);
        // Each branch sets isAll. The two filtered buttons also set one flag to 1 and the other to
        // 0, so only one filter is sent. The left button leaves the flags alone because they are
        // not sent while isAll is 1.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                int radioButtonId = radioGroup.getCheckedRadioButtonId();
                switch (radioButtonId){
                    case R.id.rbtn_left:
                        isAll =1;
                        break;
                    case R.id.rbtn_right:
                        isAll =0;
                        isIdentify =1;
                        isOneCart=0;
                        break;
                    case R.id.rbtn_center:
                        isAll=0;
                        isIdentify=0;
                        isOneCart=1;
                        break;
                }
                // Resetting the page and clearing rows before the request stops results from the
                // new filter being appended after rows of the old one.
                Current_page=1;
                pradapter.clearDataInList();
                GetAllGoods(false);
            }
        });
        swipe_refresh = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh);
        swipe_refresh.setOnRefreshListener(this);
        // No reset here: the request uses Current_page as the last good reply left it, so new rows
        // are appended to the list.
        listv_home_merchant.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
			
			@Override
			public void onLoadNext() {
				GetAllGoods(false);
				
			}
		});
        listv_home_merchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent =new Intent();
                // The merchant id is passed under the key "merchantId"; position 0 is the header.
                intent.putExtra("merchantId",pradapter.getItem(position - 1).getId());
                intent.setClass(HomeFoodsMerchantsActivity.this,FoodsDetailsActivity.class);
                startActivity(intent);
            }
        });

        expandTabView = (ExpandTabView)headview.findViewById(R.id.expandtab_view);
        list_view = new ArrayList<View>(3);
        list_title = new ArrayList<String>(3);
        index_bun = (LinearLayout)headview.findViewById(R.id.index_bun);
        search_foods =(TextView)headview.findViewById(R.id.search_foods);
        // Passing false for selectable keeps the header from reacting to item clicks.
        listv_home_merchant.addHeaderView(headview, null, false);
        search_foods.setOnClickListener(this);
        // The merchant list is not requested here. GetData requests it only after building the
        // tabs, because the filter popups and their listeners exist only from then on.
        getAd();
        GetData(true);
    }


    /**
     * Builds three tabs in a fixed order: region (one level), category (two levels), sort (one
     * level). The tag on each popup must equal its index in list_title and list_view, because
     * getValue passes that tag to the tab bar as the tab position. list_title and list_view are
     * created once in initView and only appended to here, so this method is meant to run once.
     */
    private void initCategory(GoodsCategory goodsCategory){
        list_categories = new ArrayList<>(3);
        Category category_first = new Category();
        category_first.setC_id("type");
        category_first.setC_name("全部地区");
        category_first.setChild_categories(parseAreaToList(goodsCategory.getArea()));
        list_categories.add(category_first);

        Category category_second = new Category();
        category_second.setC_id("area");
        category_second.setC_name("全部");
        category_second.setChild_categories(parseTypeToList(goodsCategory.getType()));
        list_categories.add(category_second);

        Category category_second_1 = new Category();
        category_second_1.setC_id("days");
        category_second_1.setC_name("默认排序");
        category_second_1.setChild_categories(goodsCategory.getUpdatedate());
        list_categories.add(category_second_1);

        // Gives the sort filter a value before the user picks one, so the first request already
        // carries it.
        orderBy = "默认排序";
        OneChildPop oneChildPop_first = new OneChildPop(this,list_categories.get(0).getChild_categories());
        TwoChildPop twoChildPop_second = new TwoChildPop(this,list_categories.get(1).getChild_categories());
        OneChildPop oneChildPop_third = new OneChildPop(this,list_categories.get(2).getChild_categories());
        oneChildPop_first.setOnSelectListener(this);
        twoChildPop_second.setOnSelectListener(this);
        oneChildPop_third.setOnSelectListener(this);

        list_title.add(list_categories.get(0).getC_name());
        list_title.add(list_categories.get(1).getC_name());
        list_title.add(list_categories.get(2).getC_name());

        // Tags 0, 1 and 2 match the insertion order below; getValue treats tag 0 as the region tab
        // and any other single-level tag as the sort tab.
        oneChildPop_first.setTag(0);
        twoChildPop_second.setTag(1);
        oneChildPop_third.setTag(2);

        list_view.add(oneChildPop_first);
        list_view.add(twoChildPop_second);
        list_view.add(oneChildPop_third);
        expandTabView.setValue(list_title,list_view);

    }


    /**
     * 把请求来的一级分类转为分类
     */
    private List<Category> parseTypeToList(List<GoodsCategoryAllBean> list){
        List<Category> list_first=  new ArrayList<>();
       for(GoodsCategoryAllBean goodsType : list){
           Category category = new Category();
           category.setC_id(goodsType.getId());
           category.setC_name(goodsType.getNodeName());
           if (goodsType.getList()!=null && goodsType.getList().size()!=0){
               category.setChild_categories(parseTypeToList(goodsType.getList()));
           }

           list_first.add(category);
       }

        return list_first;
    }


    /**
     * 把请求来的地区转为分类
     */
    private List<Category> parseAreaToList(List<GoodsArea> list){
        List<Category> list_first=  new ArrayList<>();
        for(GoodsArea goodsType : list){
            Category category = new Category();
            category.setC_id(goodsType.getRegion_id());
            category.setC_name(goodsType.getRegion_name());
            list_first.add(category);
        }

        return list_first;
    }

    @Override
    public void getValue(View view, Category category) {
        int positon = (Integer)view.getTag();
        expandTabView.onPressBack();
        expandTabView.setChecked(positon);
        expandTabView.setTitle(category.getC_name(), positon);

        if (positon==0){
            district = category.getC_name();
        }else{
            orderBy = category.getC_id();
        }
        Current_page=1;
        pradapter.clearDataInList();
        GetAllGoods(true);
    }

    @Override
    public void getValue(View view, Category category_first, Category category_second) {
        int positon = (Integer)view.getTag();
        expandTabView.onPressBack();
        expandTabView.setChecked(positon);
        expandTabView.setTitle(category_first.getC_name()+"/"+category_second.getC_name(), positon);
        nodeName=category_second.getC_id();
        Current_page=1;
        pradapter.clearDataInList();
        GetAllGoods(true);

    }


    @Override
    public void onBackPressed() {
        // A back press first closes an open filter popup, and only leaves the screen when no popup
        // is showing.
        if (expandTabView != null && expandTabView.isPopShowing()) {
            expandTabView.onPressBack();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * 获取商家列表
     */


    private void GetAllGoods(boolean needLoadingDialog) {
        AjaxParams ajaxParams = new AjaxParams();
        ajaxParams.put("pageNumber", Current_page+"");
        ajaxParams.put("district",district);
        ajaxParams.put("nodeName",nodeName);
        ajaxParams.put("orderBy",orderBy);


        if (isAll == 0){
            ajaxParams.put("isOneCart", isOneCart + "");
            ajaxParams.put("isIdentify", isIdentify + "");
        }

        new HttpTask(HomeFoodsMerchantsActivity.this, UrlCommon.GET_FOODS_LIST,ajaxParams){
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                // Stops the pull-to-refresh spinner before the result is checked, so it stops even
                // when the result is not "ok".
                swipe_refresh.setRefreshing(false);

                HomeAllBean homeAllBean = JSONObject.parseObject(response,HomeAllBean.class);
                if (homeAllBean.getResult().equals("ok")) {
                    // The envelope's response field is itself a JSON string, so it is parsed a
                    // second time to reach resultSet and pageNumber.
                    JSONObject resultObject = JSONObject.parseObject(homeAllBean.getResponse());

                    List<FoodHotBean> FoodHotBeans = JSONObject.parseArray(resultObject.getString("resultSet"),FoodHotBean.class);

                    Current_page = resultObject.getIntValue("pageNumber") + 1;

                    pradapter.AddDataInList(FoodHotBeans);

                    // A page of fewer than 10 rows is taken as the last one: 7 rows sets TheEnd
                    // and stops auto-loading, while exactly 10 rows sets Idle so the next scroll
                    // to the end asks for the following page.
                    if (FoodHotBeans==null){
						listv_home_merchant.setState(LoadingFooter.State.TheEnd);
					}else if(FoodHotBeans.size()<10){
						listv_home_merchant.setState(LoadingFooter.State.TheEnd);
					}else{
						listv_home_merchant.setState(LoadingFooter.State.Idle);
					}
                }

            }
            @Override
            public void onError(String response) {
				super.onError(response);
				// Setting TheEnd after a failure stops further auto-loads until a refresh or
				// filter change resets the list.
				listv_home_merchant.setState(LoadingFooter.State.TheEnd);
				swipe_refresh.setRefreshing(false);
			}
        }.withLoadingDialog(needLoadingDialog).startRequest();

    }



    /**
     * 获取分类信息
     */

    private void GetData(boolean needLoadingDialog) {



        // The reply's resultSet holds two arrays, "hot" and "classify". They are merged with hot
        // items first, so those head the category popup. If the result is not "ok", neither the
        // tabs nor the first merchant page are requested here.
        new HttpTask(this, UrlCommon.GET_FOODS_CATEGORY, new AjaxParams()) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                HomeAllBean homeAllBean = JSONObject.parseObject(response,HomeAllBean.class);
                if (homeAllBean.getResult().equals("ok")){

                    List<GoodsCategoryAllBean> goodsCategoryAllBeans = new ArrayList<>();

                    JSONObject resultObject = JSONObject.parseObject(homeAllBean.getResponse());

                    JSONObject resultObject1 = JSONObject.parseObject(resultObject.getString("resultSet"));


                    List<GoodsCategoryAllBean> services = JSONObject.parseArray(resultObject1.getString("classify"),GoodsCategoryAllBean.class);
                    List<GoodsCategoryAllBean> hots = JSONObject.parseArray(resultObject1.getString("hot"),GoodsCategoryAllBean.class);

                    if (hots!=null){
                        goodsCategoryAllBeans.addAll(hots);
                    }
                    if (services!=null){
                        goodsCategoryAllBeans.addAll(services);
                    }


                    if (goodsCategoryAllBeans != null){
                        goodsCategorys.setType(goodsCategoryAllBeans);
                    }

                    // The region list is fixed in code rather than read from the reply: 18
                    // entries, the first being the choice that means every region.
                    List<GoodsArea> area=new ArrayList<GoodsArea>();

					GoodsArea a1s = new GoodsArea();
					a1s.setRegion_name("全部地区");
                    a1s.setAgency_id("1");
					
                    area.add(a1s);
					
					GoodsArea a2s = new GoodsArea();
                    a2s.setRegion_name("密云城区");
					a2s.setAgency_id("2");
                    area.add(a2s);

					GoodsArea a3s = new GoodsArea();
                    a3s.setRegion_name("溪翁庄镇");
                    a3s.setAgency_id("2");
                    area.add(a3s);
					
					GoodsArea a4s = new GoodsArea();
                    a4s.setRegion_name("西田各庄镇");
                    a4s.setAgency_id("3");
                    area.add(a4s);

					GoodsArea a5s = new GoodsArea();
                    a5s.setRegion_name("十里堡镇");
                    a5s.setAgency_id("4");
                    area.add(a5s);

					GoodsArea a6s = new GoodsArea();
                    a6s.setRegion_name("河南寨镇");
                    a6s.setAgency_id("5");
                    area.add(a6s);

					GoodsArea a7s = new GoodsArea();
                    a7s.setRegion_name("巨各庄镇");
                    a7s.setAgency_id("6");
                    area.add(a7s);

					GoodsArea a8s = new GoodsArea();
                    a8s.setRegion_name("穆家峪镇");
                    a8s.setAgency_id("7");
                    area.add(a8s);

					GoodsArea a9s = new GoodsArea();
                    a9s.setRegion_name("太师屯镇");
                    a9s.setAgency_id("8");
                    area.add(a9s);

					GoodsArea a10s = new GoodsArea();
                    a10s.setRegion_name("高岭镇");
                    a10s.setAgency_id("9");
                    area.add(a10s);

					GoodsArea a11s = new GoodsArea();
                    a11s.setRegion_name("不老屯镇");
                    a11s.setAgency_id("10");
                    area.add(a11s);

					GoodsArea a12s = new GoodsArea();
                    a12s.setAgency_id("11");
                    a12s.setRegion_name("冯家峪镇");
                    area.add(a12s);

					GoodsArea a13s = new GoodsArea();
                    a13s.setRegion_name("古北口镇");
                    a13s.setAgency_id("12");
                    area.add(a13s);

					GoodsArea a14s = new GoodsArea();
                    a14s.setRegion_name("大城子镇");
                    a14s.setAgency_id("13");
                    area.add(a14s);

					GoodsArea a15s = new GoodsArea();
                    a15s.setRegion_name("东邵渠镇");
                    a15s.setAgency_id("14");
                    area.add(a15s);

					GoodsArea a16s = new GoodsArea();
                    a16s.setRegion_name("北庄镇");
                    a16s.setAgency_id("15");
                    area.add(a16s);

					GoodsArea a17s = new GoodsArea();
                    a17s.setRegion_name("新城子镇");
                    a17s.setAgency_id("16");
                    area.add(a17s);

					GoodsArea a18s = new GoodsArea();
                    a18s.setRegion_name("石城镇");
                    a18s.setAgency_id("17");
                    area.add(a18s);

                    goodsCategorys.setArea(area);

                    // Four sort options with ids "0" to "3"; getValue sends the chosen id as
                    // orderBy.
                    List<Category> updatedate=  new ArrayList<>();
					
					Category category1 = new Category();
					category1.setC_id("0");
					category1.setC_name("默认排序");
					updatedate.add(category1);
					
					Category category2 = new Category();
					category2.setC_id("1");
					category2.setC_name("人均消费");
					updatedate.add(category2);

                    Category category3 = new Category();
                    category3.setC_id("2");
                    category3.setC_name("发布时间");
                    updatedate.add(category3);

                    Category category4 = new Category();
                    category4.setC_id("3");
                    category4.setC_name("点评数");
                    updatedate.add(category4);
					
                    goodsCategorys.setUpdatedate(updatedate);
					
                    // The tabs are built before the first merchant request, so the filter bar
                    // exists by the time results arrive.
                    initCategory(goodsCategorys);
					
					GetAllGoods(true);
                }
            }
        }.startRequest();
    }


	//获取广告
	public  void getAd(){
        AjaxParams ajaxParams = new AjaxParams();
        ajaxParams.put("type","2");

        new HttpTask(this, UrlCommon.HOME_AD,ajaxParams){
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                JSONObject obJson = JSONObject.parseObject(response);
                if (obJson.getString("result").equals("ok")){
                    JSONObject respon = JSONObject.parseObject(obJson.getString("response"));
                    List<BannerBean> bannerBeans  = JSONArray.parseArray(respon.getString("resultSet"),BannerBean.class);
                    if (bannerBeans !=null){
                        AdView adView = new AdView(HomeFoodsMerchantsActivity.this);
                        List<Bunner> bunner=new ArrayList<Bunner>();
                        for(int i=0;i<bannerBeans.size();i++){
                            Bunner B =new Bunner();
                            B.setId(i+"");
                            B.setCreateBy("");
                            B.setAdContent("");
                            B.setCreateTime("");
                            B.setAdTitle(bannerBeans.get(i).getBannerTitle());
                            B.setUrl(bannerBeans.get(i).getUrl());
                            B.setImgs(bannerBeans.get(i).getImgs());
                            bunner.add(B);
                        }
                        AdView mAdView = new AdView(HomeFoodsMerchantsActivity.this);
                        mAdView.setData(bunner);
                        mAdView.setImageClickCallBack(new AdView.ImageClickListener() {
                            @Override
                            public void onClick(int position) {
                                Intent intent =new Intent();
                                intent.setClass(HomeFoodsMerchantsActivity.this, WebViewtActivity.class);
                                intent.putExtra("url", bannerBeans.get(position).getUrl());
                                intent.putExtra("title",bannerBeans.get(position).getBannerTitle());
                                startActivity(intent);

                            }

                        });
                        // The banner view goes into the header's banner container, which is only
                        // made visible once there is a banner list to show.
                        index_bun.addView(mAdView);
                        index_bun.setVisibility(View.VISIBLE);
                    }
                }
            }
        }.startRequest();
    }


    @Override
    public void onClick(View view) {
        // Only the search text is handled; it opens the search screen.
        Intent intent =new Intent();
        switch (view.getId()){
            case R.id.search_foods:
                intent.setClass(HomeFoodsMerchantsActivity.this,FoodsSearchActivity.class);
                startActivity(intent);
                break;

        }

    }

    @Override
    public void onRefresh() {
        Current_page=1;
        pradapter.clearDataInList();
        GetAllGoods(false);
    }
}
