/*
 * A bridge service: its registry id, and invoke, which takes a call id and JSON data.
 */
package com.tallevia.pangu.android.service;

public interface Service {
	String getId();
	void invoke(String callId,String data);

}
