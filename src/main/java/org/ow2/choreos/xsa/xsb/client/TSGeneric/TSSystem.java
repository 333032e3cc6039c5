/*
 * Builds a tuple-space system from a parsed TSDL definition, creating one TSScope per template and
 * wiring the resources its semantics and policies call for into three parts that subclasses
 * supply. OUT adds a callback to the listeners part; READ and TAKE add one-item or all-items
 * proxies to the external part plus a writer proxy to the clients part. Each TSScope goes both
 * into the inherited flat scope list and into the templates array, grouped by the scope that
 * declares it.
 */
package org.ow2.choreos.xsa.xsb.client.TSGeneric;

import java.util.ArrayList;
import java.util.List;

import org.ow2.choreos.xsa.xsb.clients.generic.CallbackSystem;
import org.ow2.choreos.xsa.xsb.clients.generic.ICallbackScope;
import org.ow2.choreos.xsa.xsb.clients.generic.IProxyScope;
import org.ow2.choreos.xsa.xsb.clients.generic.ProxyScope;
import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.SystemException;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TPolicy;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.TSDLDefinition;
import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.TTSDLScopes;
import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.TTSScope;
import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.TTemplate;
import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.TTemplateSemantic;
import org.ow2.choreos.xsa.xsb.specifications.parsers.tsdl.utils.CachedTSDLDefinition;

