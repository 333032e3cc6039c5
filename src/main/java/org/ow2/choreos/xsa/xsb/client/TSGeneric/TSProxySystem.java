/*
 * Proxy system that, besides the inherited proxy scopes, keeps a separate registry of scopes whose
 * data is a whole list of items, used for the all-items read and take proxies. start runs the
 * inherited start first, then calls init on each scope in that registry; scopes added after start
 * are not initialised by it.
 */
package org.ow2.choreos.xsa.xsb.client.TSGeneric;

import java.util.ArrayList;
import java.util.HashMap;

import org.ow2.choreos.xsa.xsb.clients.generic.IProxyScope;
import org.ow2.choreos.xsa.xsb.clients.generic.ProxyScope;
import org.ow2.choreos.xsa.xsb.clients.generic.ProxySystem;
import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.SystemException;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.utils.CachedTSDLDefinition;

public abstract class TSProxySystem<IO, D extends CachedTSDLDefinition<?>, D2 extends TScopeID, D3 extends TSubscopeID, P extends IProxyScope> extends ProxySystem<IO, D, P>{

	/**
	 * Keyed by the id the parent system builds from scope and subscope; registering the same pair
	 * again replaces the earlier scope.
	 */
	protected HashMap<String, ProxyScope<ArrayList<IO>, D, D2, D3>> proxysAll;
	
	public TSProxySystem(org.ow2.choreos.xsa.xsb.clients.generic.System<IO, D, ?> parentSystem) throws SystemException{
		super(parentSystem);
		proxysAll = new HashMap<>();
	}
	
	public void start() throws SystemException{
		super.start();
		for (ProxyScope<ArrayList<IO>, D, D2, D3> current : proxysAll.values()){
			current.init();
		}
	}
	
	public void addProxyAllScope(TScopeID scope, TSubscopeID template, ProxyScope<ArrayList<IO>, D, D2, D3> proxyScope){
		String id = this.systemParent.buildId(scope, template);
		proxysAll.put(id, proxyScope);
	}
	
}
