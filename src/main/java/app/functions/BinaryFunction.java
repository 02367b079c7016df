/*
 * Kotlin Function type whose invoke takes two Object arguments and returns Object.
 */
package app.functions;

import kotlin.Function;

public interface BinaryFunction extends Function {
   Object invoke(Object first, Object second);
}
