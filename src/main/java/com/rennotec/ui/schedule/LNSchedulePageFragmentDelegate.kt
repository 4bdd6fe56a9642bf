/*
 * Supplies the shared schedule delegate with a factory for LNSchedulePageFragment.
 */
package com.rennotec.ui.schedule

import ag.sportradar.android.spott.ui.schedule.ScheduleFragmentDelegate

class LNSchedulePageFragmentDelegate : ScheduleFragmentDelegate<LNSchedulePageFragment>(
        { LNSchedulePageFragment.newInstance() }
)
