package com.mobile.newFramework.utils;

/**
 * Two task kinds; this enum carries no fields or behaviour.
 */
public enum EventTask {
	
	ACTION_TASK,
	NORMAL_TASK;
}
