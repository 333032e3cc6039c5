/*
 * Base class for inbound callbacks: a named scope resource that keeps its owning callback system
 * and the scope and subscope ids it was built for.
 */
package org.ow2.choreos.xsa.xsb.clients.generic;

import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;

/**
 * Callback through which the middleware hands data in.
 */
public abstract class InCallbackScope<IO, D, D2 extends TScopeID, D3 extends TSubscopeID> extends ScopeResource<IO, D> implements ICallbackScope {

	/**
	 * Raw type, so the owner's generic key and callback types are not checked here.
	 */
	protected CallbackSystem callbackSystem;
	protected D2 scopeId;
	protected D3 subscopeId;

	public InCallbackScope(CallbackSystem callbackSystem, D2 scopeId, D3 subscopeId, String name) {
		super(name);
		this.callbackSystem = callbackSystem;
		this.scopeId = scopeId;
		this.subscopeId = subscopeId;
	}
}
