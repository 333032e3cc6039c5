/*
 * Groups the resources made for one template: a callback, a writer proxy and external proxies
 * keyed by TSemantic. Each add overload fills one slot and replaces any earlier value, and the
 * getters return null for slots that TSSystem.processTemplate left unfilled because the template
 * lacks that semantic or policy.
 */
package org.ow2.choreos.xsa.xsb.client.TSGeneric;

import java.util.HashMap;

import org.ow2.choreos.xsa.xsb.clients.generic.ICallbackScope;
import org.ow2.choreos.xsa.xsb.clients.generic.IProxyScope;
import org.ow2.choreos.xsa.xsb.clients.generic.Scope;

public class TSScope<C extends ICallbackScope, P extends IProxyScope> extends Scope<C, P>{

	protected C callback;
	protected P systemProxy;
	protected HashMap<TSemantic, P> externalProxys;
	
	public TSScope(String id, TSSystem<?, ?, ?, ?, C, P> parentSystem){
		super(id, parentSystem);
		this.externalProxys = new HashMap<>();
	}
		
	public void add(C callback){
		this.callback = callback;
	}
	
	/**
	 * One external proxy per semantic; adding a second proxy for the same semantic replaces the
	 * first.
	 */
	public void add(P proxy, TSemantic semantics){
		externalProxys.put(semantics, proxy);
	}
	
	public void add(P proxy){
		this.systemProxy = proxy;
	}
	
	public C getOPerationCallback(){
		return callback;
	}
	
	public P getExternalProxy(TSemantic semantics){
		return externalProxys.get(semantics);
	}
	
	public P getSystemProxy(){
		return systemProxy;
	}
	
}
