package com.cyralin.app.presenters;

import com.cyralin.app.model.CardModel;
import com.cyralin.app.model.entities.CustomServerError;
import com.cyralin.app.model.entities.Verification;
import com.cyralin.app.network.BaseNetworkObserver;
import com.cyralin.app.network.resolver.CardVerificationErrorResolver;
import com.cyralin.app.vista.CardVerificationVista;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import nl.jool.isic.R;

/**
 * Implementation of {@link RxPresenter} for the card
 * verification page
 */
public class CardVerificationPresenter extends RxPresenter<CardVerificationVista> {
    private final CardModel cardModel;

    /**
     * Public constructor
     *
     * @param cardModel model that's used to load the content
     */
    public CardVerificationPresenter(CardModel cardModel) {
        this.cardModel = cardModel;
    }

    private void verifyCardSimple(final String cardNumber, final String nameOnCard) {
        verifyCardInternal(cardNumber, nameOnCard, null);
    }

    /**
     * Shared path for all card holder checks. A null retry listener tells the error resolver no
     * retry is offered. A non-null one is called when the resolver leaves a custom server error
     * unhandled.
     */
    private void verifyCardInternal(final String cardNumber, final String nameOnCard, final OnRetryListener retryListener) {
        Single<Verification> verificationSingle = cardModel.verifyCardHolder(cardNumber, nameOnCard);
        executeSingle(R.id.VERIFY_CARD,
                verificationSingle,
                new CardVerifyNetworkObserver(getView(), retryListener) {
                    // Runs the observer's own resolving first. Then it always passes the error
                    // code to the view as well.
                    @Override
                    public void showCustomServerError(CustomServerError customServerError) {
                        super.showCustomServerError(customServerError);

                        getView().trackValidityFailure(customServerError.getErrorCode());
                    }
                });
    }

    /**
     * Starts card verification with
     * card number and holders name
     *
     * @param cardNumber  card to verify
     * @param nameOnCard user record to verify
     */
    public void verifyCard(final String cardNumber, final String nameOnCard) {
        verifyCardSimple(cardNumber, nameOnCard);
    }

    /**
     * Starts card verification with
     * card number and holders name
     *
     * @param cardNumber  card to verify
     * @param nameOnCard user record to verify
     */
    public void verifyCardWithFirstRetry(final String cardNumber, final String nameOnCard) {
        // Same request as verifyCard, but an error the resolver leaves unhandled triggers the
        // view's first retry step.
        verifyCardInternal(cardNumber, nameOnCard, new OnRetryListener() {
            @Override
            public void onRetry() {
                getView().showEnterNameDialog();
            }
        });
    }

    /**
     * Starts card verification with
     * card number and holders name
     *
     * @param cardNumber  card to verify
     * @param nameOnCard user record to verify
     */
    public void verifyCardWithSecondRetry(final String cardNumber, final String nameOnCard) {
        // Same request again, but an unhandled error leads to the view's second retry step.
        verifyCardInternal(cardNumber, nameOnCard, new OnRetryListener() {
            @Override
            public void onRetry() {
                getView().showEnterBirthdayDialog();
            }
        });
    }

    /**
     * Starts card verification request
     * with email and birthday
     *
     * @param email     user email to verify the card
     * @param birthDate birth date to send to the verification endpoint
     */
    public void verifyDateOfBirth(final String email, final String birthDate) {
        // This check has no retry listener. Unlike the card holder check, it does not forward the
        // error code to showVerificationError.
        Single<Verification> verificationSingle = cardModel.verifyCardByDateOfBirth(email, birthDate);
        executeSingle(R.id.VERIFY_DATE_OF_BIRTH,
                verificationSingle,
                new CardVerifyNetworkObserver(getView()));
    }

    private interface OnRetryListener {
        void onRetry();
    }

    /**
     * Drives the loading indicator for a verification request: on in onSubscribe, off in
     * onFinished.
     */
    private static class CardVerifyNetworkObserver extends BaseNetworkObserver<Verification> {
        private final CardVerificationVista verificationVista;
        private final OnRetryListener retryListener;
        private final CardVerificationErrorResolver errorResolver;

        CardVerifyNetworkObserver(CardVerificationVista vista, OnRetryListener retryListener) {
            super(vista.getActivity());
            verificationVista = vista;
            this.retryListener = retryListener;
            // The resolver only learns whether a retry listener is present, not the listener
            // itself.
            this.errorResolver = new CardVerificationErrorResolver(vista, retryListener != null);
        }

        private CardVerifyNetworkObserver(CardVerificationVista vista) {
            this(vista, null);
        }

        @Override
        public void onFinished() {
            super.onFinished();

            verificationVista.setLoading(false);
        }

        @Override
        public void showCustomServerError(CustomServerError customServerError) {
            // execute resolving errors in custom dialogs by card verification
            if (!errorResolver.handleError(customServerError)) {
                // the resolver did not handle the error, hand it to the retry listener
                retryListener.onRetry();
            }
        }

        @Override
        public void onNoInternetConnection() {
            super.onNoInternetConnection();

            verificationVista.showNetworkError();
        }

        @Override
        public void onNext(Verification verification) {
            super.onNext(verification);

            verificationVista.onVerificationSuccess(verification);
        }

        /**
         * Does not call super, so only the loading indicator is switched on at subscription.
         */
        @Override
        public void onSubscribe(Disposable d) {
            verificationVista.setLoading(true);
        }
    }
}
