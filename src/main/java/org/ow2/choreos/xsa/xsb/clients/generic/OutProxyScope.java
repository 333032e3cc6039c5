/*
 * Base class for outbound proxies. Its constructor passes every argument to ProxyScope unchanged
 * and in the same order.
 */
package org.ow2.choreos.xsa.xsb.clients.generic;

import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TArgument;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;

/**
 * Proxy that gets data out of the middleware.
 */
public abstract class OutProxyScope<IO, D, D2 extends TScopeID, D3 extends TSubscopeID> extends ProxyScope<IO, D, D2, D3> {

	public OutProxyScope(ProxySystem proxySystem, D2 scopeId, D3 subscopeId, TArgument inputType, String name) {
		super(proxySystem, scopeId, subscopeId, inputType, name);
	}
}
