/*
 * Builds the object graph for the premium panel screens. The Builder requires a
 * PremiumPriridexModule, the component wraps the module's view-model factory provider once, and
 * each inject call writes that factory into the given activity's field. Because the provider is
 * wrapped with DoubleCheck, the first get calls the module and every later injection from the same
 * component reuses that one ConversationPanelVMFactory.
 */
package com.sellevex.premium.priridex.dependencyInjection;

import com.sellevex.premium.priridex.view.ConversationPanelVMFactory;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ActivityConversationPanel;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ActivityConversationPanel_MembersInjector;
import com.sellevex.premium.priridex.view.limitedOffer.ActivityLimitedOffer;
import com.sellevex.premium.priridex.view.limitedOffer.ActivityLimitedOffer_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPremiumPriridexComponent implements PremiumPriridexComponent {
  /**
   * Memoized by DoubleCheck, so an ActivityConversationPanel and an ActivityLimitedOffer injected
   * from one component receive the same factory instance; it is set once, in the constructor
   * through initialize.
   */
  private Provider<ConversationPanelVMFactory> provideConversationPanelVMFactoryProvider;

  private DaggerPremiumPriridexComponent(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The module is not called yet here; DoubleCheck defers the first
    // provideConversationPanelVMFactory call to the first get and then returns the cached result.
    this.provideConversationPanelVMFactoryProvider = DoubleCheck.provider(PremiumPriridexModule_ProvideConversationPanelVMFactoryFactory.create(builder.premiumPriridexModule));
  }

  @Override
  public void inject(ActivityConversationPanel activityConversationPanel) {
    injectActivityConversationPanel(activityConversationPanel);
  }

  @Override
  public void inject(ActivityLimitedOffer activityLimitedOffer) {
    injectActivityLimitedOffer(activityLimitedOffer);
  }

  private ActivityConversationPanel injectActivityConversationPanel(ActivityConversationPanel instance) {
    ActivityConversationPanel_MembersInjector.injectPremiumPriridexPanelFactory(instance, provideConversationPanelVMFactoryProvider.get());
    return instance;
  }

  private ActivityLimitedOffer injectActivityLimitedOffer(ActivityLimitedOffer instance) {
    ActivityLimitedOffer_MembersInjector.injectPremiumPriridexPanelFactory(instance, provideConversationPanelVMFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private PremiumPriridexModule premiumPriridexModule;

    private Builder() {
    }

    public PremiumPriridexComponent build() {
      if (premiumPriridexModule == null) {
        // Fails when premiumPriridexModule was never called, since no default module is created;
        // passing null to that setter already fails earlier with a NullPointerException from
        // checkNotNull.
        throw new IllegalStateException(PremiumPriridexModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPremiumPriridexComponent(this);
    }

    public Builder premiumPriridexModule(PremiumPriridexModule premiumPriridexModule) {
      this.premiumPriridexModule = Preconditions.checkNotNull(premiumPriridexModule);
      return this;
    }
  }
}
