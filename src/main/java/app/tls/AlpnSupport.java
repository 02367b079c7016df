/*
 * Interface for ALPN on SSLSockets: overall availability, per-socket support, setting the protocol
 * list per hostname, and reading the selected protocol.
 */
package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface AlpnSupport {
	boolean isAvailable();
	String getSelectedProtocol(SSLSocket sslSocket);
	boolean isSupported(SSLSocket sslSocket);
	void setProtocols(SSLSocket sslSocket, String hostname, List list);
}
