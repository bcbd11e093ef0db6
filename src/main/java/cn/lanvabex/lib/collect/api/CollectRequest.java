package cn.lanvabex.lib.collect.api;

/**
 * Marker for the collect network api.
 */
public interface CollectRequest {

}
