/*
 * Base for incoming proxy scopes that write items into a template, naming each instance "<subscope
 * id> writer".
 */
package org.ow2.choreos.xsa.xsb.client.TSGeneric;

import org.ow2.choreos.xsa.xsb.clients.generic.InProxyScope;
import org.ow2.choreos.xsa.xsb.clients.generic.ProxySystem;
import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.SystemException;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TArgument;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.utils.CachedTSDLDefinition;

public abstract class TSWriterScope<IO, D extends CachedTSDLDefinition<?>, D2 extends TScopeID, D3 extends TSubscopeID> extends InProxyScope<IO, D, D2, D3>{

	public TSWriterScope(ProxySystem proxySystem, TArgument inputType, D2 scopeId, D3 subscopeId) throws SystemException {
		// Unlike the getter and callback scopes, the name leaves out scopeId; getId is called on
		// subscopeId, so it must not be null.
		super(proxySystem, inputType, subscopeId.getId()+" writer", scopeId, subscopeId);
	}
}
