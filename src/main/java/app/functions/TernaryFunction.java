/*
 * Kotlin Function type whose invoke takes three Object arguments and returns Object.
 */
package app.functions;

import kotlin.Function;

public interface TernaryFunction extends Function {
   Object invoke(Object first, Object second, Object third);
}
