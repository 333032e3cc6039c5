/*
 * Base for incoming callback scopes of a tuple-space template, named like the getter proxies.
 */
package org.ow2.choreos.xsa.xsb.client.TSGeneric;

import org.ow2.choreos.xsa.xsb.clients.generic.CallbackSystem;
import org.ow2.choreos.xsa.xsb.clients.generic.InCallbackScope;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.utils.CachedTSDLDefinition;

public abstract class TSRegisterCallbackScope<IO, D extends CachedTSDLDefinition<?>, D2 extends TScopeID, D3 extends TSubscopeID> extends InCallbackScope<IO, D, D2, D3>
{

	public TSRegisterCallbackScope(CallbackSystem callbackSystem, D2 scopeId, D3 subscopeId) 
	{
		// Name becomes "scope.subscope", or only the subscope id for a template outside any scope;
		// subscopeId must not be null.
		super(callbackSystem, scopeId, subscopeId, "");
		if (scopeId != null)
			this.name += scopeId.getId() + "." ;
		this.name += subscopeId.getId();
	}


}
