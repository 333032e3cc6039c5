/*
 * Keeps scope callbacks in a map keyed by the parent system's buildId for a scope and subscope. A
 * later callback added for the same pair replaces the earlier one.
 */
package org.ow2.choreos.xsa.xsb.clients.generic;

import java.util.HashMap;

import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.SystemException;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;

/**
 * Holds callbacks under the parent system's id for scope and subscope.
 */
public class CallbackSystem<IO, D, D2 extends TScopeID, D3 extends TSubscopeID, C extends ICallbackScope> {

	protected System<IO, D, ?> systemParent;
	/**
	 * Keys come from buildId, so scope "shop" with subscope "orders" gives "shop.orders", and a
	 * null scope gives just "orders".
	 */
	protected HashMap<String, C> callbacks = new HashMap<>();

	public CallbackSystem(System<IO, D, ?> parentSystem) throws SystemException {
		this.systemParent = parentSystem;
	}

	public void addCallback(D2 scope, D3 subscope, C callback) {
		callbacks.put(systemParent.buildId(scope, subscope), callback);
	}
}
