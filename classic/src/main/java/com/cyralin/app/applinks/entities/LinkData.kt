/*
 * Marker type implemented by the AccountActivation and CardRegistration payloads.
 */
package com.cyralin.app.applinks.entities

interface LinkData
