/*
 * A small String-tuple binding that the tests use and that can also run on its own. The factory
 * methods supply one Listener per callback, a separate Getter for each read or take semantic on
 * the external part, and Writers on the clients part. Getters and writers do nothing on init
 * except record themselves in STARTED, so starts can be counted. main loads a definition, prints
 * each slot's scopes and their resources, starts the clients part and then the external part, and
 * prints sample items transformed to XML.
 */
package org.ow2.choreos.xsa.xsb.clients.generic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.ow2.choreos.xsa.xsb.client.TSGeneric.TSDataGenerator;
import org.ow2.choreos.xsa.xsb.client.TSGeneric.TSGetterProxyScope;
import org.ow2.choreos.xsa.xsb.client.TSGeneric.TSProxySystem;
import org.ow2.choreos.xsa.xsb.client.TSGeneric.TSRegisterCallbackScope;
import org.ow2.choreos.xsa.xsb.client.TSGeneric.TSSystem;
import org.ow2.choreos.xsa.xsb.client.TSGeneric.TSWriterScope;
import org.ow2.choreos.xsa.xsb.client.TSGeneric.TSemantic;
import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.SystemException;
import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.DOMInputOutputBuilder;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.TSDLDefinition;
import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.TTSDLScopes;
import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.TTemplate;
import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.utils.CachedTSDLDefinition;

/**
 * The library's example: the smallest binding, for String tuples, and a main that runs every job.
 * It sits in the framework's package to print the protected ids and names.
 */
public class Example extends TSSystem<String, CachedTSDLDefinition<?>, TScopeID, TSubscopeID, Example.Listener, IProxyScope> {

	/** An element named after the tuple type, holding the text. */
	static final DOMInputOutputBuilder<String, CachedTSDLDefinition<?>> BUILDER = (data, type, definition, args) -> {
		// Names the element after the tuple type's local part and ignores definition and args:
		// type "order" with data "a" gives <order>a</order>.
		Element element = DocumentHelper.createElement(type.getType().getLocalPart());
		element.setText(data);
		return element;
	};

	public Example(CachedTSDLDefinition<?> definition) throws SystemException {
		super(definition);
	}

	/**
	 * One proxy-registry class serves as both the proxy part and the external part.
	 */
	public static class Part extends TSProxySystem<String, CachedTSDLDefinition<?>, TScopeID, TSubscopeID, IProxyScope> {
		Part(Example parent) throws SystemException {
			super(parent);
		}
	}

	/**
	 * One getter class covers all reads and takes; it passes null as the input type.
	 */
	public static class Getter extends TSGetterProxyScope<String, CachedTSDLDefinition<?>, TScopeID, TSubscopeID> {
		Getter(ProxySystem part, TScopeID scope, TSubscopeID template) {
			super(part, scope, template, null);
		}

		/**
		 * Only records the start, which lets tests count how many times each proxy was
		 * initialised.
		 */
		public void init() {
			started(this);
		}
	}

	/**
	 * Passes null as the second argument of its super constructor.
	 */
	public static class Writer extends TSWriterScope<String, CachedTSDLDefinition<?>, TScopeID, TSubscopeID> {
		Writer(ProxySystem part, TScopeID scope, TSubscopeID template) throws SystemException {
			super(part, null, scope, template);
		}

		public void init() {
			started(this);
		}
	}

	public static class Listener extends TSRegisterCallbackScope<String, CachedTSDLDefinition<?>, TScopeID, TSubscopeID> {
		Listener(CallbackSystem part, TScopeID scope, TSubscopeID template) {
			super(part, scope, template);
		}
	}

	protected CallbackSystem<String, CachedTSDLDefinition<?>, TScopeID, TSubscopeID, Listener> buildListenersPart() throws SystemException {
		return new CallbackSystem<>(this);
	}

	protected Part buildProxyPart() throws SystemException {
		return new Part(this);
	}

	protected Part buildExternalPart() throws SystemException {
		return new Part(this);
	}

	protected Listener buildCallback(TScopeID scope, TSubscopeID template) {
		return new Listener(listenersPart, scope, template);
	}

