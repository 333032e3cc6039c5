/*
 * Base class for turning middleware data into DOM elements. The constructor keeps the definition
 * and the element builder. It then calls the schema generator exactly once, passing the data names
 * that the subclass reports. Subclasses register per-type argument building through
 * addArgsBuilding.
 */
package org.ow2.choreos.xsa.xsb.clients.generic;

import java.util.HashMap;
import java.util.HashSet;

import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;
import javax.xml.transform.TransformerException;

import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.DOMInputOutputBuilder;
import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.GenericGADataSchemaGenerator;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TArgument;

/**
 * Turns middleware data into DOM; the data schema is generated once, from the definition and the
 * data names it uses.
 */
public abstract class MiddlewareDataGenerator<IO, D> {

	protected D definition;
	protected DOMInputOutputBuilder<IO, D> builder;
	/**
	 * Argument arrays keyed by data type name; empty until a subclass fills them.
	 */
	protected HashMap<QName, Object[]> argsMap = new HashMap<>();

	public MiddlewareDataGenerator(D definition, GenericGADataSchemaGenerator<D> gaData, DOMInputOutputBuilder<IO, D> dataBuilder) throws JAXBException, TransformerException {
		this.definition = definition;
		this.builder = dataBuilder;
		// getUsedDataName runs inside this constructor, before any subclass field initialiser. It
		// must therefore not depend on subclass fields.
		gaData.generateSchema(definition, getUsedDataName());
	}

	protected abstract HashSet<QName> getUsedDataName();

	public abstract void addArgsBuilding(ScopeResource<IO, D> scope, TArgument type);
}
