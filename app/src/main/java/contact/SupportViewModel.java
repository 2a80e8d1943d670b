/*
 * Declares the abstract view model contract for the support contact form: field setters, feedback
 * submission, refresh and dialog hiding, which SupportRefreshCoroutine and SupportSubmitCoroutine
 * drive.
 */
package contact;

import androidx.lifecycle.ViewModel;

import cz.mitalor.feature.support.domain.model.ContactFeedback;
import cz.mitalor.feature.support.domain.model.FeedbackCategory;

import app.event.Event;

/**
 * Support screen contract. getState returns the Event that SupportSubmitCoroutine consumes, while
 * getEvents returns the screen state.
 */
public abstract class SupportViewModel extends ViewModel {
    public abstract void refresh();
    /**
     * consume() on this Event must yield a ContactUsStatus or null, because SupportSubmitCoroutine
     * casts its result to that type.
     */
    public abstract Event getState();
    public abstract ContactUsScreenState getEvents();
    public abstract void submitFeedback(ContactFeedback feedback);
    public abstract void setMessage(String message);
    public abstract void setCategory(FeedbackCategory category);
    public abstract void setEmail(String email);
    public abstract void setName(String name);
    public abstract void setPhone(String phone);
    public abstract void hideDialog();
}
