/*
 * Marker interface extending Kotlin's Function; it declares no methods at all.
 */
package app.functions;

import kotlin.Function;

public interface FunctionTypeE extends Function {
}
