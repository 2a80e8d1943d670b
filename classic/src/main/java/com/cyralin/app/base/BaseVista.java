/*
 * Empty marker type; BasePresenter requires its view type to extend it.
 */
package com.cyralin.app.base;

public interface BaseVista {}
