/*
 * Receives either a list of events for a class model or an error carried as a member model. The
 * interface constant instance is a NoOpEventListener created once, when the interface is
 * initialized.
 */
package app.messaging;

import app.classes.ClassModel;

import app.members.MemberModel;

import java.util.ArrayList;

public interface EventListener {

    NoOpEventListener instance = new NoOpEventListener();

    void handleEvents(ClassModel recipient, ArrayList events);

    void handleError(MemberModel exception);
}
