/*
 * Checked exception declared by DOM building.
 */
package org.ow2.choreos.xsa.xsb.platforms.apis.generic.data;

public class DataException extends Exception {
}
