/*
 * Supplies AICreatorRepository instances to Dagger: get() pulls an AICreatorAPi from the wrapped
 * provider on each call and hands it to newInstance, which calls the repository constructor.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data;

import javax.inject.Provider;

public final class AICreatorRepository_Factory implements Provider<AICreatorRepository> {
  /**
   * Resolved on every get(), so each repository receives whatever instance this provider yields at
   * that moment.
   */
  private final Provider<AICreatorAPi> aiCreatorApiProvider;

  public AICreatorRepository_Factory(Provider<AICreatorAPi> aiCreatorApiProvider) {
    this.aiCreatorApiProvider = aiCreatorApiProvider;
  }

  @Override
  public AICreatorRepository get() {
    return newInstance(aiCreatorApiProvider.get());
  }

  public static AICreatorRepository_Factory create(Provider<AICreatorAPi> aiCreatorApiProvider) {
    return new AICreatorRepository_Factory(aiCreatorApiProvider);
  }

  public static AICreatorRepository newInstance(AICreatorAPi aiCreatorApi) {
    return new AICreatorRepository(aiCreatorApi);
  }
}
