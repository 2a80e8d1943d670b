/*
 * Declares, without implementing them, the operations a discounts view model supplies. These are
 * loading and error toggles, navigation by provider or benefit id, expanded-state changes, and
 * access to provider state, terms, user type and preferences. DiscountPressedCoroutine reads
 * getProviderState, and SyncCoroutine calls clearErrors.
 */
package app.discounts3;

import androidx.lifecycle.h0_2;

import cz.mitalor.core.network.domain.model.LoggedUserType;
import cz.mitalor.feature.discounts.domain.model.BenefitModel;

import app.event.Event;
import kotlin.coroutines.Continuation;
import ne.T_2;

public abstract class DiscountViewModel extends h0_2 {
	
	public abstract void clearErrors();
	
	public abstract T_2 getTerms();
	
	public abstract void hideLoading();
	
	public abstract void reloadSelectedProvider();
	
	public abstract void setExpanded(int index, boolean isExpanded);
	
	public abstract LoggedUserType getUserType();
	
	public abstract void openBenefitWeb(long benefitId);
	
	public abstract void showLoading();
	
	public abstract void fetchProvider(long providerId);
	
	public abstract void openProviderDetail(long providerId);
	
	public abstract void openDiscountOnline(long benefitId);
	
	public abstract void openBenefit(BenefitModel benefit);
	
	public abstract Object fetchState(Continuation continuation);
	
	public abstract ProviderDetailScreenState getProviderState();
	
	public abstract Event getDiscountRepo();
	
	public abstract c0.p_2 getPrefs();
}
