/*
 * An empty abstract base type; it declares no members.
 */
package com.beloo.widget.chipslayoutmanager.base;

public abstract class LayoutManagerBase {
}
