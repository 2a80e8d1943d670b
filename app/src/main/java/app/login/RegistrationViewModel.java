/*
 * View model contract for a stepwise registration flow: read, set or advance the step, and check
 * submission state.
 */
package app.login;

import androidx.lifecycle.ViewModel;

import cz.mitalor.feature.login.domain.model.RegistrationStep;

public abstract class RegistrationViewModel extends ViewModel {
    public abstract RegistrationStep getCurrentStep();

    public abstract boolean isSubmitting();

    public abstract void setCurrentStep(RegistrationStep registrationStep);

    public abstract void advance();
}
