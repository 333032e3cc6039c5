/*
 * Tests Example against the sample definition. They check the slot layout, which resources each
 * scope gets, how names are joined, that starting initialises each proxy once, list
 * transformation, schema generation and failure on a missing file.
 */
package org.ow2.choreos.xsa.xsb.clients.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.ow2.choreos.xsa.xsb.client.TSGeneric.TSemantic.READ;
import static org.ow2.choreos.xsa.xsb.client.TSGeneric.TSemantic.READ_ALL;
import static org.ow2.choreos.xsa.xsb.client.TSGeneric.TSemantic.TAKE;
import static org.ow2.choreos.xsa.xsb.client.TSGeneric.TSemantic.TAKE_ALL;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;

import org.junit.Before;
import org.junit.Test;
import org.ow2.choreos.xsa.xsb.client.TSGeneric.TSDataGenerator;
import org.ow2.choreos.xsa.xsb.client.TSGeneric.TSScope;
import org.ow2.choreos.xsa.xsb.client.TSGeneric.TSemantic;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TArgument;
import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.utils.CachedTSDLDefinition;

public class TSSystemTest {

	CachedTSDLDefinition<?> definition;
	Example system;

	/**
	 * Builds a fresh definition and system for every test.
	 */
	@Before
	public void build() throws Exception {
		definition = new CachedTSDLDefinition<>("src/test/resources/sample.tsdl");
		system = new Example(definition);
		// STARTED is static, so without this, starts recorded by earlier tests would distort the
		// counts.
		Example.STARTED.clear();
	}

	/**
	 * Returns the index-th scope of the given slot; an out-of-range value throws.
	 */
	TSScope<Example.Listener, IProxyScope> scope(int slot, int index) {
		return system.getTemplates()[slot].get(index);
	}

	/**
	 * The ids of a slot's scopes, in list order.
	 */
	List<String> ids(int slot) {
		return system.getTemplates()[slot].stream().map(scope -> scope.id).collect(Collectors.toList());
	}

	@Test
	public void buildsSlotZeroForAllTemplatesThenOnePerScope() {
		// The sample yields three slots: slot 0 holds orders, stock and prices; slot 1 holds
		// orders and stock; slot 2 holds only stock.
		assertEquals(3, system.getTemplates().length);
		assertEquals(List.of("orders", "stock", "prices"), ids(0));
		assertEquals(List.of("orders", "stock"), ids(1));
		assertEquals(List.of("stock"), ids(2));
	}

	@Test
	public void semanticsAndPoliciesChooseTheResources() {
		// orders has a callback but no writer and no external proxies, while stock has a writer
		// and an external proxy for each semantic.
		TSScope<Example.Listener, IProxyScope> orders = scope(0, 0), stock = scope(0, 1), prices = scope(0, 2);
		assertNotNull(orders.getOPerationCallback());
		assertNull(orders.getSystemProxy());
		assertNull(stock.getOPerationCallback());
		assertNotNull(stock.getSystemProxy());
		assertNotNull(prices.getSystemProxy());
		List<IProxyScope> proxies = new ArrayList<>();
		for (TSemantic semantic : TSemantic.values()) {
			assertNull(orders.getExternalProxy(semantic));
			proxies.add(stock.getExternalProxy(semantic));
		}
		// The stock proxies collected over the semantics must be four distinct objects.
		assertEquals(4, proxies.stream().distinct().count());
		// prices gets a READ proxy but none for READ_ALL.
		assertNotNull(prices.getExternalProxy(READ));
		assertNull(prices.getExternalProxy(READ_ALL));
	}

	@Test
	public void namesJoinScopeAndSubscope() {
		// With no scope the bare subscope id is the name; with scope "shop" it becomes
		// "shop.orders".
		assertEquals("orders", scope(0, 0).getOPerationCallback().name);
		assertEquals("shop.orders", scope(1, 0).getOPerationCallback().name);
		assertEquals("stock", Example.name(scope(0, 1).getExternalProxy(TAKE)));
		assertEquals("audit.stock", Example.name(scope(2, 0).getExternalProxy(READ)));
		// The writer's name adds " writer" to the subscope id.
		assertEquals("stock writer", Example.name(scope(2, 0).getSystemProxy()));
		// The listener part's map holds exactly the two buildId keys of the callbacks.
		assertEquals(Set.of("orders", "shop.orders"), system.getListenersPart().callbacks.keySet());
	}

	@Test
	public void startInitialisesEachProxyOfThePartOnce() throws Exception {
		system.getClientsPart().start();
		// The clients part holds four writers, one per key, and starting it records four starts.
		assertEquals(Set.of("stock", "prices", "shop.stock", "audit.stock"), system.getClientsPart().proxys.keySet());
		assertEquals(4, Example.STARTED.size());
		system.getExternalPart().start();
		// Each sampled external proxy is started exactly once after the external part starts.
		for (IProxyScope proxy : List.of(scope(1, 1).getExternalProxy(TAKE), scope(1, 1).getExternalProxy(TAKE_ALL), scope(0, 2).getExternalProxy(READ))) {
			assertEquals(1, Collections.frequency(Example.STARTED, proxy));
		}
		// No proxy appears twice in STARTED across both starts, since the list and its set have
		// the same size.
		assertEquals(Example.STARTED.size(), Set.copyOf(Example.STARTED).size());
	}

	@Test
	public void transformListWrapsItemsUnderOneDataRoot() throws Exception {
		List<Object[]> given = new ArrayList<>();
		TSDataGenerator<String, CachedTSDLDefinition<?>> data = new TSDataGenerator<>(definition, (d, names) -> {}, (item, type, d, args) -> {
			given.add(args);
			return Example.BUILDER.toDOM(item, type, d, args);
		});
		TArgument tuple = Example.scopes(definition).getTemplate().get(0).getTuple();
		// An empty list gives an empty data root, even before any argument building is registered.
		assertEquals("<data/>", data.transformList(new ArrayList<>(), tuple).getRootElement().asXML());
		data.addArgsBuilding(null, tuple);
		// After registering the tuple, each item becomes an order element under the same data
		// root.
		assertEquals("<data><order>a</order><order>b</order></data>", data.transformList(new ArrayList<>(List.of("a", "b")), tuple).getRootElement().asXML());
		// The builder received empty argument arrays for both items, and the two arrays are equal.
		assertEquals(0, given.get(0).length);
		assertEquals(given.get(0), given.get(1));
	}

	@Test
	public void schemaGeneratorGetsTheTupleTypesOnce() throws Exception {
		List<Set<QName>> got = new ArrayList<>();
		new TSDataGenerator<>(definition, (d, names) -> got.add(names), Example.BUILDER);
		String shop = "urn:example:shop";
		// The generator runs exactly once, at construction, with the three tuple type names of the
		// shop namespace.
		assertEquals(List.of(Set.of(new QName(shop, "order"), new QName(shop, "item"), new QName(shop, "price"))), got);
	}

	@Test(expected = JAXBException.class)
	public void unreadableDefinitionFails() throws Exception {
		// A missing file makes the JAXB read throw JAXBException.
		new CachedTSDLDefinition<>("src/test/resources/missing.tsdl");
	}
}
