package com.vellalor.client.activity;

/**
 * 系统消息: the announcement list of AActivity.
 */
public class SysMessActivity extends AActivity {}
