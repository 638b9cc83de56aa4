/*
 * Base for misc services, whose ids are misc. plus the sub id, e.g. misc.OpenURLHandler.
 * registerAll registers the shared MiscOpenURLHandler instance, so Java pushes and Unity pops use
 * one queue.
 */
package com.tallevia.pangu.android.service.misc;

import com.tallevia.pangu.android.service.Service;
import com.tallevia.pangu.android.service.ServiceBridge;

public abstract class MiscService implements Service {
	private String id ;

	public MiscService(String subid) {
		this.id = "misc." + subid;
	}

	@Override
	public String getId() {
		return id;
	}
	
	public static void registerAll() {
		ServiceBridge.getInstance().registerService(MiscOpenURLHandler.getInstance());
		
	}
	 
	
}
