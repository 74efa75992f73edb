package com.landetia.home.core.event;

/**
 * 注销
 */
public class CancellationEvent {
}
