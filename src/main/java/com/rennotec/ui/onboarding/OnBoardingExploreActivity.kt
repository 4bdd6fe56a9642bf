/*
 * Runs a paged tour of onboarding steps: the view model supplies the step list and button labels,
 * the injected adapter feeds the pager, and a page indicator follows the pager. Next advances one
 * page, or on the last page completes the tour as skip does, opening the main screen and finishing
 * this activity and those below it with the same affinity. The next button's label switches
 * between the view model's next and explore texts as pages change.
 */
package com.rennotec.ui.onboarding

import ag.sportradar.android.pagerindicator.listener.ViewPager2PagerListener
import ag.sportradar.android.spott.ui.activity.MainActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.rennotec.databinding.ActivityOnboardingExploreBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnBoardingExploreActivity :
    Hilt_OnBoardingExploreActivity() {

    companion object {
        /**
         * Needs no extras, since the tour reads everything from its view model.
         */
        fun start(context: Context) {
            val intent = Intent(context, OnBoardingExploreActivity::class.java)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var onBoardingStepsAdapter: OnBoardingStepsAdapter

    private val viewModel: OnBoardingExploreViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, so content draws
        // under the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    private fun initViews() {
        viewModel.next.observe(this) {
            binding.btnNext.text = it
        }

        viewModel.skip.observe(this) {
            binding.btnSkip.text = it
        }

        viewModel.getOnBoardingStepsList().observe(this) { data ->
            onBoardingStepsAdapter.items = data
        }

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Both label observers are removed first so only one of next or explore writes the
                // button text per page; otherwise both would keep firing.
                viewModel.explore.removeObservers(this@OnBoardingExploreActivity)
                viewModel.next.removeObservers(this@OnBoardingExploreActivity)

                // With four steps, position 3 is last: skip turns invisible but keeps its space,
                // and next shows the explore text.
                if (position == onBoardingStepsAdapter.itemCount - 1) {
                    binding.btnSkip.visibility = View.INVISIBLE
                    viewModel.explore.observe(this@OnBoardingExploreActivity) {
                        binding.btnNext.text = it
                    }
                } else {
                    binding.btnSkip.visibility = View.VISIBLE
                    viewModel.next.observe(this@OnBoardingExploreActivity) {
                        binding.btnNext.text = it
                    }
                }
            }
        })

        binding.viewPager.adapter = onBoardingStepsAdapter
        binding.indicator.setPager(ViewPager2PagerListener(binding.viewPager))

        binding.btnNext.setOnClickListener {
            val viewPager = binding.viewPager

            // On the last page the click completes onboarding instead of paging; elsewhere it
            // scrolls one page with animation.
            if (viewPager.currentItem == onBoardingStepsAdapter.itemCount - 1) {
                onBoardingComplete()
            } else {
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            }
        }

        binding.btnSkip.setOnClickListener {
            onBoardingComplete()
        }
    }

    private fun onBoardingComplete() {
        MainActivity.start(this)
        finishAffinity()
    }

    override fun setLoading(isLoading: Boolean) {
    }
}
