package com.beloo.widget.chipslayoutmanager.util.logging;

/** dummy which does not pipe out information */

class NullSink {
}
