package com.mobile.newFramework.utils;

/**
 * Account related event types, each optionally carrying an action value.
 */
public enum EventType {
	UPDATE_PASSWORD,
	
	EDIT_USER_DATA,
	
	CREATE_ADDRESS,
	
	EDIT_ADDRESS,
	
	MY_ACCOUNT_ADDRESSES,
	
	;
	
	public String action;
	
	EventType(String action) {
		this.action = action;
	}

	private EventType() {
		this.action = null;
	}

	/**
	 * Copies the action of the given type into this type.
	 * 
	 * @param type - the type whose action is copied
	 * @return this
	 */
	public EventType clone(EventType type) {
		// Enum constants are singletons, so this changes the action seen everywhere the constant
		// is used.
		this.action = type.action;
		return this;
	}
}
