/*
 * Supplies AssistantRepository instances for dependency injection. Each call to get() pulls an
 * AssistantApi from the held provider and passes it to newInstance, so every call returns a new
 * repository.
 */
package cn.garbevel.bxtapp.home.presentation.assistant.data;

import javax.inject.Provider;

public final class AssistantRepository_Factory implements Provider {
    private final Provider<AssistantApi> assistantApiProvider;

    public AssistantRepository_Factory(Provider<AssistantApi> provider) {
        this.assistantApiProvider = provider;
    }

    public static AssistantRepository_Factory create(Provider<AssistantApi> provider) {
        return new AssistantRepository_Factory(provider);
    }

    public static AssistantRepository newInstance(AssistantApi assistantApi) {
        return new AssistantRepository(assistantApi);
    }

    @Override
    public AssistantRepository get() {
        return newInstance(this.assistantApiProvider.get());
    }
}
