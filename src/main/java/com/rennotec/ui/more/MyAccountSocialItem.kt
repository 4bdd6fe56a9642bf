/*
 * Social link row titled via title(); iconPath defaults to the social's icon.
 */
package com.rennotec.ui.more

import ag.sportradar.android.spott.api.model.Social
import ag.sportradar.android.spott.title

class MyAccountSocialItem(val social: Social, val iconPath: String? = social.icon) :
    MyAccountItem(social.title())
