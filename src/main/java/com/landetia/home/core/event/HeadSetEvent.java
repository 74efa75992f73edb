package com.landetia.home.core.event;

/**
 * 设置头像
 */
public class HeadSetEvent {
}
