/*
 * Supplies the checkout library's Billing object to the Dagger graph by calling
 * ApplicationModule.provideBilling, with a null result rejected.
 */
package com.zenvafen.translateeasy.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.solovyev.android.checkout.Billing;

public final class ApplicationModule_ProvideBillingFactory implements Factory<Billing> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBillingFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Billing get() {
    // Nothing is cached here: every get call invokes the module afresh, and a null result throws
    // instead of being returned.
    return Preconditions.checkNotNull(module.provideBilling(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Billing> create(ApplicationModule module) {
    return new ApplicationModule_ProvideBillingFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideBilling()}. */
  public static Billing proxyProvideBilling(ApplicationModule instance) {
    return instance.provideBilling();
  }
}
