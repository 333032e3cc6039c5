/*
 * Marker type for callback resources; it declares no methods.
 */
package org.ow2.choreos.xsa.xsb.clients.generic;

public interface ICallbackScope {
}
