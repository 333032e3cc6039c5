/*
 * Keys a TSScope's external proxies: one-item and all-items reads and takes.
 */
package org.ow2.choreos.xsa.xsb.client.TSGeneric;

public enum TSemantic {
	READ, READ_ALL, TAKE, TAKE_ALL;
}
