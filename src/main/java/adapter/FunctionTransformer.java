/*
 * Adapts a Kotlin Function1 to Transformer: apply forwards each input to invoke and returns its
 * result.
 */
package adapter;

import function.Transformer;

import kotlin.jvm.functions.Function1;

final class FunctionTransformer implements Transformer {
  private final Function1 function;

  FunctionTransformer(Function1 function) {
    this.function = function;
  }

  @Override
  public final Object apply(Object input) {
    return function.invoke(input);
  }
}
