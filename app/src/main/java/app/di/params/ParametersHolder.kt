// Koin's ParametersHolder under the name that app/di4 uses.
package app.di.params

typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
