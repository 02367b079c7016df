/*
 * Contract for one HTTP exchange over an OkHttp connection. Request headers are written, the body
 * is streamed through an Okio Sink, and the request is flushed and finished. Response headers are
 * then read into a builder and the body is opened as a Source; cancel aborts the exchange.
 */
package app.http;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okio.Sink;
import okio.Source;

public interface ExchangeCodec {
   RealConnection getConnection();

   Sink createRequestBody(Request request, long contentLength);

   void writeRequestHeaders(Request request);

   void flushRequest();

   void finishRequest();

   Response.Builder readResponseHeaders(boolean expectContinue);

   long reportedContentLength(Response response);

   Source openResponseBody(Response response);

   void cancel();
}