public abstract class TSSystem<IO, D extends CachedTSDLDefinition<?>, D2 extends TScopeID, D3 extends TSubscopeID, C extends ICallbackScope, P extends IProxyScope> 
	        extends org.ow2.choreos.xsa.xsb.clients.generic.System<IO, D, TSScope<C, P>>{

	protected CallbackSystem<IO, D, D2, D3, C> listenersPart;
	protected TSProxySystem<IO, D, D2, D3, P> clientsPart;
	protected TSProxySystem<IO, D, D2, D3, P> externalPart;
	/**
	 * Bucket k holds the TSScopes of the k-th declared scope, counting from 1.
	 */
	protected ArrayList<TSScope<C, P>>[] templates;
	
	/**
	 * The three parts must exist before buildScopes, because processTemplate registers into them.
	 * The abstract builders run from this constructor, before a subclass's own field initialisers.
	 */
	public TSSystem(D definition) throws SystemException 
	{
		super(definition);
		this.listenersPart = buildListenersPart();
		this.clientsPart = buildProxyPart();
		this.externalPart = buildExternalPart();
		buildScopes(definition);
		
	}

	@Override
	public void buildScopes(D definition) throws SystemException {
		
		// These casts throw ClassCastException if the definition root is not a TSDLDefinition
		// holding TTSDLScopes.
		TTSDLScopes s = (TTSDLScopes)((TSDLDefinition)definition.getDefinition()).getScopes().getValue();
		
		List<TTSScope> scopes  = s.getScope(); 
		
		// index 0 holds the templates declared outside of any scope
		this.templates = new ArrayList[scopes.size()+1];
		
		this.templates[0] = new ArrayList<>();
		
		for (TTemplate current : s.getTemplate())
		{
			this.processTemplate(0, null, current);
		}
		
		// Scoped templates start at index 1; with two scopes the array has length 3 and the second
		// scope's templates land in templates[2].
		int i = 1;
		
		for (TTSScope scope : scopes)
		{
			this.templates[i] = new ArrayList<>();
			
			for (TTSScope.Subscope template : scope.getSubscope())
			{
				TTemplate t = (TTemplate)template.getTemplateRef();
				// The scope id is the same for every subscope of this scope and is passed on so
				// names and ids include it.
				D2 scopeId = (D2)scope.getScopeId().getValue();
				this.processTemplate(i, scopeId, t);
			}
			i++;
		}
	}

	/**
	 * index picks the templates bucket, and scope is null for templates declared outside any
	 * scope.
	 */
	protected void processTemplate(int index, D2 scope, TTemplate template) throws SystemException 
	{
		List<TTemplateSemantic> semantic = template.getSemantic();
		List<TPolicy> policies = template.getPolicy();
		D3 t = (D3)template.getSubscopeId().getValue();
		TSScope<C, P> currentScope = new TSScope<>(t.getId(), this);
		// Set by READ or TAKE, so a template with only OUT gets no writer proxy.
		boolean writer = false;
		
		if (semantic.contains(TTemplateSemantic.OUT))
		{
			C callback = buildCallback(scope, t);
			currentScope.add(callback);
			this.listenersPart.addCallback(scope, t, callback);
		}
		if (semantic.contains(TTemplateSemantic.READ))
		{
			// COPY and COPY_ALL are checked separately, so a template may get both proxies or,
			// with neither, only a writer.
			if (policies.contains(TPolicy.COPY))
			{
				P read = buildReader(scope, t);
				currentScope.add(read, TSemantic.READ);
				this.externalPart.addProxyScope(scope, t, read);
			}
			if (policies.contains(TPolicy.COPY_ALL))
			{
				P readAll = buildReaderAll(scope, t);
				currentScope.add(readAll, TSemantic.READ_ALL);
				// The raw cast expects buildReaderAll to return a ProxyScope; placing it in the
				// all-items registry makes TSProxySystem.start call init on it.
				this.externalPart.addProxyAllScope(scope, t, (ProxyScope)readAll);
			}
			writer = true;
		}
		if (semantic.contains(TTemplateSemantic.TAKE))
		{
			if (policies.contains(TPolicy.REMOVE))
			{
				P take = buildTaker(scope, t);
				currentScope.add(take, TSemantic.TAKE);
				this.externalPart.addProxyScope(scope, t, take);
			}
			if (policies.contains(TPolicy.REMOVE_ALL))
			{
				P takeAll = buildTakerAll(scope, t);
				currentScope.add(takeAll, TSemantic.TAKE_ALL);
				// Same as the read-all case: buildTakerAll must return a ProxyScope for this cast
				// to succeed.
				this.externalPart.addProxyAllScope(scope, t, (ProxyScope)takeAll);
			}
			writer = true;
		}
		if (writer)
		{
			P writerResource = buildWriter(scope, t);
			currentScope.add(writerResource);
			this.clientsPart.addProxyScope(scope, t, writerResource);
		}
		this.buildId(scope, t);
		// Recorded twice: in the inherited flat list and in the bucket for its declaring scope.
		this.scopes.add(currentScope);
		templates[index].add(currentScope);
	}

	protected abstract CallbackSystem<IO, D, D2, D3, C> buildListenersPart() throws SystemException;
	protected abstract TSProxySystem<IO, D, D2, D3, P> buildProxyPart() throws SystemException;
	protected abstract TSProxySystem<IO, D, D2, D3, P> buildExternalPart() throws SystemException;
	
	protected abstract C buildCallback(D2 scope, D3 template) throws SystemException;
	protected abstract P buildReader(D2 scope, D3 template) throws SystemException;
	protected abstract P buildTaker(D2 scope, D3 template) throws SystemException;
	protected abstract P buildReaderAll(D2 scope, D3 template) throws SystemException;
	protected abstract P buildTakerAll(D2 scope, D3 template) throws SystemException;
	protected abstract P buildWriter(D2 scope, D3 template) throws SystemException;
	
	public CallbackSystem<IO, D, D2, D3,  C> getListenersPart(){
		return listenersPart;
	}
	
	public TSProxySystem<IO, D, D2, D3,  P> getClientsPart(){
		return clientsPart;
	}
	
	public TSProxySystem<IO, D, D2, D3,  P> getExternalPart(){
		return externalPart;
	}
	
	public ArrayList<TSScope<C, P>>[] getTemplates(){
		return this.templates;
	}

}
