/*
 * Packages one HomeViewModel action as a Runnable, with taskId choosing the action. Task ids 0, 1
 * and 2 all run mergeCampaigns. Any other id reads the view model's consent and login count
 * payloads and publishes what it finds.
 */
package app.home.helpers;

import com.cyrizo.a101.app.ui.home.HomeViewModel;
import com.cyrizo.a101.app.ui.home.fragments.main.model.ConsentDefinitions;

import java.util.Iterator;

import ui.support.ListUtils;
import consent.ConsentDefinitionBody;
import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModelTask implements Runnable {
    public final int taskId;
    public final HomeViewModel viewModel;

    @Override
    public final void run() {
        // Tasks 0-2 merge campaigns; any other task publishes the consent or login count payload.
        switch (taskId) {
            case 0: {
                HomeViewModel homeViewModel = viewModel;
                // Throws before any work is done if the view model is null; each branch repeats
                // the same check.
                Intrinsics.checkNotNullParameter(homeViewModel, "this$0");
                HomeViewModel.mergeCampaigns(homeViewModel);
                break;
            }
            case 1: {
                HomeViewModel homeViewModel = viewModel;
                Intrinsics.checkNotNullParameter(homeViewModel, "this$0");
                HomeViewModel.mergeCampaigns(homeViewModel);
                break;
            }
            case 2: {
                HomeViewModel homeViewModel = viewModel;
                Intrinsics.checkNotNullParameter(homeViewModel, "this$0");
                HomeViewModel.mergeCampaigns(homeViewModel);
                break;
            }
            default: {
                HomeViewModel homeViewModel = viewModel;
                Intrinsics.checkNotNullParameter(homeViewModel, "this$0");
                // Consent takes priority: the login count is posted only when the consent payload
                // is null or not present. If consent is present but has no definitions, the method
                // returns without posting either one.
                if (homeViewModel.consentResponsePayload != null && ListUtils.isPresent(homeViewModel.getConsentResponsePayload())) {

                    Iterable listConsentDefinitions = homeViewModel.getConsentResponsePayload().getConsentDefinitions();
                    if (listConsentDefinitions == null) {
                        return;
                    }
                    // The whole payload is posted once, before each definition is turned into a
                    // ConsentDefinitionBody.
                    homeViewModel.consentVersions.postValue(homeViewModel.getConsentResponsePayload());

                    Iterator it = listConsentDefinitions.iterator();

                    while (it.hasNext()) {
                        ConsentDefinitions consentDefinitions = (ConsentDefinitions) it.next();
                        // Each body pairs the stored customer id with the definition's id and
                        // approval flag. A null definition gives null for both and is not skipped,
                        // so menuItems gets one entry per element.
                        homeViewModel.menuItems.add(new ConsentDefinitionBody(homeViewModel.preferenceHelper.getCustomerId(), consentDefinitions != null ? consentDefinitions.getId() : null, consentDefinitions != null ? consentDefinitions.isApproved() : null));
                    }
                } else if (homeViewModel.loginCountResponsePayload != null && ListUtils.isPresent(homeViewModel.getLoginCountResponsePayload())) {
                    homeViewModel.loginCountResult.postValue(homeViewModel.getLoginCountResponsePayload());
                }
                break;
            }
        }
    }

    /**
     * Arguments come as view model then task id, the reverse of the field order.
     */
    public HomeViewModelTask(HomeViewModel homeViewModel, int taskId) {
        this.taskId = taskId;
        this.viewModel = homeViewModel;
    }
}
