/*
 * Declares the inject method that Hilt's fragment component implements for
 * CustomerServiceFragment; Hilt_CustomerServiceFragment casts its component to this type to inject
 * it.
 */
package cn.garbevel.bxtapp.setting.customerservice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomerServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CustomerServiceFragmentEntryPoint {
  void inject(CustomerServiceFragment customerServiceFragment);
}
