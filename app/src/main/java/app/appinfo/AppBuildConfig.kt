package app.appinfo

/** The build's settings, handed to the contact form. */
class AppBuildConfig
