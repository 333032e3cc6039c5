/*
 * Base for outgoing proxy scopes of a tuple-space template; it only fixes how each instance is
 * named from its scope and subscope.
 */
package org.ow2.choreos.xsa.xsb.client.TSGeneric;

import org.ow2.choreos.xsa.xsb.clients.generic.OutProxyScope;
import org.ow2.choreos.xsa.xsb.clients.generic.ProxySystem;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TArgument;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.utils.CachedTSDLDefinition;

public abstract class TSGetterProxyScope<IO, D extends CachedTSDLDefinition<?>, D2 extends TScopeID, D3 extends TSubscopeID> extends OutProxyScope<IO, D, D2, D3>
{

	public TSGetterProxyScope(ProxySystem proxySystem, D2 scopeId, D3 subscopeId, TArgument inputType) 
	{
		// The name starts empty and becomes "scope.subscope", or just the subscope id when scopeId
		// is null; for example "s1" and "t1" give "s1.t1".
		super(proxySystem, scopeId, subscopeId, inputType, "");
		if (scopeId != null)
			this.name += scopeId.getId() + "." ;
		this.name += subscopeId.getId();
	}


}
