package org.ow2.choreos.xsa.xsb.platforms.apis.generic.data;

import org.dom4j.Element;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TArgument;

/**
 * Handed in by the platform: builds the DOM element of one item of data of the given type.
 */
public interface DOMInputOutputBuilder<IO, D> {

	/**
	 * Called once per item; all items of one type receive the same args array.
	 */
	Element toDOM(IO data, TArgument type, D definition, Object[] args) throws DataException;
}
