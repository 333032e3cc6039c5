/*
 * Type for proxy resources; ProxySystem.start calls init on each registered one.
 */
package org.ow2.choreos.xsa.xsb.clients.generic;

import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.SystemException;

public interface IProxyScope {

	void init() throws SystemException;
}
