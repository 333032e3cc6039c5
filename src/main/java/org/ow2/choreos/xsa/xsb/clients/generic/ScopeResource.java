package org.ow2.choreos.xsa.xsb.clients.generic;

/**
 * A named resource of a scope: a proxy or a callback.
 */
public abstract class ScopeResource<IO, D> {

	/**
	 * This is the printed and tested name, such as "shop.orders".
	 */
	protected String name;

	public ScopeResource(String name) {
		this.name = name;
	}
}
