/*
 * Reads a tuple-space definition file with JAXB once, in the constructor, and keeps the unwrapped
 * root.
 */
package org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.utils;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.transform.stream.StreamSource;

import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.ObjectFactory;

/**
 * A tuple-space definition read once from its file and kept.
 */
public class CachedTSDLDefinition<T> {

	protected T definition;

	@SuppressWarnings("unchecked")
	public CachedTSDLDefinition(String file) throws JAXBException {
		// A missing or malformed file throws JAXBException here.
		Object read = JAXBContext.newInstance(ObjectFactory.class).createUnmarshaller().unmarshal(new StreamSource(new File(file)));
		// getValue strips a JAXBElement wrapper if there is one. The cast to T is unchecked, so a
		// wrong T only fails where the value is used.
		this.definition = (T) JAXBIntrospector.getValue(read);
	}

	public T getDefinition() {
		return definition;
	}
}
