/*
 * Checks that FunctionTransformer.apply returns whatever its wrapped Kotlin function returns for
 * the same input.
 */
package adapter;

import static org.junit.Assert.assertEquals;

import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class FunctionTransformerTest {

    @Test
    public void applyGivesTheFunctionsResult() {
        Function1<Object, Object> function = input -> input + "!";
        assertEquals("go!", new FunctionTransformer(function).apply("go"));
    }
}
