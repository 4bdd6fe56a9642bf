/*
 * Dagger module that binds MelmeTixTokenDelegate to a MelmeTixTokenHelper built from the injected
 * SharedPreferences and EngagementRepository.
 */
package ag.sportradar.spott.engagement.di

import ag.sportradar.spott.engagement.MelmeTixTokenDelegate
import ag.sportradar.spott.engagement.MelmeTixTokenHelper
import ag.sportradar.spott.engagement.api.EngagementRepository
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object CoreModule {


    @Provides
    @Singleton
    fun provideMelmeTixTokenDelegate (
        sharedPreferences: SharedPreferences,
        repository: EngagementRepository
    ): MelmeTixTokenDelegate {
        // Singleton scope means every injection point shares this one helper instance.
        return MelmeTixTokenHelper(sharedPreferences, repository)
    }

}
