/*
 * Kotlin Function type whose invoke takes one Object argument and returns Object.
 */
package app.functions;

import kotlin.Function;

public interface UnaryFunction extends Function {
   Object invoke(Object argument);
}
