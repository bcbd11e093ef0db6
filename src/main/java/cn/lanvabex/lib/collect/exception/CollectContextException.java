/*
 * Unchecked, so throwers need not declare it; it carries only a detail message.
 */
package cn.lanvabex.lib.collect.exception;

/**
 * 上下文异常
 */
public class CollectContextException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public CollectContextException(String detailMessage) {
    super(detailMessage);
  }
}
