/*
 * ProxySelector singleton whose select answers each non-null URI with a one-element list holding
 * Proxy.NO_PROXY.
 */
package app.proxy;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Proxy selector that always connects directly, without a proxy. */
public final class DirectProxySelector extends ProxySelector {
	public static final DirectProxySelector INSTANCE = new DirectProxySelector();
	
	/**
	 * Private, so the shared INSTANCE is the only instance.
	 */
	private DirectProxySelector() {}
	
	/**
	 * Left empty because no proxy is ever offered whose failure could be recorded.
	 */
	@Override
	public void connectFailed(URI uri, SocketAddress sa, IOException ioe){}
	
	@Override
	public List select(URI uri) {
		// A null URI throws IllegalArgumentException.
		if (uri == null) {
			throw new IllegalArgumentException("uri must not be null");
		}
		return CollectionsKt.listOf(Proxy.NO_PROXY);
	}
}
