/*
 * Declares the fragment-scoped hook that Hilt_BindTelephoneFragment calls to inject
 * BindTelephoneFragment from its component.
 */
package cn.garbevel.bxtapp.bindPhone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = BindTelephoneFragment.class
)
public interface BindTelephoneFragmentEntryPoint {
   void inject(BindTelephoneFragment fragment);
}
