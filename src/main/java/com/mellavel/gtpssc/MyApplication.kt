/*
 * Starts Koin when the app process starts, after the base application's own setup. One module
 * registers a shared Moshi parser, a shared HttpService and a factory for each screen's view
 * model.
 */
package com.mellavel.gtpssc

import android.os.Bundle
import com.mellavel.gtpssc.module.city.SelectCityViewModel
import com.mellavel.gtpssc.module.guide.GuideDetailViewModel
import com.mellavel.gtpssc.module.home.HomeViewModel
import com.mellavel.gtpssc.module.mine.MineViewModel
import com.mellavel.gtpssc.module.train.TrainDetailViewModel
import com.mellavel.gtpssc.module.train.TrainViewModel
import com.mellavel.gtpssc.module.weather.CityViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welsalia.common.AhzyApplication
import network.HttpService
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

class MyApplication : AhzyApplication() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MyApplication)
            modules(module {
                // single builds the instance on first request and reuses it from then on; the
                // Kotlin adapter factory lets Moshi read Kotlin classes by reflection.
                single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
                single { HttpService.create() }
                // Each get() is resolved by the type of the constructor's parameter.
                viewModel { HomeViewModel(get()) }
                viewModel { SelectCityViewModel(get()) }
                viewModel { TrainViewModel(get()) }
                viewModel { TrainDetailViewModel(get()) }
                // Callers must pass the Bundle as an injection parameter; without it this
                // definition cannot be built.
                viewModel { (bundle: Bundle) -> GuideDetailViewModel(get(), bundle) }
                viewModel { MineViewModel(get()) }
                viewModel { CityViewModel(get()) }
            })
        }
    }
}
