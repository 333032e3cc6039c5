/*
 * Turns lists of items into one DOM document and tells the inherited generator which data types
 * the TSDL definition's templates use. transformList looks up the argument array that
 * addArgsBuilding stored in argsMap for the argument's type, then has the inherited builder
 * convert each item to an element under a "data" root. getUsedDataName supplies the set of type
 * names gathered from the templates' tuples.
 */
package org.ow2.choreos.xsa.xsb.client.TSGeneric;

import java.util.ArrayList;
import java.util.HashSet;

import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;
import javax.xml.transform.TransformerException;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.dom.DOMDocumentFactory;
import org.ow2.choreos.xsa.xsb.clients.generic.MiddlewareDataGenerator;
import org.ow2.choreos.xsa.xsb.clients.generic.ScopeResource;
import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.DOMInputOutputBuilder;
import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.DataException;
import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.GenericGADataSchemaGenerator;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TArgument;
import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.TSDLDefinition;
import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.TTSDLScopes;
import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.TTemplate;
import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.utils.CachedTSDLDefinition;

public class TSDataGenerator<IO, D extends CachedTSDLDefinition<?>> extends MiddlewareDataGenerator<IO, D> {
	
	protected DOMDocumentFactory factory = new DOMDocumentFactory();
	
	public TSDataGenerator(D definition, GenericGADataSchemaGenerator<D> gaData, DOMInputOutputBuilder<IO, D> dataBuilder) throws JAXBException, TransformerException{
		super(definition, gaData, dataBuilder);
	}
	
	/**
	 * Children keep the list's order; an empty list still yields a document holding an empty
	 * "data" root.
	 */
	public Document transformList(ArrayList<IO> data, TArgument type) throws DataException{
		Object[] args = argsMap.get(type.getType());
		Document result = factory.createDocument();
		Element root = factory.createElement("data");
		result.add(root);
		for (IO current : data){
			Element child = this.builder.toDOM(current, type, this.definition, args);
			root.add(child);
		}
		return result;
	}

	@Override
	protected HashSet<QName> getUsedDataName() {
		// The casts expect the definition root to be a TSDLDefinition whose scopes element holds
		// TTSDLScopes. The HashSet keeps one entry per tuple type even when several templates
		// share it.
		TTSDLScopes scopes = (TTSDLScopes)((TSDLDefinition)definition.getDefinition()).getScopes().getValue();
		HashSet<QName> names = new HashSet<>();
		for (TTemplate current : scopes.getTemplate()){
			names.add(current.getTuple().getType());
		}
		return names;
	}
	
	@Override
	public void addArgsBuilding(ScopeResource<IO, D> scope, TArgument type) {
		// Templates need no extra building arguments, so each type maps to an empty array; a
		// repeated type just overwrites its entry.
		argsMap.put(type.getType(), new Object[]{});
	}
}
