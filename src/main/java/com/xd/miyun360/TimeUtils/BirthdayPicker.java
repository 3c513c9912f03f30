package com.xd.miyun360.TimeUtils;

/**
 * 生日选择器的滑轮
 */
public class BirthdayPicker {
}
