package app.modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The main screen's tabs. */
val mainModule = module {
    viewModel { app.home.MainViewModel(get(), get(), get(), get()) }
}
