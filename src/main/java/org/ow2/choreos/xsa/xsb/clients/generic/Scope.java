/*
 * A scope entry holding its id string and the system it belongs to.
 */
package org.ow2.choreos.xsa.xsb.clients.generic;

public class Scope<C extends ICallbackScope, P extends IProxyScope> {

	protected String id;
	protected System<?, ?, ?> parentSystem;

	public Scope(String id, System<?, ?, ?> parentSystem) {
		this.id = id;
		this.parentSystem = parentSystem;
	}
}
