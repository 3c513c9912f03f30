package com.xd.miyun360.bean;

/**
 * @Description: 点過此新闻的联系人
 */
public class LikeUsersBean {
}
