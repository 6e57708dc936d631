/*
 * Pins down the retry rules of ProxyFactory.createProxy with a scripted ResultProvider. Only a
 * method marked @Cached is retried: when it answers 401, the proxy calls getPrimary once; a 2xx
 * primary leads to one repeat of the original call, whose answer is returned, a failing primary
 * (400 or more) is returned itself, and a primary with no answer (0) leaves the 401 as the result.
 * Exceptions from the provider reach the caller unchanged.
 */
package app.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.ApiResult;
import app.provider.ResultProvider;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import org.junit.Test;

public class ProxyFactoryTest {

    /**
     * Counts calls to each method; getSecondary answers from a queue and throws any queued
     * RuntimeException, so a test scripts the first call and the repeat separately.
     */
    static class Provider implements ResultProvider {
        final ApiResult primary;
        final Deque<Object> answers;
        int primaryCalls;
        int secondaryCalls;

        Provider(ApiResult primary, Object... answers) {
            this.primary = primary;
            this.answers = new ArrayDeque<>(Arrays.asList(answers));
        }

        @Override
        public ApiResult getPrimary() {
            primaryCalls++;
            return primary;
        }

        @Cached
        @Override
        public ApiResult getSecondary() {
            secondaryCalls++;
            // poll gives null once the queue is empty, so an unscripted extra call would return
            // null instead of failing.
            Object answer = answers.poll();
            if (answer instanceof RuntimeException) {
                throw (RuntimeException) answer;
            }
            return (ApiResult) answer;
        }
    }

    @Test
    public void passesCallsThrough() {
        ApiResult ok = new ApiResult(200);
        Provider provider = new Provider(new ApiResult(200), ok);
        assertSame(ok, ProxyFactory.createProxy(provider).getSecondary());
        // 200 is not 401, so getPrimary is never consulted.
        assertEquals(0, provider.primaryCalls);
    }

    @Test
    public void retriesOnceWhenPrimarySucceeds() {
        ApiResult retried = new ApiResult(401);
        // 401 leads to primary 204, which is a success, then one repeat; that repeat's 401 is
        // returned as it is, so there is at most one repeat per call.
        Provider provider = new Provider(new ApiResult(204), new ApiResult(401), retried);
        assertSame(retried, ProxyFactory.createProxy(provider).getSecondary());
        assertEquals(1, provider.primaryCalls);
        assertEquals(2, provider.secondaryCalls);
    }

    @Test
    public void failedPrimaryIsReturned() {
        ApiResult failure = new ApiResult(500);
        // Primary 500 fails, so it becomes the answer and getSecondary is not called again.
        Provider provider = new Provider(failure, new ApiResult(401), new ApiResult(200));
        assertSame(failure, ProxyFactory.createProxy(provider).getSecondary());
        assertEquals(1, provider.secondaryCalls);
    }

    @Test
    public void primaryWithoutAnswerKeepsThe401() {
        ApiResult unauthorized = new ApiResult(401);
        // Code 0 is neither success nor failure, so there is no repeat and the first 401 stays the
        // result.
        Provider provider = new Provider(new ApiResult(0), unauthorized, new ApiResult(200));
        assertSame(unauthorized, ProxyFactory.createProxy(provider).getSecondary());
        assertEquals(1, provider.primaryCalls);
        assertEquals(1, provider.secondaryCalls);
    }

    @Test
    public void providerExceptionsComeOutAsThemselves() {
        IllegalStateException first = new IllegalStateException();
        IllegalStateException onRetry = new IllegalStateException();
        // The first provider throws on the first call; the second throws on the repeat after a 401
        // and a 200 primary. Both exceptions must arrive as the same objects, not wrapped.
        Provider[] providers = {
                new Provider(new ApiResult(200), first),
                new Provider(new ApiResult(200), new ApiResult(401), onRetry)};
        RuntimeException[] expected = {first, onRetry};
        for (int i = 0; i < providers.length; i++) {
            try {
                ProxyFactory.createProxy(providers[i]).getSecondary();
                fail();
            } catch (IllegalStateException e) {
                assertSame(expected[i], e);
            }
        }
    }

    @Test
    public void unmarkedMethodIsNotRetried() {
        ApiResult unauthorized = new ApiResult(401);
        // getPrimary carries no @Cached, so its 401 passes straight through after a single call.
        Provider provider = new Provider(unauthorized);
        assertSame(unauthorized, ProxyFactory.createProxy(provider).getPrimary());
        assertEquals(1, provider.primaryCalls);
    }
}
