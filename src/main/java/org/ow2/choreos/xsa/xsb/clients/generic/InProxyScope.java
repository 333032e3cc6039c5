/*
 * Base class for inbound proxies. It adds nothing to ProxyScope except its own constructor order.
 */
package org.ow2.choreos.xsa.xsb.clients.generic;

import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.SystemException;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TArgument;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;

/**
 * Proxy that puts data into the middleware.
 */
public abstract class InProxyScope<IO, D, D2 extends TScopeID, D3 extends TSubscopeID> extends ProxyScope<IO, D, D2, D3> {

	/**
	 * Takes the input type and name before the ids and reorders them for ProxyScope's constructor,
	 * which wants the ids first.
	 */
	public InProxyScope(ProxySystem proxySystem, TArgument inputType, String name, D2 scopeId, D3 subscopeId) throws SystemException {
		super(proxySystem, scopeId, subscopeId, inputType, name);
	}
}
