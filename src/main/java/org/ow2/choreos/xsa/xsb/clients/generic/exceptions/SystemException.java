/*
 * Checked exception declared by system construction and start.
 */
package org.ow2.choreos.xsa.xsb.clients.generic.exceptions;

public class SystemException extends Exception {
}
