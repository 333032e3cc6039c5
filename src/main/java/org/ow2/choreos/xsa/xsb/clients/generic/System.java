package org.ow2.choreos.xsa.xsb.clients.generic;

import java.util.ArrayList;
import java.util.List;

import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.SystemException;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;

/**
 * Root of a client system built from a definition; subclasses build their parts, then call
 * buildScopes.
 */
public abstract class System<IO, D, S> {

	protected D definition;
	protected List<S> scopes = new ArrayList<>();

	public System(D definition) throws SystemException {
		this.definition = definition;
	}

	public abstract void buildScopes(D definition) throws SystemException;

	/**
	 * "scopeId.subscopeId", or the subscope id alone when there is no scope.
	 */
	public String buildId(TScopeID scope, TSubscopeID subscope) {
		// A null subscope throws NullPointerException. For example, scope "shop" and subscope
		// "orders" give "shop.orders"; ids containing dots can make two pairs share one key.
		return scope == null ? subscope.getId() : scope.getId() + "." + subscope.getId();
	}
}
