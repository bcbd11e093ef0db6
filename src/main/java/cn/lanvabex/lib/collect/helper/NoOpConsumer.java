/*
 * Stateless singleton with a private constructor; accept discards every value, including null.
 */
package cn.lanvabex.lib.collect.helper;

import io.reactivex.functions.Consumer;

/**
 * Consumer that ignores its value.
 */
public final class NoOpConsumer implements Consumer<Object> {
  public static final NoOpConsumer INSTANCE = new NoOpConsumer();

  private NoOpConsumer() {
  }

  @Override
  public void accept(Object v) {

  }
}
