package com.android.base.adapter.pager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only marker for the pager adapter's behavior values.
 */
@Retention(RetentionPolicy.SOURCE)
@interface FixedFragmentPagerAdapter$Behavior {
}