	/**
	 * Each read, take, read-all and take-all call creates a new Getter on externalPart, so each
	 * semantic of a scope gets its own object. The test expects exactly four distinct ones.
	 */
	protected Getter buildReader(TScopeID scope, TSubscopeID template) {
		return new Getter(externalPart, scope, template);
	}

	protected Getter buildTaker(TScopeID scope, TSubscopeID template) {
		return new Getter(externalPart, scope, template);
	}

	protected Getter buildReaderAll(TScopeID scope, TSubscopeID template) {
		return new Getter(externalPart, scope, template);
	}

	protected Getter buildTakerAll(TScopeID scope, TSubscopeID template) {
		return new Getter(externalPart, scope, template);
	}

	/**
	 * Writers register on clientsPart, where the test finds ids such as "stock" and "audit.stock".
	 */
	protected Writer buildWriter(TScopeID scope, TSubscopeID template) throws SystemException {
		return new Writer(clientsPart, scope, template);
	}

	/**
	 * Unwraps in two steps: the definition must be a TSDLDefinition and its scopes value a
	 * TTSDLScopes, or a ClassCastException is thrown.
	 */
	static TTSDLScopes scopes(CachedTSDLDefinition<?> definition) {
		return (TTSDLScopes) ((TSDLDefinition) definition.getDefinition()).getScopes().getValue();
	}

	/** The proxies started, in order. */
	static final List<ScopeResource<?, ?>> STARTED = new ArrayList<>();

	/**
	 * The list is static and shared by every instance, so TSSystemTest clears it before each test.
	 */
	static void started(ScopeResource<?, ?> proxy) {
		STARTED.add(proxy);
		java.lang.System.out.println("started " + proxy.name);
	}

	/**
	 * null gives "none". Any other object must be a ScopeResource, or the cast throws
	 * ClassCastException.
	 */
	static String name(Object resource) {
		return resource == null ? "none" : ((ScopeResource<?, ?>) resource).name;
	}

	/** Arguments: a TSDL file (default: the sample), then the tuple items to transform. */
	public static void main(String[] args) throws Exception {
		// The default path is relative to the working directory, so main must be run from the
		// project root.
		CachedTSDLDefinition<?> definition = new CachedTSDLDefinition<>(args.length > 0 ? args[0] : "src/test/resources/sample.tsdl");
		Example system = new Example(definition);
		// One list of scopes per slot, printed in slot order.
		var slots = system.getTemplates();
		for (int i = 0; i < slots.length; i++) {
			java.lang.System.out.println("slot " + i + ":");
			for (var scope : slots[i]) {
				// A scope may lack a callback, a writer or a semantic's proxy; name prints such a
				// gap as "none".
				StringBuilder line = new StringBuilder("  " + scope.id + ": callback " + name(scope.getOPerationCallback()) + ", writer " + name(scope.getSystemProxy()));
				for (TSemantic semantic : TSemantic.values()) {
					line.append(", " + semantic + " " + name(scope.getExternalProxy(semantic)));
				}
				java.lang.System.out.println(line);
			}
		}
		// The clients part is started before the external part, so STARTED holds writers first.
		system.getClientsPart().start();
		system.getExternalPart().start();
		// This schema generator only prints the data names it receives.
		TSDataGenerator<String, CachedTSDLDefinition<?>> data = new TSDataGenerator<>(definition, (d, names) -> java.lang.System.out.println("data names: " + names), BUILDER);
		List<TTemplate> templates = scopes(definition).getTemplate();
		for (TTemplate template : templates) {
			// Registers argument building for every template's tuple, with no scope resource.
			data.addArgsBuilding(null, template.getTuple());
		}
		// Arguments after the file path become the items; without any, "first" and "second" are
		// used.
		List<String> items = args.length > 1 ? Arrays.asList(args).subList(1, args.length) : List.of("first", "second");
		// Transforms with the first template's tuple type, so an empty template list makes get(0)
		// throw. The items are copied into a mutable ArrayList.
		java.lang.System.out.println(data.transformList(new ArrayList<>(items), templates.get(0).getTuple()).asXML());
	}
}
