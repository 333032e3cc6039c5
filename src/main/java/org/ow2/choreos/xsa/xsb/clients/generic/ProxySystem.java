/*
 * Keeps proxies keyed by the parent system's id for a scope and subscope, then initialises them
 * all when start is called.
 */
package org.ow2.choreos.xsa.xsb.clients.generic;

import java.util.HashMap;

import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.SystemException;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;

/**
 * Holds proxies under the parent system's id for scope and subscope, and initialises them on start.
 */
public abstract class ProxySystem<IO, D, P extends IProxyScope> {

	protected System<IO, D, ?> systemParent;
	/**
	 * One proxy per id: adding a second under the same scope and subscope replaces the first, so
	 * start initialises it only once.
	 */
	protected HashMap<String, P> proxys = new HashMap<>();

	public ProxySystem(System<IO, D, ?> parentSystem) throws SystemException {
		this.systemParent = parentSystem;
	}

	public void addProxyScope(TScopeID scope, TSubscopeID subscope, P proxyScope) {
		proxys.put(systemParent.buildId(scope, subscope), proxyScope);
	}

	public void start() throws SystemException {
		// Iterates in HashMap order, so start order is not fixed. The first init that throws stops
		// the loop.
		for (P current : proxys.values()) {
			current.init();
		}
	}
}
