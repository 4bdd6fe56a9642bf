/*
 * Gives activity screens ready NavControllers and app bar configurations for two hosts, second
 * screen and authentication, which the SecondScreen and Auth qualifiers tell apart. Each
 * controller comes from a NavHostFragment found in the injected activity, and its graph is set
 * before it is returned. Each configuration is then built from that controller's graph.
 */
package com.rennotec.di

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration

import com.rennotec.R

import dagger.Module
import dagger.Provides

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Module
object NavigationModule {

    @Retention(AnnotationRetention.RUNTIME)
    @Qualifier
    annotation class SecondScreen

    @Provides
    @SecondScreen
    fun provideSecondScreenNavController(context: Context): NavController {
        // Needs the Context to be an AppCompatActivity whose layout already holds a
        // NavHostFragment with this id, otherwise the cast fails. Because the provider is
        // unscoped, the graph is set again on every injection.
        val navFragment = (context as AppCompatActivity)
            .supportFragmentManager
            .findFragmentById(R.id.container_secondscreen) as NavHostFragment
        return navFragment.navController.apply {
            setGraph(
                R.navigation.nav_graph_secondscreen,
                bundleOf("arg_title" to "app_engagement_title")
            )
        }
    }

    @Provides
    @SecondScreen
    fun provideSecondScreenNavConfig(@SecondScreen controller: NavController): AppBarConfiguration =
        AppBarConfiguration.Builder(controller.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

    @Retention(AnnotationRetention.RUNTIME)
    @Qualifier
    annotation class Auth

    @Provides
    @Auth
    fun provideAuthNavController(context: Context): NavController {
        val navFragment = (context as AppCompatActivity)
            .supportFragmentManager
            .findFragmentById(R.id.container_auth) as NavHostFragment
        return navFragment.navController.apply {
            setGraph(R.navigation.nav_graph_auth)
        }
    }

    @Provides
    @Auth
    fun provideAuthNavConfig(@Auth controller: NavController): AppBarConfiguration =
        AppBarConfiguration.Builder(controller.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
}
