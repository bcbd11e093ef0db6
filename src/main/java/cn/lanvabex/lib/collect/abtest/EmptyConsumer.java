/*
 * Shared stateless instance; the private constructor makes INSTANCE the only one.
 */
package cn.lanvabex.lib.collect.abtest;

import io.reactivex.functions.Consumer;

/**
 * Consumer that ignores its value.
 */
public final class EmptyConsumer implements Consumer<Object> {
  public static final EmptyConsumer INSTANCE = new EmptyConsumer();

  private EmptyConsumer() {
  }

  @Override
  public void accept(Object v) {

  }
}
