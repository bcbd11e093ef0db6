/*
 * Wraps a single JsPromptResult reference that the constructor fixes.
 */
package cn.garbevel.sysapp.web;

import android.webkit.JsPromptResult;

public final class JsPromptHolder {
    public final JsPromptResult result;
    public JsPromptHolder(final JsPromptResult result) {
        this.result = result;
    }
}
