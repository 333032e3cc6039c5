/*
 * Base class for all proxies: a named scope resource that keeps its owning proxy system, its scope
 * and subscope ids and its argument type. init is left to subclasses through IProxyScope.
 */
package org.ow2.choreos.xsa.xsb.clients.generic;

import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TArgument;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;

public abstract class ProxyScope<IO, D, D2 extends TScopeID, D3 extends TSubscopeID> extends ScopeResource<IO, D> implements IProxyScope {

	protected ProxySystem proxySystem;
	protected D2 scopeId;
	protected D3 subscopeId;
	protected TArgument inputType;

	public ProxyScope(ProxySystem proxySystem, D2 scopeId, D3 subscopeId, TArgument inputType, String name) {
		super(name);
		this.proxySystem = proxySystem;
		this.scopeId = scopeId;
		this.subscopeId = subscopeId;
		this.inputType = inputType;
	}
}
