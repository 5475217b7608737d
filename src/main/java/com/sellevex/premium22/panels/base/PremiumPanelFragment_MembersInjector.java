/*
 * Sets the injected fields of a PremiumPanelFragment for Dagger, for any binding type H and
 * view-model type T. injectMembers takes one value from each of three providers. It first lets the
 * base-class injector set the view-model factory and then the dispatching injector, and only then
 * assigns the panel configuration itself. Every call pulls fresh values from the providers, so the
 * providers alone decide the scope of what is injected.
 */
package com.sellevex.premium22.panels.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.sellevex.dagger.fragment.FragmentBaseVmDagger_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PremiumPanelFragment_MembersInjector<H extends ViewDataBinding, T extends PremiumPanelVM> implements MembersInjector<PremiumPanelFragment<H, T>> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ConfigurationPanels> configurationProvider;

  public PremiumPanelFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ConfigurationPanels> configurationProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.configurationProvider = configurationProvider;
  }

  /**
   * The generic create lets one injector class serve any H and T, and the type parameters change
   * nothing about which values get injected.
   */
  public static <H extends ViewDataBinding, T extends PremiumPanelVM> MembersInjector<PremiumPanelFragment<H, T>> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ConfigurationPanels> configurationProvider) {
    return new PremiumPanelFragment_MembersInjector<H, T>(modelFactoryProvider, dispatchingAndroidInjectorProvider, configurationProvider);
  }

  @Override
  public void injectMembers(PremiumPanelFragment<H, T> instance) {
    // Both fields are declared in the base class, so they are set through that class's injector's
    // static methods, in this order.
    FragmentBaseVmDagger_MembersInjector.injectModelFactory(instance, modelFactoryProvider.get());
    FragmentBaseVmDagger_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  public static <H extends ViewDataBinding, T extends PremiumPanelVM> void injectConfiguration(
      PremiumPanelFragment<H, T> instance, ConfigurationPanels configuration) {
    // A direct field write, which compiles only because the field is accessible from this package.
    instance.configuration = configuration;
  }
}
