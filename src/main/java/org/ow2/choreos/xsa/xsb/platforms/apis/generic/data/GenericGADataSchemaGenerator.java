package org.ow2.choreos.xsa.xsb.platforms.apis.generic.data;

import java.util.Set;

import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;
import javax.xml.transform.TransformerException;

/**
 * Handed in by the platform: builds the data schema of a definition from the data names it uses.
 */
public interface GenericGADataSchemaGenerator<D> {

	/**
	 * Called once per generator, from its constructor, with the names from getUsedDataName.
	 */
	void generateSchema(D definition, Set<QName> dataNames) throws JAXBException, TransformerException;
}
