/*
 * Schedule fragment delegate that builds pages with SchedulePageFragment.newInstance.
 */
package ag.sportradar.android.spott.ui.schedule

/**
 * The lambda is passed to the base class as the page factory.
 */
class DefaultScheduleFragmentDelegate : ScheduleFragmentDelegate<SchedulePageFragment>({
        SchedulePageFragment.newInstance()
    })
