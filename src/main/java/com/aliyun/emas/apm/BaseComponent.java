package com.aliyun.emas.apm;

/**
 * 组件基类
 */
public class BaseComponent {
}
