package com.brirolor.fitpray;

/**
 * 自动触发databinding数据绑定
 */
public class DataBindingTriggerClass {
}
