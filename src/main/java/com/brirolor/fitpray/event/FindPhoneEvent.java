package com.brirolor.fitpray.event;

/**
 * 手表查找手机
 */
public class FindPhoneEvent {
}
