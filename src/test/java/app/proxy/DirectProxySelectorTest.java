/*
 * Checks that DirectProxySelector.INSTANCE answers any URI with one NO_PROXY entry, so connections
 * go direct, and that a null URI throws IllegalArgumentException as ProxySelector's contract asks.
 */
package app.proxy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.net.Proxy;
import java.net.URI;
import java.util.Collections;

public class DirectProxySelectorTest {
    @Test
    public void alwaysDirect() {
        assertEquals(Collections.singletonList(Proxy.NO_PROXY), DirectProxySelector.INSTANCE.select(URI.create("https://example.org/")));
    }

    @Test(expected = IllegalArgumentException.class)
    public void nullUriIsRejected() {
        DirectProxySelector.INSTANCE.select(null);
    }
}
