/*
 * Dagger factory for MPPErrorInterceptor with no inputs: create() returns one shared factory, and
 * each get() asks NetworkModule.INSTANCE.provideErrorInterceptor for the interceptor and rejects
 * null.
 */
package ag.sportradar.spott.mpp.di;

import ag.sportradar.spott.mpp.api.error.MPPErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideErrorInterceptorFactory implements Factory<MPPErrorInterceptor> {
    @Override
    public MPPErrorInterceptor get() {
        return provideErrorInterceptor();
    }

    public static NetworkModule_ProvideErrorInterceptorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MPPErrorInterceptor provideErrorInterceptor() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideErrorInterceptor());
    }

    /**
     * INSTANCE is created on the first create() call, and class initialization makes that
     * thread-safe.
     */
    private static final class InstanceHolder {
        private static final NetworkModule_ProvideErrorInterceptorFactory INSTANCE = new NetworkModule_ProvideErrorInterceptorFactory();
    }
}
